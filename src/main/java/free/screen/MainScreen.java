/*
 * The title screen. show() puts a background on bgStage and the title, play and setting buttons on
 * gameStage, and routes input to gameStage. Play resets both players' piece counts to
 * Methods.board and opens player selection. Setting opens the settings group, and the back or
 * escape key goes back through backGroup and stops the shared music. render acts only gameStage
 * and draws bgStage beneath it, and hiding the screen clears both stages.
 */
package free.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.Methods;

public class MainScreen implements Screen {
    Stage gameStage;
    Stage bgStage;
    /**
     * Static and shared across instances. It may be null, which each use here checks.
     */
    public static Sound sound;
    /**
     * Playback volume. The constructor loops the sound only above 0.09, so a volume of 1 loops and
     * 0.05 stays silent.
     */
    public static float volume = 1f;



    public MainScreen(Stage gameStage, Stage bgStage) {
        this.gameStage = gameStage;
        this.bgStage = bgStage;
        // Sets each side's piece count to the board setting. The play button sets them again
        // before player selection.
        LudoStar.methods.noOfPlayer2 = Methods.board;
        LudoStar.methods.noOfPlayer1 = Methods.board;
        if (sound != null) {
            // Music loops only above 0.09, the cutoff the volume slider uses for silence.
            if (volume > 0.09f) {
                sound.loop(volume);
            }
        }

    }

    @Override
    public void show() {
        Image bgImage = new Image(LudoStar.methods.getTexture("checkers/mainpage/bg.jpg"));
        bgImage.setSize(LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT);
        bgImage.setPosition(0, 0);
        bgStage.addActor(bgImage);

        //for android
        Gdx.input.setInputProcessor(gameStage);
        // Keeps Android's back key from leaving the app, so the stage listener below can handle
        // it.
        Gdx.input.setCatchBackKey(true);
        // The listener sits on the stage root, which receives key events when no other actor has
        // keyboard focus. It returns true for every key.
        gameStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    LudoStar.methods.backGroup(gameStage, bgStage, 0);
                    // The static sound may be absent, as the constructor allows.
                    if (sound != null)
                        sound.stop();
                }
                return true;
            }
        });
        Image titleImage = new Image(LudoStar.methods.getTexture("checkers/mainpage/title.png"));
        titleImage.setPosition(55, 850);
        gameStage.addActor(titleImage);

        //PLAY BUTTON
        final Image play = new Image(LudoStar.methods.getTexture("checkers/mainpage/play.png"));
        play.setPosition(160, 660);
        gameStage.addActor(play);

        //SETTING BUTTON
        final Image setting = new Image(LudoStar.methods.getTexture("checkers/mainpage/setting.png"));
        setting.setPosition(185, 480);
        gameStage.addActor(setting);

        play.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // setOrgin on touch down pairs with setOriginalScale on touch up, so the button is
                // restored on release before its action runs.
                LudoStar.methods.setOrgin(play);
                System.out.println("play");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LudoStar.methods.setOriginalScale(play);
                LudoStar.methods.noOfPlayer1 = Methods.board;
                LudoStar.methods.noOfPlayer2 = Methods.board;
                LudoStar.methods.playerSelection(gameStage, bgStage);
            }
        });
        setting.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LudoStar.methods.setOrgin(setting);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LudoStar.methods.setOriginalScale(setting);
                LudoStar.methods.getSettingGroup(gameStage, bgStage);
            }
        });
    }

    @Override
    public void render(float delta) {
        // Only gameStage is acted, so actions on bgStage would not advance. bgStage is drawn first
        // so it stays behind the buttons.
        gameStage.act();
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Each camera is re-centered at (360, 640) after its viewport update, because update
        // without the center flag leaves the camera where it was.
        gameStage.getViewport().update(width, height);
        gameStage.getCamera().position.x = 360f;
        gameStage.getCamera().position.y = 640f;
        gameStage.getCamera().update();
        bgStage.getViewport().update(width, height);
        bgStage.getCamera().position.x = 360f;
        bgStage.getCamera().position.y = 640f;
        bgStage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Hiding clears both stages, so show must rebuild every actor if this screen is shown
        // again.
        dispose();
    }

    @Override
    public void dispose() {
        // The stages came from the constructor, so only their actors and actions are cleared here.
        bgStage.clear();
        gameStage.clear();
    }
}

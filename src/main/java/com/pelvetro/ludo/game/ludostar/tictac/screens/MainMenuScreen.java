/*
 * Shows the tic-tac-toe main menu. show() puts a full-window background on its own stage and
 * places a title and two tappable images on a second stage, whose viewport is an ExtendViewport;
 * one image opens a single-player dialog and the other a multiplayer dialog. render() draws the
 * background, then acts and draws the menu on top. Escape or Back opens an exit dialog. hide()
 * frees everything, and show() builds it all again.
 */
package com.pelvetro.ludo.game.ludostar.tictac.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.tictac.GameConstants;
import com.pelvetro.ludo.game.ludostar.tictac.dialogs.ExitDialog;
import com.pelvetro.ludo.game.ludostar.tictac.dialogs.MultiplayerDialog;
import com.pelvetro.ludo.game.ludostar.tictac.dialogs.SingleplayerDialog;

public class MainMenuScreen implements Screen {

    private LudoStar game;
    private Stage stage;
    private Stage bgStage;
    private Texture tex, title, single, multiplayer;

    public MainMenuScreen(LudoStar game) {
        this.game = game;
    }

    @Override
    public void show() {

        // Menu actors are placed in world units around x 240, the point resize() centres the
        // camera on. The background uses a default Stage, whose units are window pixels, because
        // drawBg sizes it from Gdx.graphics.
        stage=new Stage(new ExtendViewport(GameConstants.WORLD_SIZE.x,GameConstants.WORLD_SIZE.y));
        bgStage = new Stage();
        tex = new Texture("tictac/bg.jpg");
        tex.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        drawBg(tex, bgStage);
        title=new Texture("tictac/title.png");
        title.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        single=new Texture("tictac/single.png");
        single.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        multiplayer=new Texture("tictac/multiplayer.png");
        multiplayer.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        Image titleImage=new Image(title);
        // Each image is centred on its anchor by subtracting half its size: the title at (240,
        // 600), single at (240, 400) and multiplayer at (240, 280).
        titleImage.setPosition(240-titleImage.getWidth()/2,600-titleImage.getHeight()/2);
        //single
        stage.addActor(titleImage);
        Image singleImage=new Image(single);


        singleImage.setPosition(240-singleImage.getWidth()/2,400-singleImage.getHeight()/2);
        singleImage.setOrigin(singleImage.getWidth()/2,singleImage.getHeight()/2);
        stage.addActor(singleImage);

        //multiplayer
        Image multiImage=new Image(multiplayer);
        multiImage.setPosition(240-multiImage.getWidth()/2,280-multiImage.getHeight()/2);
        multiImage.setOrigin(multiImage.getWidth()/2,multiImage.getHeight()/2);
        stage.addActor(multiImage);



        singleImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                new SingleplayerDialog(game).showDialog(stage);
            }
        });

        multiImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                new MultiplayerDialog(game).showDialog(stage);
            }
        });

        // The stage is the only input processor. Catching the back key sends Android's Back to
        // keyDown instead of the system.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                return false;
            }

            @Override
            public boolean keyDown(InputEvent event, int keycode) {

                // With no focused actor, key events fire at the stage root, where this listener
                // sits, so both Escape and Back arrive here. The interstitial is requested only
                // when an ads object exists.
                if(keycode==Input.Keys.ESCAPE||keycode==Input.Keys.BACK)
                {
                    if (LudoStar.adsObj!=null)
                    LudoStar.adsObj.showIntersitial();
                    new ExitDialog(stage);

                }

             return false;

            }


        });

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background stage is drawn but never acted. The menu stage is drawn second, so it
        // sits on top.
        bgStage.draw();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Updating the viewport does not centre the camera, so the camera is placed on (240, 400)
        // by hand, and update() applies the move.
        stage.getViewport().update(width,height);
        stage.getCamera().position.x=240;
        stage.getCamera().position.y=400;
        stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

        // Leaving the screen frees both stages and the four textures; show() builds new ones, so
        // the screen can be shown again.
        dispose();
    }

    @Override
    public void dispose() {

        stage.clear();
        stage.dispose();
        bgStage.clear();
        bgStage.dispose();
        tex.dispose();
        title.dispose();
        single.dispose();
        multiplayer.dispose();

    }

    /**
     * Covers the window while keeping the aspect ratio: the larger ratio scales both sides, and
     * the image is centred so the overflow is cropped evenly. For example, a 480x800 image on a
     * 1080x1920 window gives scaleX 2.25 and scaleY 2.4, so the image becomes 1152x1920 at x -36.
     */
    private void drawBg(Texture texture, Stage stage) {
        Image image = new Image(texture);
        stage.addActor(image);
        float height = image.getHeight();
        float width = image.getWidth();
        final float deviceHeight = Gdx.graphics.getHeight();
        final float deviceWidth = Gdx.graphics.getWidth();
        final float scaleY = deviceHeight / height;
        final float scaleX = deviceWidth / width;
        if (scaleX < scaleY)
            image.setSize(image.getWidth() * scaleY, image.getHeight() * scaleY);
        else
            image.setSize(image.getWidth() * scaleX, image.getHeight() * scaleX);
        image.setPosition(Gdx.graphics.getWidth() / 2 - image.getWidth() / 2, Gdx.graphics.getHeight() / 2 - image.getHeight() / 2);
    }
}

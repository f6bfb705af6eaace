/*
 * Shows the quit confirmation over the game screen, building it into GameScreen.groupQuit while
 * pausing play and blocking touches on the board group. Yes switches to MainScreen and resets the
 * game state; No clears the overlay and resumes play, and both then ask for an interstitial when
 * an ads object exists. The panel is built only when groupQuit is empty, so a call with the panel
 * still shown only pauses play again.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;

public class Pannel {

    public static void QuitPannel() {
        GameScreen.isGameRunning = false;
        GameScreen.group.setTouchable(Touchable.disabled);
        if (GameScreen.groupQuit.getChildren().size==0) {
            // Added first, so it is drawn behind the panel and the two buttons.
            MyActor.getImage("image/blackrect.png", -100, -100, 680, 1000, 1, 1, true, Touchable.disabled, GameScreen.groupQuit);
            MyActor.getImage("quit/quitpanel.png", 40, 320, 400, 240, 1, 1, true, Touchable.disabled, GameScreen.groupQuit);
            GameScreen.imgQuitYes = MyActor.getImage("quit/yes.png", 90, 355, 129, 62, 1, 1, true, Touchable.enabled, GameScreen.groupQuit);
            GameScreen.imgQuitNo = MyActor.getImage("quit/no.png", 270, 355, 129, 62, 1, 1, true, Touchable.enabled, GameScreen.groupQuit);
            GameScreen.groupQuit.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                @Override
                public void run() {

                }
            })));
            GameScreen.imgQuitYes.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen());
                    GameScreen.reset();
                    GameScreen.group.setTouchable(Touchable.enabled);
                    GameScreen.isGameRunning = true;
                    GameScreen.isFirstRollDone = false;
                    if(LudoStar.adsObj !=null) {
                        LudoStar.adsObj.showIntersitial();
                    }
                    // Returning false from touchDown means this listener gets no later touchUp or
                    // drag events for that touch.
                    return false;
                }
            });

            GameScreen.imgQuitNo.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Emptying the group hides the panel and makes the size check above build it
                    // again on the next quit.
                    GameScreen.groupQuit.clear();
                    GameScreen.group.setTouchable(Touchable.enabled);
                    GameScreen.isGameRunning = true;
                    if(LudoStar.adsObj !=null) {
                        LudoStar.adsObj.showIntersitial();
                    }
                    return false;

                }
            });
        }
    }

}

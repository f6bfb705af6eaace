package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

/**
 * A player's touch on a pawn, and the move itself, which the computer also makes through
 * touchDownWork.
 */
public class PawnsListener extends InputListener {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        touchDownWork((MyImage) event.getListenerActor());
        return false;
    }

    /**
     * Moves the pawn by GameScreen.diceValue when it is its colour's turn and the move is legal. A
     * pawn at home comes out with a six onto its start cell, path 1, a safe cell, where
     * pawansMoveClockWise gives the six's extra roll.
     */
    public static void touchDownWork(final MyImage img) {
        // A touch on another colour's pawn, or on one that cannot move this roll, does nothing.
        if (img.parent.mainId != GameScreen.currentColor || !Pawns.canMove(img, GameScreen.diceValue)) {
            return;
        }
        // Everything is locked first, so a second touch cannot start another move.
        CheckEnemyPosition.allTouchDisbale();
        img.parent.removeAction();
        if (img.path == -1) {
            // One step from path 0 onto the start cell. The computer calls this before diceRealValue
            // takes the roll, so diceValue is changed only once the step starts.
            img.path = 0;
            // Queued as an action, it runs on the pawn's next act, after the caller has returned.
            img.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    GameScreen.diceValue = 1;
                    GameScreen.pawansMoveClockWise(img);
                }
            }));
        } else {
            GameScreen.pawansMoveClockWise(img);
        }
    }
}

/*
 * Builds a titled panel with a Start and a Cancel button and adds it to the given stage. Start
 * replaces the current screen with a tic-tac-toe screen in MULTIPLAYER mode, and Cancel removes
 * the panel. No state is kept between calls, so each showDialog call adds a new panel.
 */
package com.pelvetro.ludo.game.ludostar.tictac.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.tictac.GameSettings;
import com.pelvetro.ludo.game.ludostar.tictac.screens.TicTacToeScreen;

/**
 * Two players on one device: Start begins the game; Cancel closes the dialog.
 */
public class MultiplayerDialog {

    private final LudoStar game;

    public MultiplayerDialog(LudoStar game) {
        this.game = game;
    }

    public void showDialog(Stage stage) {
        final Group group = DialogPanel.panel(DialogPanel.text("MultiPlayer"));
        DialogPanel.button(group, DialogPanel.text("Start"), 240, 420, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The difficulty is null here; only SingleplayerDialog passes one.
                game.setScreen(new TicTacToeScreen(game, new GameSettings(GameSettings.GamePlayMode.MULTIPLAYER, null)));
            }
        });
        DialogPanel.button(group, DialogPanel.text("Cancel"), 240, 340, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Removes just this panel from the stage; the screen underneath stays as it was.
                group.remove();
            }
        });
        stage.addActor(group);
    }
}

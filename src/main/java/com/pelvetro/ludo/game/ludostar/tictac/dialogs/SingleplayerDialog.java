/*
 * Shows a panel with one button per GameSettings.Difficulty constant, stacked downward in
 * declaration order and labelled with each constant's toString, and a Cancel button below them. A
 * difficulty button switches to a single-player tic-tac-toe screen at that difficulty; Cancel
 * removes the panel.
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
 * Single player: one button per difficulty starts a game against the computer; Cancel closes the
 * dialog.
 */
public class SingleplayerDialog {

    private final LudoStar game;

    public SingleplayerDialog(LudoStar game) {
        this.game = game;
    }

    public void showDialog(Stage stage) {
        final Group group = DialogPanel.panel(DialogPanel.text("SinglePlayer"));
        // Buttons start at 455 and step down 55 each; with three constants, for example, they sit
        // at 455, 400 and 345, and y ends at 290.
        float y = 455;
        // The loop variable is final, so each listener captures its own constant rather than the
        // last one.
        for (final GameSettings.Difficulty difficulty : GameSettings.Difficulty.values()) {
            DialogPanel.button(group, difficulty.toString(), 240, y, new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    game.setScreen(new TicTacToeScreen(game,
                            new GameSettings(GameSettings.GamePlayMode.SINGLEPLAYER, difficulty)));
                }
            });
            y -= 55;
        }
        // Cancel is placed 10 below the next free slot, so its gap to the last difficulty button
        // is 65 rather than 55.
        DialogPanel.button(group, DialogPanel.text("Cancel"), 240, y - 10, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                group.remove();
            }
        });
        stage.addActor(group);
    }
}

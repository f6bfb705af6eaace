package com.pelvetro.ludo.game.ludostar.tictac.dialogs;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;

/**
 * Asks whether to leave tic-tac-toe; shown as soon as it is built. Yes goes to the collection's
 * main menu, No closes the dialog.
 */
public class ExitDialog {

    public ExitDialog(Stage stage) {
        final Group group = DialogPanel.panel(DialogPanel.text("ExitQuestion"));
        // Yes sits at x 150 and No at 330, each 90 from the centre at 240.
        DialogPanel.button(group, DialogPanel.text("Yes"), 150, 360, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen());
            }
        });
        DialogPanel.button(group, DialogPanel.text("No"), 330, 360, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Removing the group takes away the shade too, so touches reach the screen again.
                group.remove();
            }
        });
        stage.addActor(group);
    }
}

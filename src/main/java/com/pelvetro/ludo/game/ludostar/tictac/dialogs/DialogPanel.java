package com.pelvetro.ludo.game.ludostar.tictac.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.I18NBundle;
import com.pelvetro.ludo.game.ludostar.LudoStar;

/**
 * The parts the dialogs share, built from images, labels and listeners in the 480x800 world.
 */
final class DialogPanel {

    private DialogPanel() {
    }

    static String text(String key) {
        // The key is looked up in the loaded message bundle on every call.
        return LudoStar.gameObj.getAssets().getManager().get("resources/messages", I18NBundle.class).get(key);
    }

    /** A shade over the whole screen, which takes the touches so nothing beneath reacts, and a centred panel with its title. */
    static Group panel(String title) {
        Group group = new Group();
        Image shade = new Image(new Texture("tictac/shade.png"));
        // Reaches past the 480x800 world into the room an ExtendViewport adds around it.
        shade.setBounds(-100, -100, 680, 1000);
        shade.addListener(new ClickListener());
        group.addActor(shade);
        Image panel = new Image(new Texture("tictac/panel.png"));
        // Centred on (240, 400), the middle of the 480x800 world.
        panel.setPosition(240 - panel.getWidth() / 2, 400 - panel.getHeight() / 2);
        group.addActor(panel);
        Label titleLabel = label(title);
        // The title sits 45 units below the panel's top edge, centred across it.
        titleLabel.setPosition(240 - titleLabel.getWidth() / 2, panel.getTop() - 45);
        group.addActor(titleLabel);
        return group;
    }

    /** A button centred at (x, y) with its text on it; the text lets touches through to the button. */
    static Image button(Group group, String text, float x, float y, ClickListener listener) {
        Image button = new Image(new Texture("tictac/button.png"));
        // The given point is the button's centre; its size comes from the texture.
        button.setPosition(x - button.getWidth() / 2, y - button.getHeight() / 2);
        button.addListener(listener);
        group.addActor(button);
        Label label = label(text);
        label.setPosition(x - label.getWidth() / 2, y - label.getHeight() / 2);
        label.setTouchable(Touchable.disabled);
        group.addActor(label);
        return button;
    }

    private static Label label(String text) {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        // Each label loads its own font from the file.
        labelStyle.font = new BitmapFont(Gdx.files.internal("tictac/score-export.fnt"));
        return new Label(text, labelStyle);
    }
}

/*
 * An image actor for one pawn that stores its index along its player's route, its Pawns owner and
 * a ring image that follows it on screen. The main constructor picks the route list from
 * GameScreen by the owner's mainId, which must be 1 to 4 or alPath stays null. Each frame act
 * keeps the ring beside the pawn, and addMyAction and clearMyAction start and stop the ring's
 * pulse.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

import java.util.ArrayList;

public class MyImage extends Image {

    public int id, path;
    public Pawns parent;
    public boolean isSafe;
    public Image ring;
    ArrayList<Vector2> alPath;

    public MyImage(Texture tex, int uniqueID, int path, Pawns parent, Group group) {
        super(tex);

        this.parent = parent;
        id = uniqueID;
        this.path = path;

        // The ring's starting position is overwritten by act on the first frame.
        ring = MyActor.getImage("pawns/circle.png", 0, -100, 35, 35, 1, 1, false, Touchable.disabled, group);

        if (parent.mainId == 1) {
            alPath = GameScreen.alPathPositionFirst;
        } else if (parent.mainId == 3) {
            alPath = GameScreen.alPathPositionThird;
        } else if (parent.mainId == 2) {
            alPath = GameScreen.alPathPositionSecond;
        } else if (parent.mainId == 4) {
            alPath = GameScreen.alPathPositionFour;
        }
    }

    /**
     * Builds an image with no owner, route or ring; act skips the ring step for such images.
     */
    public MyImage(Texture tex, int uniqueID) {
        super(tex);
        parent = null;
        this.id = uniqueID;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (ring != null) {
            ring.setPosition(getX() - 2.5f, getY() - 1);
        }
    }

    /**
     * Each cycle grows the ring to 1.7 times over 0.9 seconds while it fades out within the first
     * 0.5, then snaps back to full opacity and normal size, repeating until clearMyAction.
     */
    public void addMyAction() {
        ring.addAction(Actions.forever(
                Actions.sequence(
                        Actions.parallel(
                                Actions.scaleTo(1.7f, 1.7f, 0.9f),
                                Actions.fadeOut(.5f)),
                        Actions.parallel(
                                Actions.fadeIn(.001f),
                                Actions.scaleTo(1f, 1f, 0.001f)))));
        ring.setVisible(true);
    }

    public void clearMyAction() {
        ring.clearActions();
        ring.setRotation(0);
        ring.setVisible(false);
    }

    @Override
    public String toString() {
        return "[ "+parent.mainId+"    " + id + " -> " + path + "]";
    }
}

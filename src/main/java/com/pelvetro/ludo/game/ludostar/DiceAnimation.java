package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * The rolling dice drawn over a colour's own dice: reset() starts the roll, which runs through the
 * faces for the 0.4 s that GameScreen.diceRotated waits, and then draws nothing, so the dice's
 * settled face shows again.
 */
public class DiceAnimation extends Actor {

    static final float ROLL_TIME = .4f;
    private final Animation<TextureRegion> roll;
    /**
     * It starts finished, so nothing is drawn until the first reset().
     */
    private float stateTime = ROLL_TIME;

    public DiceAnimation(float x, float y, float w, float h) {
        Array<TextureRegion> frames = new Array<TextureRegion>();
        for (int face : new int[]{3, 5, 2, 6, 1, 4}) {
            frames.add(new TextureRegion(MyActor.getTexture("dice/" + face + ".png")));
        }
        // Six frames over 0.4 s, so each face shows for about 0.067 s.
        roll = new Animation<TextureRegion>(ROLL_TIME / frames.size, frames);
        setBounds(x, y, w, h);
        setOrigin(w / 2, h / 2);
    }

    public void reset() {
        stateTime = 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Animation's default mode would hold the last face after ROLL_TIME; this check hides the
        // actor instead.
        if (stateTime < ROLL_TIME) {
            // Tint and fade follow the actor's colour and its parent's alpha.
            batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
            // Each face is turned a little further, so the dice seems to tumble.
            batch.draw(roll.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    1, 1, stateTime / ROLL_TIME * 360f);
        }
    }
}

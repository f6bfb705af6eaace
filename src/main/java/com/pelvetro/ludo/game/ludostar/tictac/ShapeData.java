package com.pelvetro.ludo.game.ludostar.tictac;

/**
 * A placed X or O: the world point where its image's lower-left corner is drawn.
 */
public class ShapeData {

    /**
     * World units, already offset into the cell; the point never changes once placed.
     */
    private final float positionX;
    private final float positionY;

    public ShapeData(float positionX, float positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }
}

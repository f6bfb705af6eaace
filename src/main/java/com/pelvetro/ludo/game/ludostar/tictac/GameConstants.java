package com.pelvetro.ludo.game.ludostar.tictac;

import com.badlogic.gdx.math.Vector2;

/**
 * Sizes in world units: a 480x800 world holding a 3x3 board of 120x120 cells.
 */
public class GameConstants {

    public static final Vector2 WORLD_SIZE = new Vector2(480, 800);
    public static final Vector2 BOARD_SIZE = new Vector2(360, 360);
    /**
     * A third of BOARD_SIZE each way, giving three cells per row.
     */
    public static final Vector2 CELL_SIZE = new Vector2(120, 120);
}

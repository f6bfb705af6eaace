package com.pelvetro.ludo.game.ludostar.tictac;

import com.pelvetro.ludo.game.ludostar.LudoStar;

/**
 * Tic-tac-toe's options; sound effects follow the collection's sound switch.
 */
public class GameOptions {

    private static final GameOptions instance = new GameOptions();

    public static GameOptions getInstance() {
        return instance;
    }

    public boolean isFxEnabled() {
        // Read on each call, so muting elsewhere applies at once.
        return !LudoStar.isMuted;
    }
}

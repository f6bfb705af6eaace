package com.pelvetro.ludo.game.ludostar.tictac.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Tic-tac-toe's asset manager; it holds the message bundle the screens and the game logic read.
 */
public class Assets {

    private final AssetManager manager = new AssetManager();

    /** Queues the assets; the caller finishes loading through getManager(). */
    public void load() {
        // Only queued here; the bundle must finish loading before anything gets it from the
        // manager.
        manager.load("resources/messages", I18NBundle.class);
    }

    public AssetManager getManager() {
        return manager;
    }
}

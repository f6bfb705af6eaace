package com.pelvetro.ludo.game.ludostar.tictac;

import com.badlogic.gdx.utils.I18NBundle;
import com.pelvetro.ludo.game.ludostar.LudoStar;

/**
 * What the menu's dialogs chose for a game: the mode and, in single player, the difficulty.
 */
public class GameSettings {

    public enum GamePlayMode { SINGLEPLAYER, MULTIPLAYER }

    /** The computer's strength; each plays a stronger game than the one before it. */
    public enum Difficulty {
        EASY, MEDIUM, HARD;

        /** The name shown as the single-player title, from the message bundle. */
        @Override
        public String toString() {
            // The constant's name is the message key; the bundle must already be loaded when a
            // difficulty is shown.
            return LudoStar.gameObj.getAssets().getManager().get("resources/messages", I18NBundle.class).get(name());
        }
    }

    private final GamePlayMode gamePlayMode;
    private final Difficulty difficulty;

    public GameSettings(GamePlayMode gamePlayMode, Difficulty difficulty) {
        this.gamePlayMode = gamePlayMode;
        this.difficulty = difficulty;
    }

    public GamePlayMode getGamePlayMode() {
        return gamePlayMode;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }
}

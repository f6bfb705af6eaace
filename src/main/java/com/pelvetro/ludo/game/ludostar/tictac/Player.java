package com.pelvetro.ludo.game.ludostar.tictac;

/**
 * A player: the name shown under the player's tile and the shape the player places.
 */
public class Player {

    /**
     * X belongs to player one and O to player two, so X moves first in every round.
     */
    public enum PlayerType { PLAYER_TYPE_X, PLAYER_TYPE_O }

    private final String name;
    private final PlayerType playerType;

    public Player(String name, PlayerType playerType) {
        this.name = name;
        this.playerType = playerType;
    }

    public String getName() {
        return name;
    }

    public PlayerType getPlayerType() {
        return playerType;
    }
}

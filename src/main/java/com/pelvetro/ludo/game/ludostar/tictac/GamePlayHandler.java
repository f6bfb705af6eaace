package com.pelvetro.ludo.game.ludostar.tictac;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.tictac.Player.PlayerType;

/**
 * The rules: the board, whose turn it is, the score and the message, and the computer's moves in
 * single player. Cells are numbered row by row from the board's lower-left corner (0..8).
 */
public class GamePlayHandler {

    /** The board's lower-left corner in the world, as the screen draws it. */
    private static final Vector2 BOARD_ORIGIN = new Vector2(60, 230);
    /** A shape's image is 100x100, so this offset centres it in its 120x120 cell. */
    private static final float SHAPE_OFFSET = 10;
    /**
     * Seconds before the computer answers the player's move.
     */
    private static final float COMPUTER_DELAY = 0.5f;
    /**
     * Seconds the result stays shown before the board clears.
     */
    private static final float NEXT_ROUND_DELAY = 1.5f;
    /**
     * Three rows, three columns and the two diagonals.
     */
    private static final int[][] LINES = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 }, { 0, 3, 6 }, { 1, 4, 7 },
            { 2, 5, 8 }, { 0, 4, 8 }, { 2, 4, 6 } };

    private final I18NBundle i18NBundle;
    private final GameSettings gameSettings;
    /**
     * null marks a free cell.
     */
    private final PlayerType[] board = new PlayerType[9];
    private final List<ShapeData> crosses = new ArrayList<ShapeData>();
    private final List<ShapeData> circles = new ArrayList<ShapeData>();
    /**
     * One task is reused for every computer move.
     */
    private final Timer.Task playerAIMovementTask;
    private Player playerOne;
    private Player playerTwo;
    private Player currentPlayer;
    private int playerOneScore;
    private int playerTwoScore;
    private String message;
    private boolean roundScored;
    private int round;

    public GamePlayHandler(LudoStar game, GameSettings gameSettings) {
        this.gameSettings = gameSettings;
        i18NBundle = game.getAssets().getManager().get("resources/messages", I18NBundle.class);
        playerAIMovementTask = new Timer.Task() {
            @Override
            public void run() {
                // Skipped if the round has ended by the time the delay runs out.
                if (!roundOver())
                    place(computerCell(board, playerTwo.getPlayerType(), getDifficulty()));
            }
        };
    }

    /** A new game: players, a zero score and an empty board with player one to move. */
    public void gamePlayInitializer() {
        boolean multiplayer = getGamePlayMode() == GameSettings.GamePlayMode.MULTIPLAYER;
        playerOne = new Player(i18NBundle.get(multiplayer ? "PlayerOne" : "You"), PlayerType.PLAYER_TYPE_X);
        playerTwo = new Player(i18NBundle.get(multiplayer ? "PlayerTwo" : "Computer"), PlayerType.PLAYER_TYPE_O);
        playerOneScore = 0;
        playerTwoScore = 0;
        nextRound();
    }

    private void nextRound() {
        // Each round gets a new number, which verifier's delayed action checks before starting
        // another.
        round++;
        for (int cell = 0; cell < 9; cell++)
            board[cell] = null;
        crosses.clear();
        circles.clear();
        roundScored = false;
        // Player one, X, opens every round.
        currentPlayer = playerOne;
        message = i18NBundle.format("Turn", currentPlayer.getName());
    }

    /**
     * Places the current player's shape in the touched cell if it is free, the round is on and it
     * is not the computer's turn; in single player the computer then answers after a short delay.
     */
    public boolean handleTouch(Vector2 worldPoint) {
        boolean singleplayer = getGamePlayMode() == GameSettings.GamePlayMode.SINGLEPLAYER;
        // In single player, touches are ignored while the computer is to move.
        if (roundOver() || (singleplayer && currentPlayer == playerTwo))
            return false;
        float x = worldPoint.x - BOARD_ORIGIN.x;
        float y = worldPoint.y - BOARD_ORIGIN.y;
        // Touches outside the 360x360 board are ignored; the >= keeps x = 360 from giving column
        // 3.
        if (x < 0 || y < 0 || x >= GameConstants.BOARD_SIZE.x || y >= GameConstants.BOARD_SIZE.y)
            return false;
        // The row comes from y and the column from x: a touch at (250, 400) gives x 190, y 170 and
        // cell 1 * 3 + 1 = 4, the centre.
        if (!place((int) (y / GameConstants.CELL_SIZE.y) * 3 + (int) (x / GameConstants.CELL_SIZE.x)))
            return false;
        // There is no computer answer when the player's move ends the round.
        if (singleplayer && !roundOver())
            Timer.schedule(playerAIMovementTask, COMPUTER_DELAY);
        return true;
    }

    private boolean place(int cell) {
        // An occupied cell leaves the board and the turn unchanged.
        if (board[cell] != null)
            return false;
        board[cell] = currentPlayer.getPlayerType();
        // Cell 5 draws at (60 + 2 * 120 + 10, 230 + 1 * 120 + 10) = (310, 360).
        ShapeData shape = new ShapeData(BOARD_ORIGIN.x + cell % 3 * GameConstants.CELL_SIZE.x + SHAPE_OFFSET,
                BOARD_ORIGIN.y + cell / 3 * GameConstants.CELL_SIZE.y + SHAPE_OFFSET);
        (board[cell] == PlayerType.PLAYER_TYPE_X ? crosses : circles).add(shape);
        // The turn passes even when this move ends the round; verifier then replaces the message.
        currentPlayer = currentPlayer == playerOne ? playerTwo : playerOne;
        message = i18NBundle.format("Turn", currentPlayer.getName());
        return true;
    }

    /**
     * Once a round ends in a line or a full board, scores it, says who won or that it is a draw,
     * and starts the next round after a pause (unless a restart came first).
     */
    public void verifier(Stage stage) {
        // roundScored keeps a finished round from being scored again on later calls.
        if (roundScored || !roundOver())
            return;
        roundScored = true;
        PlayerType winner = winner(board);
        if (winner == null) {
            message = i18NBundle.get("Draw");
        } else if (winner == playerOne.getPlayerType()) {
            playerOneScore++;
            message = i18NBundle.format("Win", playerOne.getName());
        } else {
            playerTwoScore++;
            message = i18NBundle.format("Win", playerTwo.getName());
        }
        // Captured so that a restart during the pause does not also get a second new round.
        final int endedRound = round;
        stage.addAction(Actions.delay(NEXT_ROUND_DELAY, Actions.run(new Runnable() {
            @Override
            public void run() {
                if (round == endedRound)
                    nextRound();
            }
        })));
    }

    private boolean roundOver() {
        if (winner(board) != null)
            return true;
        for (PlayerType cell : board)
            if (cell == null)
                return false;
        return true;
    }

    private static PlayerType winner(PlayerType[] board) {
        for (int[] line : LINES)
            if (board[line[0]] != null && board[line[0]] == board[line[1]] && board[line[1]] == board[line[2]])
                return board[line[0]];
        return null;
    }

    /**
     * The cell the computer playing {@code me} takes: EASY any free cell, MEDIUM its own winning
     * cell, else the cell that blocks the other's win, else any free cell, HARD the best cell with
     * both sides playing perfectly.
     */
    static int computerCell(PlayerType[] board, PlayerType me, GameSettings.Difficulty difficulty) {
        PlayerType other = me == PlayerType.PLAYER_TYPE_X ? PlayerType.PLAYER_TYPE_O : PlayerType.PLAYER_TYPE_X;
        if (difficulty == GameSettings.Difficulty.HARD) {
            int best = -1;
            // Starts below any score, so the first free cell is always taken; -1 is returned only
            // for a full board.
            int bestScore = Integer.MIN_VALUE;
            for (int cell = 0; cell < 9; cell++) {
                if (board[cell] != null)
                    continue;
                // Each free cell is tried on the caller's board and cleared again before the next.
                board[cell] = me;
                // The move's worth for me is minus its worth for the other side, who moves next.
                int score = -score(board, other, me);
                board[cell] = null;
                // Strict > keeps the lowest-numbered cell among equal scores.
                if (score > bestScore) {
                    bestScore = score;
                    best = cell;
                }
            }
            return best;
        }
        if (difficulty == GameSettings.Difficulty.MEDIUM) {
            int cell = winningCell(board, me);
            // Its own win comes first, then a block; if neither is found, a random free cell is
            // taken.
            if (cell < 0)
                cell = winningCell(board, other);
            if (cell >= 0)
                return cell;
        }
        List<Integer> free = new ArrayList<Integer>();
        for (int cell = 0; cell < 9; cell++)
            if (board[cell] == null)
                free.add(cell);
        // MathUtils.random(n) includes n, so any free cell may be picked; a full board must not
        // get here, which the task's roundOver check ensures.
        return free.get(MathUtils.random(free.size() - 1));
    }

    private static int winningCell(PlayerType[] board, PlayerType type) {
        for (int cell = 0; cell < 9; cell++) {
            if (board[cell] != null)
                continue;
            board[cell] = type;
            boolean wins = winner(board) == type;
            // Only a line of this type counts.
            board[cell] = null;
            if (wins)
                return cell;
        }
        return -1;
    }

    /**
     * The board's worth for the side to move when both play perfectly: negative when lost (the
     * sooner, the lower), 0 for a draw, positive when won.
     */
    private static int score(PlayerType[] board, PlayerType toMove, PlayerType other) {
        int free = 0;
        for (PlayerType cell : board)
            if (cell == null)
                free++;
        // A line was made by the last mover, so the side to move has lost; a loss with 4 free
        // cells scores -5, with none -1.
        if (winner(board) != null)
            return -1 - free;
        // A full board with no line is a draw.
        if (free == 0)
            return 0;
        int best = Integer.MIN_VALUE;
        for (int cell = 0; cell < 9; cell++) {
            if (board[cell] != null)
                continue;
            board[cell] = toMove;
            // The sides swap at each level.
            best = Math.max(best, -score(board, other, toMove));
            board[cell] = null;
        }
        return best;
    }

    public List<ShapeData> getCrosses() {
        return crosses;
    }

    public List<ShapeData> getCircles() {
        return circles;
    }

    public String messages() {
        return message;
    }

    public String getGameScore() {
        return playerOneScore + " : " + playerTwoScore;
    }

    public Player getPlayerOne() {
        return playerOne;
    }

    public Player getPlayerTwo() {
        return playerTwo;
    }

    public GameSettings.GamePlayMode getGamePlayMode() {
        return gameSettings.getGamePlayMode();
    }

    public GameSettings.Difficulty getDifficulty() {
        return gameSettings.getDifficulty();
    }

    public Timer.Task getPlayerAIMovementTask() {
        return playerAIMovementTask;
    }
}

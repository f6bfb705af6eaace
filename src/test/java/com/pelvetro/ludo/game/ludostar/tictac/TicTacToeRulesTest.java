/*
 * Exercises GamePlayHandler directly, without its screens. twoPlayers builds a multiplayer
 * handler, places marks by touching cell centres in order (X first, then alternating), and runs
 * verifier once on the test's stage to judge the final board. The computer's choice is tested
 * through the static computerCell on boards written as nine-character strings. The stage created
 * in start receives what verifier adds, and some tests advance it with act so that the pause at
 * the end of a round runs out.
 */
package com.pelvetro.ludo.game.ludostar.tictac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pelvetro.ludo.game.ludostar.GdxTestSupport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.tictac.GameSettings.Difficulty;
import com.pelvetro.ludo.game.ludostar.tictac.Player.PlayerType;

/** The rules the jobs rest on: win lines, draw, turn order and the computer's choice at each level. */
public class TicTacToeRulesTest {

    private LudoStar game;
    private Stage stage;

    @Before
    public void start() {
        // startGame sets up the headless backend and the LudoStar instance the handler is built
        // with.
        game = GdxTestSupport.startGame();
        stage = new Stage();
    }

    private GamePlayHandler twoPlayers(int... cells) {
        GamePlayHandler handler = new GamePlayHandler(game, new GameSettings(GameSettings.GamePlayMode.MULTIPLAYER, null));
        handler.gamePlayInitializer();
        // Every touch must be accepted, so a mark refused part-way fails the helper at once.
        for (int cell : cells)
            assertTrue(handler.handleTouch(at(cell)));
        handler.verifier(stage);
        return handler;
    }

    private static Vector2 at(int cell) {
        // Maps a cell to a world point in 120-unit steps, with column cell % 3, row cell / 3 and
        // cell 0 centred at (120, 290); cell 5 gives column 2, row 1, so (360, 410).
        return new Vector2(120 + cell % 3 * 120, 290 + cell / 3 * 120);
    }

    @Test
    public void everyLineOfThreeWinsAndScoresOnce() {
        int[][] lines = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 }, { 0, 3, 6 }, { 1, 4, 7 }, { 2, 5, 8 }, { 0, 4, 8 }, { 2, 4, 6 } };
        for (int[] line : lines) {
            // others holds the three cells off the line in ascending order; O takes the first two,
            // so X completes its line with its third mark, the fifth move.
            int[] others = new int[3];
            for (int cell = 0, n = 0; n < 3; cell++)
                if (cell != line[0] && cell != line[1] && cell != line[2])
                    others[n++] = cell;
            GamePlayHandler handler = twoPlayers(line[0], others[0], line[1], others[1], line[2]);
            // A second verifier call on the same finished board must leave the score at 1 : 0, so
            // a win is counted only once.
            handler.verifier(stage);
            assertEquals("1 : 0", handler.getGameScore());
            assertEquals("Winner: Player 1", handler.messages());
            // After the win, a touch on a cell that is still free is refused.
            assertFalse(handler.handleTouch(at(others[2])));
        }
        // X plays 0, 1 and 8, which form no line, while O completes 3, 4, 5 with its third mark.
        GamePlayHandler oWins = twoPlayers(0, 3, 1, 4, 8, 5);
        assertEquals("0 : 1", oWins.getGameScore());
        assertEquals("Winner: Player 2", oWins.messages());
    }

    @Test
    public void fullBoardWithoutLineIsDraw() {
        // X ends on 0, 2, 3, 7, 8 and O on 1, 4, 5, 6; none of the eight lines is held by one
        // side, so the round is drawn.
        GamePlayHandler handler = twoPlayers(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("Draw!", handler.messages());
        assertEquals("0 : 0", handler.getGameScore());
    }

    @Test
    public void turnsAlternateFromPlayerOneEachRound() {
        GamePlayHandler handler = twoPlayers(0, 3, 1, 4, 2);
        // Two seconds of stage time ends the round's pause, after which the board is empty and the
        // next touch places a cross again, while the score stays 1 : 0.
        stage.act(2);
        assertEquals(0, handler.getCrosses().size() + handler.getCircles().size());
        handler.handleTouch(at(4));
        assertEquals(1, handler.getCrosses().size());
        assertEquals("1 : 0", handler.getGameScore());
    }

    @Test
    public void restartDuringPauseAfterRoundKeepsNewGame() {
        GamePlayHandler handler = twoPlayers(0, 3, 1, 4, 2);
        // gamePlayInitializer is called again during the pause, and the pending round reset must
        // not wipe the cross of the new game or restore the old score.
        handler.gamePlayInitializer();
        handler.handleTouch(at(4));
        stage.act(2);
        assertEquals(1, handler.getCrosses().size());
        assertEquals("0 : 0", handler.getGameScore());
    }

    @Test
    public void easyPlaysAnyFreeCell() {
        // O holds 0 and 1 and X holds 3, 4 and 6, so cell 2 wins for O; at easy level it must
        // sometimes choose another free cell.
        PlayerType[] board = board("OO.XX.X..");
        boolean missedWin = false;
        for (int i = 0; i < 100; i++) {
            int cell = GamePlayHandler.computerCell(board, PlayerType.PLAYER_TYPE_O, Difficulty.EASY);
            assertTrue(board[cell] == null);
            missedWin |= cell != 2;
        }
        // Over 100 draws, at least one choice is not the winning cell.
        assertTrue(missedWin);
    }

    @Test
    public void mediumWinsBeforeBlockingAndBlocksBeforeChance() {
        // In the second board, O's diagonal 0, 4, 8 is blocked by X at 4, so O has no win and must
        // block X's row 3, 4, 5 at cell 5.
        assertEquals(2, GamePlayHandler.computerCell(board("OO.XX.X.."), PlayerType.PLAYER_TYPE_O, Difficulty.MEDIUM));
        assertEquals(5, GamePlayHandler.computerCell(board("O..XX...O"), PlayerType.PLAYER_TYPE_O, Difficulty.MEDIUM));
    }

    @Test
    public void hardTakesItsWinAndAvoidsTheFork() {
        // Against opposite corners only an edge holds: a corner lets X fork.
        assertEquals(1, GamePlayHandler.computerCell(board("X...O...X"), PlayerType.PLAYER_TYPE_O, Difficulty.HARD) % 2);
        assertEquals(2, GamePlayHandler.computerCell(board("OO.XX.X.."), PlayerType.PLAYER_TYPE_O, Difficulty.HARD));
    }

    /** Cells row by row from the lower left: X, O or '.' for free. */
    private static PlayerType[] board(String cells) {
        PlayerType[] board = new PlayerType[9];
        // Any character other than X or O, not only '.', leaves the cell free.
        for (int i = 0; i < 9; i++)
            board[i] = cells.charAt(i) == 'X' ? PlayerType.PLAYER_TYPE_X : cells.charAt(i) == 'O' ? PlayerType.PLAYER_TYPE_O : null;
        return board;
    }
}

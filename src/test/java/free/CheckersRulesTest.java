/*
 * Checks the checkers rules on positions set up by hand. Each test starts a game with
 * CheckersTest's static helpers, replaces Methods.initialMatrix with setBoard, then plays through
 * touches, move or a new MachineLogic and advances time so the moves animate and the machine
 * replies. Results are read from the static matrix through m() and from the images on the stage.
 * As the assertions use them, 2 is a white pawn, 1 a black pawn, 4 a white king and 3 a black
 * king.
 */
package free;

import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.advance;
import static free.CheckersTest.assertHighlighted;
import static free.CheckersTest.count;
import static free.CheckersTest.move;
import static free.CheckersTest.openCheckers;
import static free.CheckersTest.press;
import static free.CheckersTest.setBoard;
import static free.CheckersTest.shown;
import static free.CheckersTest.square;
import static free.CheckersTest.startGame;
import static free.CheckersTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.screen.GameScreen;

/** The checkers rules the jobs rest on: moves, jumps, kings, the machine's choices, the end. */
public class CheckersRulesTest {
	/**
	 * Read again on every call, because setBoard and each new game replace the array.
	 */
	static int[][] m() {
		return Methods.initialMatrix;
	}

	@Test
	public void pawnsStepForwardAndAKingInTheCornerStepsOut() {
		startGame(true, 0);
		// A white pawn at (2, 0), a white king in the corner at (0, 0) and one black pawn at (6,
		// 6).
		setBoard(2, 0, 2, 0, 0, 4, 6, 6, 1);
		touch(2, 0);
		// Row 0 lies on the edge, so the pawn at (2, 0) has the single step to (3, 1).
		assertEquals(1, LudoStar.methods.indicatorList.size());
		assertEquals("checkers/veg.png", shown(square(3, 1)[0], square(3, 1)[1]));
		touch(0, 0);
		assertEquals("checkers/veg.png", shown(square(1, 1)[0], square(1, 1)[1]));
		assertFalse(LudoStar.methods.player1);
		advance(6);
		assertEquals(1, m()[6][6]);
		move(0, 0, 1, 1);
		assertEquals(4, m()[1][1]);
	}

	@Test
	public void aCaptureGoesOnWithTheFollowUpJumpThenTheMachinePlays() {
		startGame(true, 0);
		// A white pawn at (0, 0) and black pawns at (1, 1), (3, 3) and (7, 7), so white jumps
		// twice, through (2, 2) to (4, 4).
		setBoard(0, 0, 2, 1, 1, 1, 3, 3, 1, 7, 7, 1);
		touch(0, 0);
		advance(1);
		assertEquals(2, m()[4][4]);
		// The two jumped squares and the start square must all be empty, so their sum is 0.
		assertEquals(0, m()[1][1] + m()[3][3] + m()[0][0]);
		assertEquals(12 - 1, Buttons.player1group.getChildren().size);
		assertTrue(LudoStar.methods.player1);
		advance(6);
		// The machine's last pawn left (7, 7), and one black piece still remains.
		assertEquals(0, m()[7][7]);
		assertEquals(1, count(1));
	}

	@Test
	public void piecesReachingTheFarRowBecomeKings() {
		startGame(true, 0);
		// White at (5, 3) jumps black (6, 4) to (7, 5) and is crowned; black (1, 3) then steps
		// onto row 0 and becomes 3; white (6, 0) steps to (7, 1) and becomes 4.
		setBoard(5, 3, 2, 6, 4, 1, 1, 3, 1, 6, 0, 2);
		touch(5, 3);
		advance(1);
		assertEquals(4, m()[7][5]);
		verify(GameScreen.queen).play(LudoStar.MUSIC);
		advance(6);
		assertEquals(3, m()[0][2] + m()[0][4]);
		move(6, 0, 7, 1);
		assertEquals(4, m()[7][1]);
	}

	@Test
	public void aBlackKingJumpingBackLeavesNoStrayPiece() {
		startGame(false, 0);
		// White pawns at (0, 6) and (3, 3) and a black king at (2, 4); after white's step, the
		// king jumps backwards over (3, 3) to (4, 2).
		setBoard(0, 6, 2, 3, 3, 2, 2, 4, 3);
		move(0, 6, 1, 7);
		touch(2, 4);
		advance(1);
		assertEquals(3, m()[4][2]);
		assertEquals(0, m()[3][3]);
		int pieces = 0;
		for (Actor actor : LudoStar.methods.gameGroup.getChildren())
			if (actor instanceof Buttons)
				pieces++;
		// Only the white pawn that stepped and the black king remain as pieces on the game group;
		// the captured piece must not still be drawn.
		assertEquals(2, pieces);
	}

	@Test
	public void everyWhitePieceWithAStepIsHighlighted() {
		startGame(false, 0);
		// The single white pawn at (6, 6) has a free step to (7, 5), even though (7, 7) is taken.
		setBoard(6, 6, 2, 7, 7, 1, 7, 1, 1);
		LudoStar.methods.highlightArraylist.clear();
		LudoStar.methods.player2Highlight(false);
		assertHighlighted(6, 6);
	}

	@Test
	public void theMachineStepsTheWayItChose() {
		startGame(true, 0);
		setBoard(2, 0, 2, 0, 0, 2, 0, 2, 2, 6, 2, 1, 6, 6, 1);
		// After the call, one step has been counted, and once the animation ends the black pawn
		// from (6, 2) stands on (5, 3) while the one on (6, 6) has not moved.
		LudoStar.methods.moveMethod(2, 6, 2, 1, Methods.machineObject.get(0), 0);
		assertEquals(1, Methods.standardCount);
		advance(1);
		assertEquals(1, m()[5][3]);
		assertEquals(1, m()[6][6]);
	}

	@Test
	public void theMachineCapturesBeforeItStepsAway() {
		startGame(true, 0);
		// Black (5, 1) can jump white (4, 2) to (3, 3), so the machine takes that capture and its
		// other pawn stays on (7, 1).
		setBoard(5, 1, 1, 4, 2, 2, 7, 1, 1, 6, 0, 2);
		new MachineLogic();
		advance(1.5f);
		assertEquals(1, m()[3][3]);
		assertEquals(0, m()[4][2]);
		assertEquals(1, m()[7][1]);
	}

	@Test
	public void theMachineAdvancesAPieceTheOpponentCannotReach() {
		startGame(true, 0);
		// Black (4, 2) steps to (3, 3) while black (6, 4) stays put.
		setBoard(6, 4, 1, 4, 2, 1, 4, 6, 2, 0, 0, 2, 0, 6, 2);
		Actor piece = LudoStar.methods.objectMatrix[4][2];
		float x = piece.getX(), y = piece.getY();
		new MachineLogic();
		advance(0.25f);
		// Midway through the animation the piece has moved right and down on the stage, since a
		// higher row raises x and a lower col lowers y.
		assertTrue(piece.getX() > x && piece.getY() < y);
		advance(0.5f);
		assertEquals(1, m()[3][3]);
		assertEquals(0, m()[4][2]);
		assertEquals(1, m()[6][4]);
	}

	@Test
	public void theMachineCapturesOnTheSixBoard() {
		openCheckers();
		// Opens settings, picks the six-square board, closes settings, then chooses play, single
		// player and easy.
		press(360, 545);
		press(380, 565);
		press(665, 965);
		press(360, 725);
		press(360, 945);
		press(360, 755);
		// On the six board, black (2, 2) jumps white (1, 1) to the corner (0, 0) and becomes a
		// king, while black (4, 4) stays.
		setBoard(4, 4, 1, 3, 5, 4, 2, 2, 1, 1, 1, 2);
		new MachineLogic();
		advance(1.5f);
		assertEquals(0, m()[1][1]);
		assertEquals(3, m()[0][0]);
	}

	@Test
	public void twoPlayersEndWithTheWinnersPanel() {
		startGame(false, 0);
		// White (2, 2) jumps the only black piece at (3, 3), which ends the game.
		setBoard(2, 2, 2, 3, 3, 1);
		touch(2, 2);
		advance(1);
		// Two players get bg2.png, where the single-player win in CheckersTest shows bg.png.
		assertEquals("checkers/panel/gameover/win/bg2.png", shown(360, 1000));
		verify(GameScreen.win).play(LudoStar.MUSIC);
		assertEquals(1, GameScreen.gameScreen.notTie);
	}
}

/*
 * JUnit tests that start the real game through LudoTest's helpers, load the dice and place pawns
 * at route positions. They then tap dice and pawns, advancing game time frame by frame, to check
 * legal moves, six rules, captures, computer play and win panels. tearDown puts back the static
 * state each test changes.
 */
package com.pelvetro.ludo.game.ludostar;

import static com.pelvetro.ludo.game.ludostar.LudoTest.assertAt;
import static com.pelvetro.ludo.game.ludostar.LudoTest.inYard;
import static com.pelvetro.ludo.game.ludostar.LudoTest.play;
import static com.pelvetro.ludo.game.ludostar.LudoTest.put;
import static com.pelvetro.ludo.game.ludostar.LudoTest.roll;
import static com.pelvetro.ludo.game.ludostar.LudoTest.rolls;
import static com.pelvetro.ludo.game.ludostar.LudoTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

/** The rules the Ludo jobs rest on, played from the menu with loaded dice. */
public class LudoRulesTest {

	@After
	public void tearDown() throws Exception {
		LudoTest.restore();
	}

	@Test
	public void onlyLegalMovesAreOfferedAndATurnWithNoneMovesOn() throws Exception {
		play(2);
		MyImage y1 = GameScreen.yellowPawns.child1, y2 = GameScreen.yellowPawns.child2;
		put(y1, 52);
		put(y2, 54);
		// yellow 4: only y1 may move (y2 would pass the end, home pawns need a six); red 4; yellow 5: none may
		rolls(4, 4, 5);
		roll(GameScreen.yellowPawns);
		// A pawn that may not move does not take the tap: touch returns whatever actor the stage
		// hit, which is not that pawn.
		assertNotSame(y2, touch(y2));
		assertNotSame(GameScreen.yellowPawns.child3, touch(GameScreen.yellowPawns.child3));
		touch(y1);
		// Two seconds is enough for the four-step walk from 52 to 56.
		GdxTestSupport.advance(2);
		assertAt(y1, 56);
		// In mode 2, turns go from colour 1 to colour 3.
		assertEquals(3, GameScreen.currentColor);
		roll(GameScreen.redPawns);
		GdxTestSupport.advance(1);
		assertEquals(1, GameScreen.currentColor);
		// Yellow's 5 fits neither pawn: 56+5 and 54+5 both pass 57, the end of the route. No touch
		// is needed, and the turn returns to 3.
		roll(GameScreen.yellowPawns);
		GdxTestSupport.advance(1);
		assertEquals(3, GameScreen.currentColor);
		assertAt(y1, 56);
		assertAt(y2, 54);
	}

	@Test
	public void aThirdSixInARowIsReplaced() throws Exception {
		play(2);
		MyImage y1 = GameScreen.yellowPawns.child1;
		// Trace: the first 6 brings y1 out to 1 and the second moves it to 7. The third 6 is
		// replaced by the next face, 2, which moves y1 to 9, and the turn passes on.
		rolls(6, 6, 6, 2);
		roll(GameScreen.yellowPawns);
		touch(y1);
		GdxTestSupport.advance(.5f);
		roll(GameScreen.yellowPawns);
		touch(y1);
		GdxTestSupport.advance(2);
		assertAt(y1, 7);
		roll(GameScreen.yellowPawns);
		assertEquals(2, GameScreen.diceRealValue);
		GdxTestSupport.advance(1.5f);
		assertAt(y1, 9);
		assertEquals(3, GameScreen.currentColor);

		// yellow's next turn ends on a six that no pawn can use; on the turn after, its first six stays
		Pawns yellow = GameScreen.yellowPawns;
		put(y1, 46);
		put(yellow.child2, 53);
		put(yellow.child3, 54);
		put(yellow.child4, 55);
		// Trace: red's 4 passes the turn. Yellow's 6 moves y1 from 46 to 52. The next 6 fits no
		// pawn, since 52, 53, 54 and 55 plus 6 all pass 57. After red's 4, yellow's new turn
		// starts with a 6.
		rolls(4, 6, 6, 4, 6, 1);
		roll(GameScreen.redPawns);
		GdxTestSupport.advance(1);
		roll(yellow);
		touch(y1);
		GdxTestSupport.advance(2);
		roll(yellow);
		GdxTestSupport.advance(1);
		roll(GameScreen.redPawns);
		GdxTestSupport.advance(1);
		roll(yellow);
		// The unused six does not count toward the run; had it counted, this roll would be a third
		// six and read 1.
		assertEquals(6, GameScreen.diceRealValue);
	}

	@Test
	public void greenCapturesWhereItsRouteCrossesYellows() throws Exception {
		play(4);
		MyImage y1 = GameScreen.yellowPawns.child1, g1 = GameScreen.greenPawns.child1;
		put(y1, 30);
		put(g1, 14);
		// Hands the turn on from yellow so green rolls next.
		DiceChanceSelection.changeTurnsPawns("");
		rolls(3);
		roll(GameScreen.greenPawns);
		// Green's 3 takes g1 from 14 to 17, the cell where yellow's path 30 lies. The capture
		// sends y1 home and keeps the turn with green, colour 2.
		GdxTestSupport.advance(4);
		assertAt(g1, 17);
		assertTrue(inYard(y1));
		assertEquals(2, GameScreen.currentColor);
	}

	@Test
	public void theComputerPrefersACaptureThenItsFurthestPawn() throws Exception {
		play(1);
		MyImage r1 = GameScreen.redPawns.child1, r2 = GameScreen.redPawns.child2, y1 = GameScreen.yellowPawns.child1;
		put(r1, 10);
		put(r2, 20);
		put(y1, 39); // red's path 13
		// Red's 3 can move r1 from 10 to 13 onto y1, or r2 from 20 to 23. The computer takes the
		// capture, and the capture's extra roll of 2 moves the further pawn r2 to 22.
		rolls(3, 2);
		DiceChanceSelection.changeTurnsPawns("");
		// No touches: the computer plays red's whole turn by itself within the 7 seconds.
		GdxTestSupport.advance(7);
		assertAt(r1, 13);
		assertTrue(inYard(y1));
		assertAt(r2, 22);
		assertEquals(1, GameScreen.currentColor);
	}

	@Test
	public void theComputerBringsOutAPawnAtHomeWhenItsFirstHasFinished() throws Exception {
		play(1);
		Pawns red = GameScreen.redPawns;
		put(red.child1, 57);
		red.winCounter = 1;
		red.isParentActive = false; // its pawn on the route was captured
		// The 6 brings child2 out to path 1, and the extra roll's 1 moves it to 2 before the turn
		// returns to yellow.
		rolls(6, 1);
		DiceChanceSelection.changeTurnsPawns("");
		GdxTestSupport.advance(7);
		assertAt(red.child2, 2);
		assertEquals(1, GameScreen.currentColor);
	}

	@Test
	public void redsLastPawnHomeLosesAgainstTheComputerAndWinsAsPlayerTwo() throws Exception {
		// Mode 1 lets the computer play red; in mode 2 red is a person, so its dice is tapped.
		// Either way 53+4 brings the fourth pawn to 57.
		for (int mode = 1; mode <= 2; mode++) {
			play(mode);
			Pawns red = GameScreen.redPawns;
			put(red.child1, 57);
			put(red.child2, 57);
			put(red.child3, 57);
			red.winCounter = 3;
			put(red.child4, 53);
			rolls(4);
			DiceChanceSelection.changeTurnsPawns("");
			if (mode == 2)
				roll(red);
			GdxTestSupport.advance(3);
			assertEquals(4, red.winCounter);
			assertEquals(mode == 1, GameScreen.youlose.isVisible());
			assertEquals(mode == 2, GameScreen.p2win.isVisible());
			assertFalse(GameScreen.p3win.isVisible() || GameScreen.youwin.isVisible());
		}
	}
}

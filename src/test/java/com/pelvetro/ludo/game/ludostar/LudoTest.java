package com.pelvetro.ludo.game.ludostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;

/** The Ludo jobs, each run from the launcher through the main menu as a person plays them (no ads object). */
public class LudoTest {

	@After
	public void tearDown() throws Exception {
		restore();
	}

	// ---- helpers, shared with LudoRulesTest ----

	/** Puts back the static state the tests change. */
	static void restore() throws Exception {
		// Puts back what rolls(), the ads test and the sound button change.
		LudoStar.adsObj = null;
		LudoStar.isMuted = false;
		setRandom(new Random());
	}

	/** Starts the game and opens mode 1 (Computer) or 2..4 (Local, then the player count) from the menu. */
	static void play(int mode) {
		GdxTestSupport.startGame();
		// what GameScreen.reset() leaves, as after any earlier game
		GameScreen.currentColor = 1;
		GameScreen.isFirstRollDone = false;
		// Waits up to 600 frames, 10 s of game time, for the menu to appear.
		for (int frame = 0; frame < 600 && !(LudoStar.gameObj.getScreen() instanceof MainScreen); frame++)
			GdxTestSupport.advance(1 / 60f);
		if (mode == 1) {
			touchAt(129, 450);
		} else {
			touchAt(364, 450);
			// The 2, 3 and 4 player buttons, left to right.
			touchAt(new float[] { 134, 242, 349 }[mode - 2], 381);
		}
		assertTrue(LudoStar.gameObj.getScreen() instanceof GameScreen);
		assertEquals(mode, GameScreen.gameMode);
	}

	static Stage stage() {
		// GdxTestSupport's MockInput keeps the stage each screen installs.
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** A person's tap at a point of the 480x800 world: whatever is touchable there gets it. */
	static Actor touchAt(float x, float y) {
		// Unlike GdxTestSupport.tap, only a touchable actor at the point is hit, so a covered or
		// disabled one is missed.
		Actor hit = stage().hit(x, y, true);
		if (hit != null)
			GdxTestSupport.tap(hit);
		return hit;
	}

	/** A tap at the actor's centre; returns what took it. */
	static Actor touch(Actor actor) {
		Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return touchAt(c.x, c.y);
	}

	/** Loads the dice: the next rolls come out as these faces (diceRotated draws 4..6 before a pawn is out). */
	static void rolls(final int... faces) throws Exception {
		setRandom(new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				// A bound of 3 draws faces 4..6, and any other bound draws 1..6 from 0. Face 6
				// gives 5 for bound 6 and 2 for bound 3. Rolling more often than faces were loaded
				// throws ArrayIndexOutOfBoundsException.
				return faces[next++] - (bound == 3 ? 4 : 1);
			}
		});
	}

	private static void setRandom(Random random) throws Exception {
		// rnd is static, hence the null owner.
		Field rnd = GameScreen.class.getDeclaredField("rnd");
		rnd.setAccessible(true);
		rnd.set(null, random);
	}

	/** Touches the colour's dice and lets the 0.4 s roll settle. */
	static void roll(Pawns pawns) {
		assertSame(pawns.imgDiceColour, touch(pawns.imgDiceColour));
		// Half a second covers the 0.4 s roll.
		GdxTestSupport.advance(.5f);
	}

	/** Sets a pawn on its route at the given path, as if it had walked there. */
	static void put(MyImage pawn, int path) {
		pawn.path = path;
		// path counts from 1, so its cell is alPath[path - 1]; -1 means the yard.
		pawn.setPosition(pawn.alPath.get(path - 1).x, pawn.alPath.get(path - 1).y);
		// Marks the colour as having a pawn out, as bringing one out would.
		pawn.parent.isParentActive = true;
	}

	static void assertAt(MyImage pawn, int path) {
		assertEquals(path, pawn.path);
		assertEquals(pawn.alPath.get(path - 1), new Vector2(pawn.getX(), pawn.getY()));
	}

	/** Whether the pawn sits in its colour's 188x188 yard, where the turn marker covers it. */
	static boolean inYard(MyImage pawn) {
		// mainId 1 and 2 sit at x 6, 3 and 4 at x 288; 1 and 4 at y 205, 2 and 3 at y 489.
		float x = pawn.parent.mainId <= 2 ? 6 : 288, y = pawn.parent.mainId == 1 || pawn.parent.mainId == 4 ? 205 : 489;
		return pawn.path == -1 && pawn.getX() >= x && pawn.getX() + 31 <= x + 188 && pawn.getY() >= y
				&& pawn.getY() + 31 <= y + 188;
	}

	private static String texture(Image image) {
		// Any drawable other than these two throws ClassCastException.
		Texture t = image.getDrawable() instanceof SpriteDrawable
				? ((SpriteDrawable) image.getDrawable()).getSprite().getTexture()
				: ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
		return ((FileTextureData) t.getTextureData()).getFileHandle().path();
	}

	// ---- the jobs ----

	@Test
	public void againstTheComputerYellowRollsByTouchAndRedPlaysByItself() throws Exception {
		play(1);
		Pawns red = GameScreen.redPawns;
		// yellow 4 (no pawn can leave), red 6 (out onto its start cell) and 5 (its one pawn moves by itself)
		rolls(4, 6, 5);
		roll(GameScreen.yellowPawns);
		assertEquals(4, GameScreen.diceRealValue);
		GdxTestSupport.advance(6);
		assertAt(red.child1, 6);
		assertEquals(5, GameScreen.diceRealValue);
		assertEquals(1, GameScreen.currentColor);
		// After red's turn, yellow's dice takes taps again.
		assertSame(GameScreen.yellowPawns.imgDiceColour, touch(GameScreen.yellowPawns.imgDiceColour));
	}

	@Test
	public void turnsRotateAndOnlyTheCurrentColoursDiceAnswers() throws Exception {
		// The order of turns for 2, 3 and 4 players, ending back on yellow.
		int[][] orders = { { 1, 3, 1 }, { 1, 2, 3, 1 }, { 1, 2, 3, 4, 1 } };
		for (int mode = 2; mode <= 4; mode++) {
			int[] order = orders[mode - 2];
			play(mode);
			rolls(4, 4, 4, 4);
			Pawns[] colours = { GameScreen.yellowPawns, GameScreen.greenPawns, GameScreen.redPawns, GameScreen.bluePawns };
			for (int turn = 0; turn < order.length - 1; turn++) {
				assertEquals(order[turn], GameScreen.currentColor);
				// Dice of colours still to come must not take a tap.
				for (int next = turn + 1; next < order.length - 1; next++) {
					Pawns other = colours[order[next] - 1];
					assertNotSame(other.imgDiceColour, touch(other.imgDiceColour));
				}
				roll(colours[order[turn] - 1]);
				// 1.2 s lets a turn with no move pass on.
				GdxTestSupport.advance(1.2f);
			}
			assertEquals(1, GameScreen.currentColor);
		}
	}

	@Test
	public void aSixBringsAPawnOutAndALoneMovablePawnMovesByItself() throws Exception {
		play(2);
		Pawns yellow = GameScreen.yellowPawns;
		rolls(6, 3);
		roll(yellow);
		assertSame(yellow.child2, touch(yellow.child2));
		GdxTestSupport.advance(.5f);
		assertAt(yellow.child2, 1);
		assertTrue(inYard(yellow.child1));
		// the six rolls again
		assertEquals(1, GameScreen.currentColor);
		roll(yellow);
		GdxTestSupport.advance(1);
		// 1 + 3: the only pawn out moves without a tap.
		assertAt(yellow.child2, 4);
		GdxTestSupport.advance(.7f);
		assertEquals(3, GameScreen.currentColor);
	}

	@Test
	public void aCaptureSendsThePawnHomeAndSharedCellsFanOut() throws Exception {
		play(2);
		MyImage y1 = GameScreen.yellowPawns.child1, y2 = GameScreen.yellowPawns.child2;
		MyImage r1 = GameScreen.redPawns.child1, r2 = GameScreen.redPawns.child2;
		put(y1, 10);
		put(y2, 11);
		put(r1, 39); // yellow's path 13
		put(r2, 40); // yellow's path 14, a safe cell
		rolls(3, 3);
		roll(GameScreen.yellowPawns);
		touch(y1);
		GdxTestSupport.advance(4);
		assertAt(y1, 13);
		assertTrue(inYard(r1));
		// the capture rolls again
		assertEquals(1, GameScreen.currentColor);
		roll(GameScreen.yellowPawns);
		touch(y2);
		GdxTestSupport.advance(1);
		assertEquals(14, y2.path);
		assertEquals(40, r2.path);
		// Pawns of two colours on a safe cell both shrink to 0.75 and spread more than 10 apart
		// vertically.
		assertEquals(.75f, y2.getScaleX(), 1e-6);
		assertEquals(.75f, r2.getScaleX(), 1e-6);
		assertTrue(Math.abs(y2.getY() - r2.getY()) > 10);
	}

	@Test
	public void theFourthPawnHomeWinsAndTheResultPanelLeadsOn() throws Exception {
		play(1);
		Pawns yellow = GameScreen.yellowPawns;
		put(yellow.child1, 57);
		put(yellow.child2, 57);
		put(yellow.child3, 57);
		yellow.winCounter = 3;
		put(yellow.child4, 53);
		rolls(4);
		roll(yellow);
		GdxTestSupport.advance(2);
		assertEquals(4, yellow.winCounter);
		assertTrue(GameScreen.youwin.isVisible());
		assertFalse(GameScreen.youlose.isVisible());

		touch(GameScreen.imgPlayagain);
		assertTrue(LudoStar.gameObj.getScreen() instanceof GameScreen);
		assertEquals(1, GameScreen.gameMode);
		assertEquals(0, GameScreen.yellowPawns.winCounter);
		assertEquals(-1, GameScreen.yellowPawns.child1.path);
		assertFalse(GameScreen.youwin.isVisible());

		// Reopens the result panel directly to reach its home button.
		GameResult.winPannel(GameScreen.yellowPawns.child1);
		GdxTestSupport.advance(1);
		touch(GameScreen.imgHome);
		assertTrue(LudoStar.gameObj.getScreen() instanceof MainScreen);
	}

	@Test
	public void escapeOpensTheQuitPanelNoResumesYesLeavesForTheMenu() throws Exception {
		play(2);
		rolls(4);
		roll(GameScreen.yellowPawns);
		GdxTestSupport.advance(1.2f);
		assertEquals(3, GameScreen.currentColor);

		stage().keyDown(Input.Keys.ESCAPE);
		// Escape stops the game until the quit panel is answered.
		assertFalse(GameScreen.isGameRunning);
		assertNotNull(touch(GameScreen.imgQuitNo));
		assertTrue(GameScreen.isGameRunning);
		assertEquals(0, GameScreen.groupQuit.getChildren().size);

		stage().keyDown(Input.Keys.ESCAPE);
		touch(GameScreen.imgQuitYes);
		assertTrue(LudoStar.gameObj.getScreen() instanceof MainScreen);
		// the next game starts with yellow
		touchAt(364, 450);
		touchAt(134, 381);
		assertEquals(1, GameScreen.currentColor);
	}

	@Test
	public void theSoundButtonMutesAndUnmutes() {
		play(1);
		// The sound button sits at 240,780 on the game screen.
		Image sound = (Image) touchAt(240, 780);
		assertTrue(LudoStar.isMuted);
		assertEquals("gameplay/music_off.png", texture(sound));
		touchAt(240, 780);
		assertFalse(LudoStar.isMuted);
		assertEquals("gameplay/music_on.png", texture(sound));
	}

	@Test
	public void theVideoButtonShowsOnlyWhenTheAdsObjectHasAVideo() throws Exception {
		play(1);
		// With no ads object the video button stays hidden.
		expireTimers();
		assertFalse(GameScreen.rewardRetry.isVisible());

		play(1);
		AerservAds ads = mock(AerservAds.class);
		when(ads.isRewardVideoLoaded()).thenReturn(true);
		LudoStar.adsObj = ads;
		expireTimers();
		assertTrue(GameScreen.rewardRetry.isVisible());
		touch(GameScreen.rewardRetry);
		verify(ads).showRewardVideo();
		assertFalse(GameScreen.rewardRetry.isVisible());
	}

	/** Brings the game's real-time libGDX timers past their 60 s first run, then runs what they posted. */
	@SuppressWarnings("unchecked")
	private static void expireTimers() throws Exception {
		// Reaches into libGDX's private timer list and moves every timer 61 s earlier, past its 60
		// s first run.
		Field thread = Timer.class.getDeclaredField("thread");
		thread.setAccessible(true);
		Object timerThread = thread.get(null);
		Field instances = timerThread.getClass().getDeclaredField("instances");
		instances.setAccessible(true);
		for (Timer timer : (Array<Timer>) instances.get(timerThread))
			timer.delay(-61000);
		// a new task wakes the timer thread
		Timer.post(new Timer.Task() {
			@Override
			public void run() {
			}
		});
		// One real second for the timer thread to run what is due.
		GdxTestSupport.waitTimers(1);
	}
}

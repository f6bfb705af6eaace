/*
 * Drives the game's start and its main menu through headless frames and synthetic taps. menu()
 * starts a fresh game and advances frames until the loading screen gives way to a MainScreen, and
 * tapAt hit-tests that menu's stage at a world point and taps the actor found there. The tests
 * check which screen each button opens, that a menu left behind has emptied its stage and released
 * its background, that the local-player panel blocks and then restores the buttons under it, that
 * back and escape call exit, and that share, like and privacy reach the ads object and Gdx.net.
 * Static state such as GameScreen.gameMode, Gdx.app, Gdx.net and LudoStar.adsObj is shared by all
 * tests, so each test that swaps one restores it in a finally block.
 */
package com.pelvetro.ludo.game.ludostar.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pelvetro.ludo.game.ludostar.AerservAds;
import com.pelvetro.ludo.game.ludostar.GdxTestSupport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.tictac.screens.MainMenuScreen;

/** The start and the main menu, run as the desktop launcher joins them. */
public class MainMenuTest {
	// centres of the menu's buttons in its 480x800 world
	private static final float[] COMPUTER = { 129, 450 }, LOCAL = { 364, 450 }, CLOSE = { 398, 534 };

	/**
	 * Reads the live screen of the launcher's static game each time, because every tap can replace
	 * it.
	 */
	private static Screen screen() {
		return LudoStar.gameObj.getScreen();
	}

	/** A new game, run until its loading screen hands over to the menu (bounded). */
	private static MainScreen menu() {
		// Each call builds a new game, so each menu() result is a different MainScreen from the
		// one before.
		GdxTestSupport.startGame();
		// The loop is bounded at 600 frames of 1/60 s, ten seconds of game time; if loading never
		// finishes, the cast on return fails instead of the test hanging.
		for (int frame = 0; frame < 600 && !(screen() instanceof MainScreen); frame++)
			GdxTestSupport.advance(1 / 60f);
		// gameMode is static and outlives earlier games, so setting it to -1 makes the later
		// gameMode checks prove that the tap set it.
		GameScreen.gameMode = -1;
		return (MainScreen) screen();
	}

	private static void tapAt(MainScreen menu, float x, float y) {
		// With touchable set to true, hit skips actors that do not take touches, so a covered or
		// disabled button makes the assertion below fail.
		Actor actor = menu.stage.hit(x, y, true);
		assertNotNull("nothing to tap at " + x + "," + y, actor);
		GdxTestSupport.tap(actor);
	}

	@Test
	public void startFillsTheLoadingBarThenShowsTheMenu() {
		GdxTestSupport.startGame();
		assertTrue(screen() instanceof LoadingScreen);
		// One second in, the bar is still filling, so the loading screen must still be shown.
		GdxTestSupport.advance(1);
		assertTrue(screen() instanceof LoadingScreen);
		// Seven seconds in total is enough for the hand-over to the menu.
		GdxTestSupport.advance(6);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void theMenuOpensEachGame() {
		MainScreen left = menu();
		tapAt(left, COMPUTER[0], COMPUTER[1]);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(1, GameScreen.gameMode);
		assertEquals(0, GameScreen.rotation);
		// the menu left behind has freed its stage and background
		assertEquals(0, left.stage.getActors().size);
		// The private "bg" field is read by reflection; a texture handle of 0 is what the test
		// takes as released.
		assertEquals(0, GdxTestSupport.<Texture>field(left, "bg").getTextureObjectHandle());

		// X centres of the 2-, 3- and 4-player buttons, all at y 381, indexed by players - 2: two
		// players tap 134, four tap 349.
		float[] playerButtonX = { 134, 242, 349 };
		for (int players = 2; players <= 4; players++) {
			MainScreen menu = menu();
			tapAt(menu, LOCAL[0], LOCAL[1]);
			tapAt(menu, playerButtonX[players - 2], 381);
			assertTrue(screen() instanceof GameScreen);
			assertEquals(players, GameScreen.gameMode);
		}

		// The three game buttons lie along y 255: the left opens the marbles menu, the right the
		// checkers MainScreen and the centre tic-tac-toe.
		tapAt(menu(), 79, 255);
		assertTrue(screen() instanceof marbles.MenuScreen);
		tapAt(menu(), 399, 255);
		assertTrue(screen() instanceof free.screen.MainScreen);
		tapAt(menu(), 240, 255);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void closingThePlayerPanelMakesTheMenuTouchableAgain() {
		MainScreen menu = menu();
		tapAt(menu, LOCAL[0], LOCAL[1]);
		// While the panel is open, nothing touchable is found at the computer button.
		assertNull(menu.stage.hit(COMPUTER[0], COMPUTER[1], true));
		tapAt(menu, CLOSE[0], CLOSE[1]);
		assertEquals(0, MainScreen.groupPannel.getChildren().size);
		assertNotNull(menu.stage.hit(COMPUTER[0], COMPUTER[1], true));
		// opened again, the panel is built anew, once
		tapAt(menu, LOCAL[0], LOCAL[1]);
		// Six children after reopening shows that the panel's actors are added once rather than
		// piled onto the earlier ones.
		assertEquals(6, MainScreen.groupPannel.getChildren().size);
	}

	@Test
	public void backAndEscapeOnTheMenuExit() {
		MainScreen menu = menu();
		Application app = Gdx.app;
		// The spy wraps the real application so that calls to exit are recorded, and the finally
		// block puts the original back for later tests.
		Gdx.app = spy(app);
		try {
			menu.stage.keyDown(Input.Keys.ESCAPE);
			menu.stage.keyDown(Input.Keys.BACK);
			verify(Gdx.app, times(2)).exit();
		} finally {
			Gdx.app = app;
		}
	}

	@Test
	public void shareCallsTheAdsObjectAndLikeAndPrivacyOpenItsAddresses() {
		MainScreen menu = menu();
		AerservAds ads = mock(AerservAds.class);
		// The mock returns fixed addresses, so the openURI checks below can match them exactly.
		when(ads.getRateIt()).thenReturn("https://rate.example");
		when(ads.getPrivacyURL()).thenReturn("https://privacy.example");
		Net net = Gdx.net;
		LudoStar.adsObj = ads;
		Gdx.net = mock(Net.class);
		try {
			tapAt(menu, 398, 150);
			verify(ads).shareIt();
			tapAt(menu, 83, 150);
			verify(Gdx.net).openURI("https://rate.example");
			tapAt(menu, 240, 150);
			verify(Gdx.net).openURI("https://privacy.example");
		} finally {
			// Both statics are reset so that later tests do not run against the mocks.
			LudoStar.adsObj = null;
			Gdx.net = net;
		}
	}
}

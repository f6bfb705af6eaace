/*
 * Runs tic-tac-toe as a player would. Before each test the game starts with a 480x800 window,
 * shows the collection's MainScreen and taps its tic-tac-toe button to reach MainMenuScreen.
 * Dialog buttons are found through the Label written on them and tapped at its centre; board moves
 * go through the current input processor's touchDown in window coordinates, with y counted from
 * the top, as real touches arrive. stage() reads whichever input processor is current, so the
 * helpers always act on the screen now shown, and handler() reaches into the TicTacToeScreen's
 * GamePlayHandler to count crosses and circles.
 */
package com.pelvetro.ludo.game.ludostar.tictac;

import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.advance;
import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.tap;
import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.waitTimers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pelvetro.ludo.game.ludostar.GdxTestSupport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;
import com.pelvetro.ludo.game.ludostar.tictac.screens.MainMenuScreen;
import com.pelvetro.ludo.game.ludostar.tictac.screens.TicTacToeScreen;

/** The tic-tac-toe jobs, each run from the launcher's game through the collection's main menu. */
public class TicTacToeTest {

    private LudoStar game;

    @Before
    public void startAtMainMenu() {
        game = GdxTestSupport.startGame();
        // A 480x800 window, as on the desktop.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 480;
            }

            @Override
            public int getHeight() {
                return 800;
            }
        };
        game.setScreen(new MainScreen());
        tap(stage().hit(240, 255, true)); // the tic-tac-toe button
        assertTrue(game.getScreen() instanceof MainMenuScreen);
    }

    @Test
    public void menuOpensEachDialogAndEscapeAsksToLeave() {
        // (240, 400) opens the single-player dialog and (240, 280) the two-player one, as the
        // labels checked after each tap show.
        tap(stage().hit(240, 400, true));
        assertNotNull(label("Single Player"));
        press("Cancel");
        assertNull(label("Single Player"));
        tap(stage().hit(240, 280, true));
        assertNotNull(label("Two Players"));
        press("Cancel");
        // Escape asks to leave; answering No closes the question and keeps the menu.
        stage().keyDown(Input.Keys.ESCAPE);
        press("No");
        assertNull(label("Leave Tic-Tac-Toe?"));
        // The menu is kept here so that its textures can be checked once it has been left.
        MainMenuScreen menu = (MainMenuScreen) game.getScreen();
        stage().keyDown(Input.Keys.ESCAPE);
        press("Yes");
        assertTrue(game.getScreen() instanceof MainScreen);
        // the menu left behind has freed its textures
        for (String loaded : new String[]{"tex", "title", "single", "multiplayer"})
            assertEquals(0, GdxTestSupport.<Texture>field(menu, loaded).getTextureObjectHandle());
    }

    @Test
    public void singlePlayerComputerAnswersAtTheChosenLevelAndHandsTheTurnBack() {
        tap(stage().hit(240, 400, true));
        press("Medium");
        assertNotNull(label("Medium"));
        touchCell(4);
        // The computer now has the turn, so this touch is refused and only one cross stands.
        touchCell(0); // the computer's turn: not taken
        assertEquals(1, handler().getCrosses().size());
        // The computer's answer comes from a timer, so the test waits on timers until the circle
        // appears.
        waitComputer(1);
        advance(0.1f);
        assertNotNull(label("Turn: You"));
    }

    @Test
    public void twoPlayersTakeTurnsOnTheTouchedCells() {
        startTwoPlayers();
        touchCell(0);
        touchCell(8);
        touchCell(6);
        advance(0.1f);
        assertEquals(2, handler().getCrosses().size());
        assertEquals(1, handler().getCircles().size());
        // The second cross is on cell 6, centred at (120, 530), and is stored at (70, 480), 50
        // left of and below that centre; the circle on cell 8, centred at x 360, is likewise at
        // 310.
        assertEquals(70, handler().getCrosses().get(1).getPositionX(), 0);
        assertEquals(480, handler().getCrosses().get(1).getPositionY(), 0);
        assertEquals(310, handler().getCircles().get(0).getPositionX(), 0);
        assertNotNull(label("Turn: Player 2"));
    }

    @Test
    public void restartClearsBoardAndCancelsComputerAndBackReturnsToMenu() {
        tap(stage().hit(240, 400, true));
        press("Easy");
        touchCell(4);
        tap(stage().hit(420, 770, true)); // restart
        // Running the timers for one second would let a computer answer scheduled before the
        // restart fire; the empty board shows that it was cancelled.
        waitTimers(1);
        advance(0.1f);
        assertEquals(0, handler().getCrosses().size() + handler().getCircles().size());
        assertNotNull(label("Turn: You"));
        TicTacToeScreen left = screen();
        tap(stage().hit(60, 770, true)); // back
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // the game left behind has freed its background, images and font
        assertEquals(0, GdxTestSupport.<Stage>field(left, "bgStage").getActors().size);
        for (String loaded : new String[]{"bgTexture", "crossTexture", "verticalTexture"})
            assertEquals(0, GdxTestSupport.<Texture>field(left, loaded).getTextureObjectHandle());
        // The font is checked through the texture of its region, which must also have handle 0.
        assertEquals(0, GdxTestSupport.<BitmapFont>field(left, "bitmapFont").getRegion().getTexture().getTextureObjectHandle());
    }

    @Test
    public void touchOnTakenCellOrOutsideBoardPlacesNothing() {
        startTwoPlayers();
        touchCell(4);
        touchCell(4);
        // (30, 400) lies left of the board, and window y 600 and 150 map to world y 200 and 650,
        // below and above the cell rows centred at 290 to 530.
        touch(30, 400);
        touch(240, 600);
        touch(240, 150);
        advance(0.1f);
        assertEquals(1, handler().getCrosses().size());
        assertEquals(0, handler().getCircles().size());
        assertNotNull(label("Turn: Player 2"));
    }

    private void startTwoPlayers() {
        tap(stage().hit(240, 280, true));
        press("Start");
        assertTrue(game.getScreen() instanceof TicTacToeScreen);
    }

    /** A touch in the window at the centre of a cell (0..8, row by row from the board's lower left). */
    private void touchCell(int cell) {
        // Window y counts down from the top, so the world y is subtracted from 800: cell 4 at
        // world (240, 410) is touched at window (240, 390).
        touch(120 + cell % 3 * 120, 800 - (290 + cell / 3 * 120));
    }

    private void touch(int x, int y) {
        Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
    }

    private TicTacToeScreen screen() {
        return (TicTacToeScreen) game.getScreen();
    }

    private GamePlayHandler handler() {
        return screen().gamePlayHandler;
    }

    private void waitComputer(int circles) {
        // Polls at most 50 times 0.1 s, five seconds of timer time, and stops as soon as enough
        // circles exist; the assertion then reports a computer that never answered.
        for (int i = 0; i < 50 && handler().getCircles().size() < circles; i++)
            waitTimers(0.1f);
        assertEquals(circles, handler().getCircles().size());
    }

    private Stage stage() {
        Object processor = Gdx.input.getInputProcessor();
        // When the screen uses a multiplexer, its first processor is the stage; in either case a
        // processor of another type makes the cast throw.
        if (processor instanceof InputMultiplexer)
            processor = ((InputMultiplexer) processor).getProcessors().get(0);
        return (Stage) processor;
    }

    /** Touches the button a text is written on, where a person would. */
    private void press(String text) {
        Label label = label(text);
        // The tap goes to whatever touchable actor is hit at the label's centre, so a text whose
        // button is covered fails to press.
        tap(stage().hit(label.getX() + label.getWidth() / 2, label.getY() + label.getHeight() / 2, true));
    }

    private Label label(String text) {
        return find(stage().getRoot(), text);
    }

    /**
     * Depth-first search in child order that returns the first Label with exactly this text, or
     * null when none matches, which label() callers use to check that a dialog has closed.
     */
    private Label find(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text))
                return (Label) actor;
            Label inside = actor instanceof Group ? find((Group) actor, text) : null;
            if (inside != null)
                return inside;
        }
        return null;
    }
}

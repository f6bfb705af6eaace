/*
 * Provides the helpers PegRulesTest uses and runs end-to-end tests of the level carousel, Escape,
 * a single jump, the clock, undo and game over. A cell is found by scanning gameArray in row order
 * and using the running count as an index into pegImages or the children of groupEmptyPeg, so the
 * helpers depend on those lists following board order. A jump is played as a player would: tap the
 * peg, tap the mark drawn on the target hole's base, then advance 0.6 s. MenuScreen.count,
 * PegDrawLogic.countLevel and GameScreen.undoList are static, so every test starts through
 * startGame.
 */
package marbles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvetro.ludo.game.ludostar.GdxTestSupport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;

/** The peg-solitaire jobs, each run from the launcher through the main menu (no ads object). */
public class PegTest {
    /** The moves of STANDARD that leave 26 pegs and no jump: {from row, from column, to row, to column}. */
    static final int[][] DEAD_END = {{2, 4, 4, 4}, {5, 4, 3, 4}, {4, 2, 4, 4}, {4, 5, 4, 3}, {4, 7, 4, 5}, {7, 4, 5, 4}};

    static Screen screen() {
        return LudoStar.gameObj.getScreen();
    }

    /** A new game, with no undo history left from an earlier test. */
    static void startGame() {
        GdxTestSupport.startGame();
        // undoList is static and outlives the GameScreen. Clearing it stops moves from an earlier
        // test from being undone here.
        GameScreen.undoList.clear();
    }

    /** A new game, through the loading screen and the main menu's peg button, with the carousel on level. */
    static MenuScreen levelMenu(int level) throws Exception {
        startGame();
        // Waits up to 600 frames, ten seconds of game time, for the main menu. If it never
        // arrives, the cast in play or the menu tap fails.
        for (int frame = 0; frame < 600 && !(screen() instanceof MainScreen); frame++)
            GdxTestSupport.advance(1 / 60f);
        // Sets the carousel's level before the peg button builds the menu.
        MenuScreen.count = level;
        // Reads the main screen's private stage by reflection and taps the touchable actor at (79,
        // 255), the peg button.
        GdxTestSupport.tap(GdxTestSupport.<Stage>field(screen(), "stage").hit(79, 255, true));
        return (MenuScreen) screen();
    }

    /** The level opened with the menu's Play button. */
    static GameScreen play(int level) throws Exception {
        GdxTestSupport.tap(levelMenu(level).playBtn);
        // One frame so the game screen is current before it is returned.
        GdxTestSupport.advance(1 / 60f);
        return (GameScreen) screen();
    }

    /** The peg image on a cell: pegImages follow the pegs in row order. */
    static Image peg(GameScreen game, int row, int column) {
        // A lowest of 1 counts only cells holding 1, which matches pegImages.
        return game.pegDrawLogicObj.pegImages.get(index(game, row, column, 1));
    }

    /** The empty base drawn under a cell (bases come first in groupEmptyPeg, in row order). */
    static Actor base(GameScreen game, int row, int column) {
        // A lowest of 0 counts every cell holding 0 or 1, one base each.
        return game.pegDrawLogicObj.groupEmptyPeg.getChildren().get(index(game, row, column, 0));
    }

    /**
     * Gives the position of the cell among cells whose value lies between lowest and 1, scanning
     * row by row. With lowest 1 and pegs on 2,3, 2,4 and 2,5 as the first pegs, cell 2,4 gives 1.
     * A cell outside the range throws an AssertionError.
     */
    private static int index(GameScreen game, int row, int column, int lowest) {
        int index = 0;
        for (int r = 0; r < 9; r++)
            for (int c = 0; c < 9; c++)
                if (game.gameArray[r][c] >= lowest && game.gameArray[r][c] <= 1) {
                    if (r == row && c == column)
                        return index;
                    index++;
                }
        throw new AssertionError("nothing on " + row + "," + column);
    }

    /** The images of a group drawn with the given texture. */
    static List<Actor> images(Group group, Texture texture) {
        List<Actor> found = new ArrayList<>();
        // Textures are compared by identity. Images drawn any other way, and non-Image actors, are
        // skipped.
        for (Actor actor : group.getChildren())
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == texture)
                found.add(actor);
        return found;
    }

    static List<Actor> marks(GameScreen game) {
        // Marks are emptyPoint images placed in the same group as the bases.
        return images(game.pegDrawLogicObj.groupEmptyPeg, LoadAssets.emptyPoint);
    }

    static boolean at(Actor actor, Actor other) {
        // Within 5 units on both axes counts as the same spot, which allows small offsets between
        // a mark and its base.
        return Math.abs(actor.getX() - other.getX()) < 5 && Math.abs(actor.getY() - other.getY()) < 5;
    }

    /** Touches the peg on one cell, then the mark on the hole of the other, and lets the jump play. */
    static void jump(GameScreen game, int fromRow, int fromColumn, int toRow, int toColumn) {
        GdxTestSupport.tap(peg(game, fromRow, fromColumn));
        // The target's base is found after the tap, from the board as it stands.
        Actor hole = base(game, toRow, toColumn);
        for (Actor mark : marks(game))
            if (at(mark, hole)) {
                GdxTestSupport.tap(mark);
                GdxTestSupport.advance(0.6f);
                return;
            }
        // No mark on the target means the jump was not offered.
        fail("no mark on " + toRow + "," + toColumn);
    }

    static String pegCount(GameScreen game) {
        return game.remainingPegCount.getText().toString();
    }

    static int[][] copy(int[][] board) {
        // Each of the 9 rows is cloned, so later changes to gameArray leave the copy as it was.
        int[][] copy = new int[9][];
        for (int row = 0; row < 9; row++)
            copy[row] = board[row].clone();
        return copy;
    }

    @Test
    public void theCarouselTurnsBothWaysWrapsAndOpensTheShownLevel() throws Exception {
        MenuScreen menu = levelMenu(0);
        assertEquals("0", menu.front.getName());
        GdxTestSupport.tap(menu.btnLeft);
        GdxTestSupport.advance(0.5f);
        assertEquals("12", menu.front.getName());
        GdxTestSupport.tap(menu.btnRight);
        GdxTestSupport.advance(0.5f);
        GdxTestSupport.tap(menu.btnRight);
        GdxTestSupport.advance(0.5f);
        assertEquals("1", menu.front.getName());
        // one tap opens one game: the play button keeps one listener however the carousel turns
        assertEquals(1, menu.playBtn.getListeners().size);
        GdxTestSupport.tap(menu.front);
        assertEquals(1, PegDrawLogic.countLevel);
        assertArrayEquals(new GameMatrix().getLevelMatrix(1), ((GameScreen) screen()).gameArray);
        // the menu left behind has freed the level and button images it loaded
        for (Image loaded : new Image[]{menu.front, menu.frontRightRightRight, menu.playBtn})
            assertEquals(0, ((TextureRegionDrawable) loaded.getDrawable()).getRegion().getTexture().getTextureObjectHandle());

        // Level 5 turned right once opens level 6.
        menu = levelMenu(5);
        GdxTestSupport.tap(menu.btnRight);
        GdxTestSupport.advance(0.5f);
        GdxTestSupport.tap(menu.playBtn);
        assertTrue(screen() instanceof GameScreen);
        assertEquals(6, PegDrawLogic.countLevel);
    }

    @Test
    public void escapeOnTheLevelMenuAsksBeforeLeaving() throws Exception {
        MenuScreen menu = levelMenu(0);
        menu.MenuPlusLevelScreenStage.keyDown(Input.Keys.ESCAPE);
        assertSame(menu.MenuPlusLevelScreenStage, menu.exitPanelGroup.getStage());
        GdxTestSupport.tap(menu.noBtn);
        assertNull(menu.exitPanelGroup.getStage());
        assertSame(menu, screen());
        menu.MenuPlusLevelScreenStage.keyDown(Input.Keys.ESCAPE);
        GdxTestSupport.tap(menu.yesBtn);
        assertTrue(screen() instanceof MainScreen);
    }

    @Test
    public void touchingAPegMarksItsJumpAndTheJumpTakesTheJumpedPeg() throws Exception {
        // Level 0 starts with 32 pegs. Touching 2,4 rings that peg and marks only 4,4, and the
        // jump empties 2,4 and 3,4.
        GameScreen game = play(0);
        assertEquals("32", pegCount(game));
        String time = game.time.getText().toString();
        Image peg = peg(game, 2, 4);
        GdxTestSupport.tap(peg);
        List<Actor> rings = images(game.pegDrawLogicObj.groupFullPeg, LoadAssets.fullPoint);
        assertEquals(1, rings.size());
        assertTrue(at(rings.get(0), peg));
        List<Actor> marks = marks(game);
        assertEquals(1, marks.size());
        assertTrue(at(marks.get(0), base(game, 4, 4)));

        GdxTestSupport.tap(marks.get(0));
        GdxTestSupport.advance(0.6f);
        assertEquals(0, game.gameArray[2][4]);
        assertEquals(0, game.gameArray[3][4]);
        assertEquals(1, game.gameArray[4][4]);
        assertEquals(31, game.pegDrawLogicObj.pegImages.size());
        assertEquals("31", pegCount(game));

        // the clock is wall time, shown as mm:ss
        GdxTestSupport.waitTimers(1.1f);
        // One frame lets the label show the new time.
        GdxTestSupport.advance(1 / 60f);
        assertNotEquals(time, game.time.getText().toString());
        assertTrue(game.time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void undoStepsBackUpToThreeMoves() throws Exception {
        GameScreen game = play(0);
        assertEquals(Touchable.disabled, game.undoImage.getTouchable());
        List<int[][]> boards = new ArrayList<>();
        for (int move = 0; move < 4; move++) {
            int[] m = DEAD_END[move];
            jump(game, m[0], m[1], m[2], m[3]);
            boards.add(copy(game.gameArray));
        }
        for (int undo = 1; undo <= 3; undo++) {
            GdxTestSupport.tap(game.undoImage);
            GdxTestSupport.advance(0.6f);
            assertArrayEquals(boards.get(3 - undo), game.gameArray);
            // The first undo gives 32 - 4 + 1 = 29 pegs.
            assertEquals("" + (32 - 4 + undo), pegCount(game));
        }
        assertEquals(Touchable.disabled, game.undoImage.getTouchable());
    }

    @Test
    public void noJumpLeftShowsGameOverThenRetryAndHome() throws Exception {
        GameScreen game = play(0);
        for (int round = 0; round < 2; round++) {
            for (int[] m : DEAD_END)
                jump(game, m[0], m[1], m[2], m[3]);
            assertSame(game.gameStage, game.gameoverGroupDialogBox.getStage());
            assertEquals("26", game.gameoverPegCountLabel.getText().toString());
            if (round == 0) {
                GdxTestSupport.tap(images(game.gameoverGroupDialogBox, LoadAssets.retryButtonTexture).get(0));
                assertNull(game.gameoverGroupDialogBox.getStage());
                assertArrayEquals(new GameMatrix().getLevelMatrix(0), game.gameArray);
                assertEquals("32", pegCount(game));
            }
        }
        GdxTestSupport.tap(images(game.gameoverGroupDialogBox, LoadAssets.homeButtonTexture).get(0));
        assertTrue(screen() instanceof MenuScreen);
    }

    @Test
    public void escapeDuringPlayReturnsToTheLevelMenu() throws Exception {
        GameScreen game = play(0);
        jump(game, 2, 4, 4, 4);
        // Escape after one move goes straight to the level menu and empties the undo history.
        game.gameStage.keyDown(Input.Keys.ESCAPE);
        assertTrue(screen() instanceof MenuScreen);
        assertTrue(GameScreen.undoList.isEmpty());
    }
}

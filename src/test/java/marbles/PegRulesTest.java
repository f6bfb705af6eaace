/*
 * Checks the peg-solitaire move rules by driving real screens in the running game. Each test opens
 * a level, touches pegs and marks through the helpers in PegTest (peg, base, marks, jump), then
 * reads gameArray, pegImages and the dialog groups. In gameArray, 1 is a peg and 0 an empty hole,
 * and the class rule treats 2 as no cell. The screen, countLevel and the undo list are static and
 * carry over between tests, so each test begins with PegTest.startGame.
 */
package marbles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static marbles.PegTest.base;
import static marbles.PegTest.jump;
import static marbles.PegTest.marks;
import static marbles.PegTest.peg;

import java.util.TreeSet;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.pelvetro.ludo.game.ludostar.GdxTestSupport;
import com.pelvetro.ludo.game.ludostar.LudoStar;

/** The move rules of both level families, the end of a game, and the thirteen start positions. */
public class PegRulesTest {
    /** The TRIANGLE moves that leave one peg: {from row, from column, to row, to column}. */
    private static final int[][] TRIANGLE_SOLUTION = {{4, 3, 2, 4}, {4, 5, 4, 3}, {2, 4, 4, 5}, {5, 3, 3, 4},
            {5, 6, 3, 5}, {6, 3, 4, 4}, {6, 4, 4, 5}, {3, 4, 5, 5}, {3, 5, 5, 6}, {6, 6, 4, 5}, {4, 5, 6, 4},
            {6, 5, 6, 3}, {6, 2, 6, 4}};

    /** The level opened as the menu opens it, in the running game. */
    private static GameScreen open(int level) {
        // The level is set before the GameScreen is constructed, as the menu does, so the new
        // screen opens this level.
        PegDrawLogic.countLevel = level;
        LudoStar.gameObj.setScreen(new GameScreen());
        // One frame of 1/60 s runs the new screen once before any of its actors are touched.
        GdxTestSupport.advance(1 / 60f);
        return (GameScreen) LudoStar.gameObj.getScreen();
    }

    /** Touches every peg in turn and lists each jump its marks offer, as "from>to" cells. */
    private static String jumpsOffered(GameScreen game) {
        // A TreeSet sorts the entries, so the joined string does not depend on tap order;
        // "2,4>4,4" sorts before "4,2>4,4".
        TreeSet<String> jumps = new TreeSet<>();
        for (int row = 0; row < 9; row++)
            for (int column = 0; column < 9; column++)
                if (game.gameArray[row][column] == 1) {
                    // The marks are read right after each tap, so every mark found is credited to
                    // this peg.
                    GdxTestSupport.tap(peg(game, row, column));
                    // A mark counts only when it lies within 5 units of an empty cell's base, as
                    // at checks, so marks over no empty cell are dropped.
                    for (Actor mark : marks(game))
                        for (int r = 0; r < 9; r++)
                            for (int c = 0; c < 9; c++)
                                if (game.gameArray[r][c] == 0 && PegTest.at(mark, base(game, r, c)))
                                    jumps.add(row + "," + column + ">" + r + "," + c);
                }
        return String.join(" ", jumps);
    }

    /**
     * Every orthogonal jump flips the parity of the peg count in all three classes of (row + column)
     * mod 3 and of (row - column) mod 3, so after pegs - 1 jumps the one peg left must sit on a cell
     * whose classes hold the start's parities, each flipped pegs - 1 times.
     */
    private static boolean oneLastPegPassesTheClassRule(int[][] start, int pegs) {
        // Slots 0 to 2 count pegs by (row + column) mod 3, and slots 3 to 5 count them by (row -
        // column) mod 3. Adding 9 keeps the difference non-negative, because row - column can
        // reach -8 and Java's % keeps the sign.
        int[] classes = new int[6];
        for (int row = 0; row < 9; row++)
            for (int column = 0; column < 9; column++)
                if (start[row][column] == 1) {
                    classes[(row + column) % 3]++;
                    classes[3 + (row - column + 9) % 3]++;
                }
        for (int row = 0; row < 9; row++)
            for (int column = 0; column < 9; column++) {
                // Cells holding 2 can never hold the last peg, so they start as non-matches.
                boolean matches = start[row][column] != 2;
                // A class holding 11 pegs at the start, with pegs = 32, ends at (11 + 31) % 2 = 0,
                // so the last cell must lie outside that class.
                for (int k = 0; k < 3; k++)
                    matches &= (classes[k] + pegs - 1) % 2 == ((row + column) % 3 == k ? 1 : 0)
                            && (classes[3 + k] + pegs - 1) % 2 == ((row - column + 9) % 3 == k ? 1 : 0);
                if (matches)
                    return true;
            }
        // If no cell fits, the start cannot be cleared down to one peg.
        return false;
    }

    /**
     * For all 13 levels, the box around the 75-unit bases must lie inside the board image, with
     * its centre within 25 units of the board's centre. A first jump must also exist and remove
     * exactly one peg.
     */
    @Test
    public void everyLevelSitsOnItsBoardImageWithALegalFirstJump() {
        PegTest.startGame();
        for (int level = 0; level < 13; level++) {
            GameScreen game = open(level);
            Actor board = game.boardImage;
            SnapshotArray<Actor> bases = game.pegDrawLogicObj.groupEmptyPeg.getChildren();
            // Each bound starts past its far edge, so the first base sets it.
            float left = 720, right = 0, bottom = 1280, top = 0;
            for (Actor cell : bases) {
                left = Math.min(left, cell.getX());
                right = Math.max(right, cell.getX() + 75);
                bottom = Math.min(bottom, cell.getY());
                top = Math.max(top, cell.getY() + 75);
            }
            String name = GameScreen.levelNames[level];
            assertTrue(name, left >= board.getX() && right <= board.getX() + board.getWidth());
            assertTrue(name, bottom >= board.getY() && top <= board.getY() + board.getHeight());
            assertEquals(name, board.getX() + board.getWidth() / 2, (left + right) / 2, 25);
            assertEquals(name, board.getY() + board.getHeight() / 2, (bottom + top) / 2, 25);

            int pegs = game.pegDrawLogicObj.pegImages.size();
            // At least one base must be empty, or no first jump could exist.
            assertTrue(name, pegs < bases.size);
            // checkGameStatus is true here and false once only one peg is left, as the solved test
            // shows.
            assertTrue(name, game.checkGameStatus());
            // The class rule assumes orthogonal jumps, so it is applied only to levels 0 to 5.
            if (level <= 5)
                assertTrue(name, oneLastPegPassesTheClassRule(game.gameArray, pegs));
            // Pegs are tapped in list order until one shows a mark. If none ever does, get runs
            // past the list's end and the test fails.
            for (int index = 0; marks(game).isEmpty(); index++)
                GdxTestSupport.tap(game.pegDrawLogicObj.pegImages.get(index));
            GdxTestSupport.tap(marks(game).get(0));
            GdxTestSupport.advance(0.6f);
            assertEquals(name, pegs - 1, game.pegDrawLogicObj.pegImages.size());
        }
    }

    /**
     * Level 0 offers only the four orthogonal jumps into 4,4. After 2,4>4,4 empties 2,4 and 3,4,
     * three jumps lead into 3,4.
     */
    @Test
    public void squareLevelsJumpAlongRowsAndColumnsOnly() {
        PegTest.startGame();
        GameScreen game = open(0);
        assertEquals("2,4>4,4 4,2>4,4 4,6>4,4 6,4>4,4", jumpsOffered(game));
        jump(game, 2, 4, 4, 4);
        assertEquals("3,2>3,4 3,6>3,4 5,4>3,4", jumpsOffered(game));
    }

    @Test
    public void offsetLevelsJumpAlongRowsAndDiagonals() {
        PegTest.startGame();
        GameScreen game = open(11);
        assertEquals("4,3>2,4 4,5>2,4", jumpsOffered(game));
        jump(game, 4, 3, 2, 4);
        assertEquals("4,5>4,3 5,5>3,4 6,2>4,3 6,4>4,3", jumpsOffered(game));
        // A deep copy, so the later jump does not change the snapshot.
        int[][] before = PegTest.copy(game.gameArray);
        // On this grid, the jump from 5,5 to 3,4 takes the peg on 4,4.
        jump(game, 5, 5, 3, 4);
        assertEquals(0, game.gameArray[5][5]);
        assertEquals(0, game.gameArray[4][4]);
        assertEquals(1, game.gameArray[3][4]);
        GdxTestSupport.tap(game.undoImage);
        GdxTestSupport.advance(0.6f);
        assertArrayEquals(before, game.gameArray);
    }

    /**
     * Neither dialog may appear before any of the 13 moves. After the last move, one peg remains,
     * the solved panel is on the stage and no game-over panel exists.
     */
    @Test
    public void oneLastPegShowsTheSolvedPanelAndHomeLeaves() {
        PegTest.startGame();
        GameScreen game = open(11);
        for (int[] m : TRIANGLE_SOLUTION) {
            assertNull(game.gameoverGroupDialogBox);
            assertNull(game.gameSolvedGroupDialogBox);
            jump(game, m[0], m[1], m[2], m[3]);
        }
        assertEquals(1, game.pegDrawLogicObj.pegImages.size());
        assertEquals("1", PegTest.pegCount(game));
        assertNull(game.gameoverGroupDialogBox);
        assertSame(game.gameStage, game.gameSolvedGroupDialogBox.getStage());
        assertFalse(game.checkGameStatus());
        GdxTestSupport.tap(PegTest.images(game.gameSolvedGroupDialogBox, LoadAssets.homeButtonTexture).get(0));
        assertTrue(LudoStar.gameObj.getScreen() instanceof MenuScreen);
        // Leaving through Home also empties the static undo history.
        assertTrue(GameScreen.undoList.isEmpty());
    }
}

/*
 * Holds the static checkers helpers that CheckersRulesTest also uses, and the tests of the
 * checkers screens. openCheckers starts the game, waits up to 600 frames for the collection's main
 * menu, replaces the checkers screens' static sounds with Mockito mocks so their playing can be
 * verified, and taps the checkers button; startGame then presses play, the number of players and a
 * difficulty. Every press goes through LudoStar.gameStage.hit, so only touchable actors respond,
 * and shown() names a picture by the file path of its texture. Squares are addressed as (col, row)
 * of Methods.initialMatrix, square turns them into stage points, and setBoard replaces the matrix
 * and redraws it.
 */
package free;

import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.advance;
import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.fire;
import static com.pelvetro.ludo.game.ludostar.GdxTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvetro.ludo.game.ludostar.GdxTestSupport;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.screen.GameScreen;
import free.screen.MainScreen;

/** The checkers jobs, each run from the launcher's game through the collection's main menu. */
public class CheckersTest {
	/**
	 * The mocks the tests verify against; openCheckers replaces them for each new game.
	 */
	static Sound music, select, win, lose, draw;

	/** A new game, from its loading screen through the main menu's checkers button. */
	static void openCheckers() {
		LudoStar game = GdxTestSupport.startGame();
		for (int frame = 0; frame < 600 && !(game.getScreen() instanceof com.pelvetro.ludo.game.ludostar.screen.MainScreen); frame++)
			advance(1 / 60f);
		// The chained assignment gives the menu's and the game screen's music the same mock.
		MainScreen.sound = GameScreen.sound = music = mock(Sound.class);
		GameScreen.select = select = mock(Sound.class);
		GameScreen.win = win = mock(Sound.class);
		GameScreen.lose = lose = mock(Sound.class);
		GameScreen.draw = draw = mock(Sound.class);
		GameScreen.queen = mock(Sound.class);
		GameScreen.move = GameScreen.cross = mock(Sound.class);
		// the main menu keeps its stage in a package-private field
		tap(GdxTestSupport.<Stage>field(game.getScreen(), "stage").hit(399, 255, true));
		assertTrue(game.getScreen() instanceof MainScreen);
	}

	/** Play, one or two players, then a difficulty: 0 easy, 1 medium, 2 expert. */
	static void startGame(boolean single, int difficulty) {
		openCheckers();
		// y 725 is play; single player is at 945 and two players at 765.
		press(360, 725);
		press(360, single ? 945 : 765);
		// Difficulty rows step 145 down from 755: 0 presses 755, 1 presses 610 and 2 presses 465.
		press(360, 755 - difficulty * 145);
		assertTrue(screen() instanceof GameScreen);
	}

	static Object screen() {
		return LudoStar.gameObj.getScreen();
	}

	static void press(float x, float y) {
		Actor actor = LudoStar.gameStage.hit(x, y, true);
		assertNotNull("nothing to press at " + x + "," + y, actor);
		tap(actor);
	}

	/** The image file shown by the touchable actor at x, y, or null. */
	static String shown(float x, float y) {
		Actor actor = LudoStar.gameStage.hit(x, y, true);
		// An empty point and an actor that is not an Image both give null.
		return actor instanceof Image ? path(actor) : null;
	}

	static String path(Actor image) {
		TextureRegionDrawable drawable = (TextureRegionDrawable) ((Image) image).getDrawable();
		// The casts expect a TextureRegionDrawable loaded from a file; any other drawable makes
		// them throw.
		return ((FileTextureData) drawable.getRegion().getTexture().getTextureData()).getFileHandle().path();
	}

	static float size() {
		// The side of a square in stage units, the game width shared by Methods.board squares,
		// which is 8 or 6 in these tests.
		return LudoStar.GAME_WIDTH / Methods.board;
	}

	/** The stage point at the middle of a board square. */
	static float[] square(int col, int row) {
		// The board's top edge is 850 on six squares and 880 on eight; row sets x from the left
		// edge at 20, and col sets y, with the highest col nearest the top: col 7, row 0 on the
		// eight board gives (20 + size/2, 880 + size/2).
		float top = Methods.board == 6 ? 850 : 880;
		return new float[] { 20 + row * size() + size() / 2, top - (Methods.board - 1 - col) * size() + size() / 2 };
	}

	static void touch(int col, int row) {
		float[] at = square(col, row);
		press(at[0], at[1]);
	}

	/** Moves the piece on one square to another through its move marker. */
	static void move(int col, int row, int toCol, int toRow) {
		touch(col, row);
		touch(toCol, toRow);
		advance(1);
	}

	/** Puts pieces on an empty board: triples of col, row, value. */
	static void setBoard(int... pieces) {
		// A fresh zeroed array of the current board size removes every earlier piece; setBoard(2,
		// 2, 2) alone leaves one white pawn at (2, 2), and a count not divisible by 3 throws.
		Methods.initialMatrix = new int[Methods.board][Methods.board];
		for (int i = 0; i < pieces.length; i += 3)
			Methods.initialMatrix[pieces[i]][pieces[i + 1]] = pieces[i + 2];
		// The pieces on the stage are rebuilt from the new matrix, so later touches find them.
		LudoStar.methods.drawMatrix();
	}

	static int count(int value) {
		int n = 0;
		for (int[] col : Methods.initialMatrix)
			for (int cell : col)
				if (cell == value)
					n++;
		return n;
	}

	/**
	 * A horizontal drag at a fixed y, as a finger moves a slider, sent as down, dragged and up
	 * events.
	 */
	static void drag(Actor actor, float x, float y, float toX) {
		fire(actor, InputEvent.Type.touchDown, x, y);
		fire(actor, InputEvent.Type.touchDragged, toX, y);
		fire(actor, InputEvent.Type.touchUp, toX, y);
	}

	@Test
	public void menuOpensPlayAndSettingsAndEscapeAsksToLeave() {
		openCheckers();
		// The menu loops its music at 0.7 and never plays it just once.
		verify(music).loop(0.7f);
		verify(music, never()).play(anyFloat());
		press(360, 725);
		assertEquals("checkers/panel/playerselection/single.png", shown(360, 945));
		// (360, 160) closes the player selection and brings the title back.
		press(360, 160);
		assertEquals("checkers/mainpage/title.png", shown(360, 945));
		press(360, 545);
		assertEquals("checkers/panel/setting/cancel.png", shown(665, 965));
		press(665, 965);
		assertNull(shown(665, 965));

		// Escape stops the music and asks to leave; (515, 495) answers no and (205, 495) yes.
		LudoStar.gameStage.keyDown(Input.Keys.ESCAPE);
		verify(music).stop();
		press(515, 495);
		assertEquals("checkers/mainpage/play.png", shown(360, 725));
		// with no music loaded, the back key still asks
		MainScreen.sound = null;
		LudoStar.gameStage.keyDown(Input.Keys.ESCAPE);
		press(205, 495);
		assertTrue(screen() instanceof com.pelvetro.ludo.game.ludostar.screen.MainScreen);
	}

	@Test
	public void settingsSlidersAndBoardSizeAreSavedAndUsed() {
		openCheckers();
		press(360, 545);
		Actor panel = LudoStar.gameStage.hit(360, 1100, true);
		// Dragging the music slider at y 835 to x 500 sets the music to 1 and saves it; the sound
		// slider at y 685 dragged to x 220 gives 0.2.
		drag(panel, 395, 835, 500);
		assertEquals(1f, LudoStar.MUSIC, 0.001f);
		assertEquals(1f, LudoStar.musicPreferences.getFloat("music"), 0.001f);
		drag(panel, 395, 685, 220);
		assertEquals(0.2f, MainScreen.volume, 0.001f);
		assertEquals(0.2f, LudoStar.soundPreferences.getFloat("sound"), 0.001f);
		verify(music).loop(MainScreen.volume);
		// (380, 565) picks the six-square board, saved under "board".
		press(380, 565);
		assertEquals(6, LudoStar.boardPref.getInteger("board"));
		press(665, 965);

		press(360, 725);
		press(360, 945);
		press(360, 755);
		assertEquals(6, Methods.initialMatrix.length);
		// The six board starts with six pieces of each colour.
		assertEquals(6, count(1));
		assertEquals(6, count(2));
		touch(1, 1);
		verify(select).play(LudoStar.MUSIC);
	}

	@Test
	public void playerSelectionPanels() {
		openCheckers();
		press(360, 725);
		press(360, 945);
		assertTrue(LudoStar.methods.machinePlay);
		assertEquals("checkers/panel/difficulty/easy.png", shown(360, 755));
		// (665, 855) closes the difficulty panel, so the player choice can be made again.
		press(665, 855);
		press(360, 765);
		assertFalse(LudoStar.methods.machinePlay);
		press(665, 855);
		assertEquals("checkers/panel/playerselection/multi.png", shown(360, 765));

		// The statistics fields are set before the panel opens, and the three checks read them
		// back from the labels at fixed points.
		LudoStar.MEDIUM3 = 5;
		LudoStar.EXPERT1 = 2;
		press(360, 565);
		assertEquals("5", ((Label) LudoStar.gameStage.hit(601, 701, true)).getText().toString());
		assertEquals("2", ((Label) LudoStar.gameStage.hit(271, 601, true)).getText().toString());
		assertEquals("0", ((Label) LudoStar.gameStage.hit(431, 801, true)).getText().toString());
		press(355, 195);

		// Opening and closing the help must leave the number of listeners on the stage's root as
		// it was.
		int listeners = LudoStar.gameStage.getRoot().getListeners().size;
		press(360, 385);
		Group rules = find("checkers/panel/helppoption/gamerules.png").getParent();
		Group howTo = find("checkers/panel/helppoption/howtoplay.png").getParent();
		assertTrue(rules.isVisible() && !howTo.isVisible());
		// The tabs at (530, 1155) and (190, 1155) show one page and hide the other.
		press(530, 1155);
		assertTrue(howTo.isVisible() && !rules.isVisible());
		press(190, 1155);
		assertTrue(rules.isVisible() && !howTo.isVisible());
		press(360, 155);
		assertNull(find("checkers/panel/helppoption/gamerule.png"));
		assertEquals(listeners, LudoStar.gameStage.getRoot().getListeners().size);

		press(360, 160);
		assertNull(find("checkers/panel/playerselection/single.png"));
	}

	static Actor find(String path) {
		return find(LudoStar.gameStage.getRoot(), path);
	}

	/**
	 * Depth-first search in child order for the first Image showing this file, or null if there is
	 * none.
	 */
	static Actor find(Group group, String path) {
		for (Actor child : group.getChildren()) {
			if (child instanceof Image && path(child).equals(path))
				return child;
			Actor inner = child instanceof Group ? find((Group) child, path) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	@Test
	public void difficultyStartsAGameOnTheChosenBoard() {
		startGame(true, 1);
		assertEquals(1, Methods.DIFFICULTY);
		// White pawns start on the low cols, black on the high ones.
		assertEquals("checkers/images/whitePawn.png", shown(square(2, 0)[0], square(2, 0)[1]));
		assertEquals("checkers/images/blackPawn.png", shown(square(5, 1)[0], square(5, 1)[1]));
		// At the start the top highlight is shown and the bottom one hidden.
		assertTrue(GameScreen.topHighlight.isVisible() && !GameScreen.botomHighlight.isVisible());
	}

	@Test
	public void singlePlayerMovesAndTheMachineAnswersAfterItsDelay() {
		startGame(true, 0);
		// A pawn on (2, 2) gets markers on both forward diagonals, (3, 3) and (3, 1).
		touch(2, 2);
		assertEquals("checkers/veg.png", shown(square(3, 3)[0], square(3, 3)[1]));
		assertEquals("checkers/veg.png", shown(square(3, 1)[0], square(3, 1)[1]));
		move(2, 2, 3, 3);
		assertEquals(2, Methods.initialMatrix[3][3]);
		assertEquals(0, Methods.initialMatrix[2][2]);
		// During the machine's turn, white's pieces cannot be touched.
		assertSame(Touchable.disabled, LudoStar.methods.objectMatrix[0][0].getTouchable());
		// Col 5 holds black's front pawns, so a single step changes exactly one of its rows.
		int[] before = Methods.initialMatrix[5].clone();
		advance(6);
		int moved = 0;
		for (int row = 0; row < 8; row++)
			if (before[row] != Methods.initialMatrix[5][row])
				moved++;
		assertEquals(1, moved);
		assertEquals(12, count(1));
		assertSame(Touchable.enabled, LudoStar.methods.objectMatrix[0][0].getTouchable());
		assertTrue(GameScreen.topHighlight.isVisible());
		// The clock counts down from 60, so a value above 54 after six seconds shows it started
		// again for white's turn.
		assertTrue(GameScreen.gameScreen.TIME > 54);

		// the next turn loads no new texture: the first loaded every image that a turn shows
		int textures = Texture.getNumManagedTextures();
		setBoard(1, 1, 2, 7, 7, 1);
		move(1, 1, 2, 2);
		advance(6);
		assertEquals(0, Methods.initialMatrix[7][7]);
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void twoPlayersTakeTurnsWithTheirMovablePiecesHighlighted() {
		startGame(false, 0);
		// White's four pawns on col 2 are the only pieces that can step at the start.
		assertHighlighted(2, 0, 2, 2, 2, 4, 2, 6);
		move(2, 2, 3, 3);
		assertHighlighted(5, 1, 5, 3, 5, 5, 5, 7);
		assertTrue(GameScreen.botomHighlight.isVisible() && !GameScreen.topHighlight.isVisible());
		// The time label sits at y 1220 during black's turn and at y 200 during white's.
		assertEquals(1220, GameScreen.gameScreen.timeLabel.getY(), 0);
		move(5, 5, 4, 4);
		assertEquals(1, Methods.initialMatrix[4][4]);
		// a capture is open for white, so only the capturing piece is marked
		assertHighlighted(3, 3);
		assertTrue(GameScreen.topHighlight.isVisible() && !GameScreen.botomHighlight.isVisible());
		assertEquals(200, GameScreen.gameScreen.timeLabel.getY(), 0);
	}

	static void assertHighlighted(int... squares) {
		assertEquals(squares.length / 2, LudoStar.methods.highlightArraylist.size());
		for (int i = 0; i < squares.length; i += 2) {
			float[] at = square(squares[i], squares[i + 1]);
			boolean found = false;
			for (Image image : LudoStar.methods.highlightArraylist)
				found |= image.getStage() != null && image.getX() + size() / 2 == at[0] && image.getY() + size() / 2 == at[1];
			assertTrue("no highlight on " + squares[i] + "," + squares[i + 1], found);
		}
	}

	@Test
	public void turnTimerCountsDownAndTimeUpRetryGoesOnAndHomeLeaves() {
		startGame(true, 0);
		GameScreen game = GameScreen.gameScreen;
		// The clock drops by one each second from 60: 3.1 seconds gives 57.
		advance(3.1f);
		assertEquals(57, game.TIME);
		assertEquals("57", game.timeLabel.getText().toString());
		// With 2 seconds left, 2.1 seconds runs it out: the times-up panel shows, the time label
		// leaves the stage and EASY2 rises to 1.
		game.TIME = 2;
		advance(2.1f);
		assertEquals("checkers/panel/gameover/lose/timesUp.png", shown(360, 1000));
		assertNull(game.timeLabel.getStage());
		assertEquals(1, LudoStar.EASY2);
		// Two more seconds leave the clock at 0 rather than below it.
		advance(2);
		assertEquals(0, game.TIME);
		// (515, 395) retries, setting the clock back to 60 and returning the label.
		press(515, 395);
		assertEquals(60, game.TIME);
		assertNotNull(game.timeLabel.getStage());
		advance(1.1f);
		assertEquals("59", game.timeLabel.getText().toString());
		// A second time-up is made the same way, and (205, 395) leads home.
		game.TIME = 1;
		advance(1.1f);
		press(205, 395);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void pauseStopsTheClockResumeGoesOnHomeLeaves() {
		startGame(true, 0);
		GameScreen game = GameScreen.gameScreen;
		// Both escape and back leave the game paused.
		LudoStar.gameStage.keyDown(Input.Keys.ESCAPE);
		LudoStar.gameStage.keyDown(Input.Keys.BACK);
		assertTrue(GameScreen.isPause);
		assertEquals("checkers/panel/pause/resume.png", shown(515, 495));
		// While paused the clock stays at 60.
		advance(2.5f);
		assertEquals(60, game.TIME);
		press(515, 495);
		assertFalse(GameScreen.isPause);
		assertNull(shown(515, 495));
		advance(1.1f);
		assertEquals(59, game.TIME);

		LudoStar.gameStage.keyDown(Input.Keys.BACK);
		press(205, 495);
		assertTrue(screen() instanceof MainScreen);
		// on the checkers menu, on the way home and on the menu again, never at full volume
		verify(music, times(3)).loop(0.7f);
		verify(music, never()).loop();
	}

	@Test
	public void winningCountsOnceAndHomeLeaves() {
		startGame(true, 0);
		// White (2, 2) jumps the only black piece at (3, 3); white (0, 0) is still on the board.
		setBoard(2, 2, 2, 3, 3, 1, 0, 0, 2);
		touch(2, 2);
		advance(1);
		assertEquals("checkers/panel/gameover/win/bg.png", shown(360, 1000));
		verify(win).play(LudoStar.MUSIC);
		// Six more seconds still count the win only once, in EASY3, and not as a tie in EASY2.
		advance(6);
		assertEquals(1, LudoStar.EASY3);
		assertEquals(0, LudoStar.EASY2);
		press(360, 295);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void losingCountsOnceAndRetryStartsAFreshGame() {
		startGame(true, 0);
		// After white steps to (3, 3), black (4, 4) jumps it to (2, 2), leaving white with no
		// pieces.
		setBoard(2, 2, 2, 4, 4, 1);
		move(2, 2, 3, 3);
		advance(6);
		assertEquals(0, count(2));
		assertEquals("checkers/panel/gameover/lose/bg.png", shown(360, 1000));
		verify(lose).play(LudoStar.MUSIC);
		verify(draw, never()).play(anyFloat());
		// A loss is counted once, in EASY1.
		assertEquals(1, LudoStar.EASY1);
		assertEquals(0, LudoStar.EASY2);
		press(515, 395);
		assertTrue(screen() instanceof GameScreen);
		assertTrue(LudoStar.methods.machinePlay);
		assertEquals(12, count(1));
		assertEquals(12, count(2));
		// A retry starts with notTie at 0 and the clock shown again.
		assertEquals(0, GameScreen.gameScreen.notTie);
		assertNotNull(GameScreen.gameScreen.timeLabel.getStage());
	}

	@Test
	public void aBlockedMachineShowsTheTieOnceAndCountsItOnce() {
		startGame(true, 0);
		// After white moves (2, 6) to (3, 7), black (1, 1) has no move: both forward squares hold
		// white pieces and jumps over them would leave the board.
		setBoard(1, 1, 1, 0, 0, 2, 0, 2, 2, 2, 6, 2);
		move(2, 6, 3, 7);
		advance(6);
		assertEquals("checkers/panel/gameover/tie/bg.png", shown(360, 1000));
		assertEquals(1, LudoStar.EASY2);
		verify(draw).play(LudoStar.MUSIC);
		press(205, 395);
		assertTrue(screen() instanceof MainScreen);
	}
}

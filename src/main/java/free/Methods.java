/*
 * Runs a checkers game on a libGDX scene graph and builds its menu panels. The static
 * initialMatrix holds the board as [col][row] codes: 0 empty, 1 black pawn, 2 white pawn, 3 black
 * king, 4 white king. drawMatrix turns that matrix into piece actors in gameGroup and refills the
 * static machineObject and playerObject lists, which the move checks, highlights and machine steps
 * then scan. A turn goes through player2Logic or player1Logic. A capture is animated, the matrix
 * is changed in the animation's callback, the pieces are redrawn and the method calls itself with
 * count 1 to look for a further capture; otherwise step indicators are shown, or in single-player
 * mode the machine's turn is scheduled after a random delay. moveMethod makes a machine step, and
 * the panel methods add Groups to the stage and save choices and results in preferences.
 */
package free;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.screen.GameScreen;
import free.screen.MainScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.pelvetro.ludo.game.ludostar.LudoStar.GAME_HEIGHT;
import static com.pelvetro.ludo.game.ludostar.LudoStar.GAME_WIDTH;
import static com.pelvetro.ludo.game.ludostar.LudoStar.MUSIC;

public class Methods {
    /**
     * Difficulty chosen on the difficulty panel, 0, 1 or 2. loseGroup and winGroup use it to pick
     * which of the easy, medium or expert counters to raise and save.
     */
    public static int DIFFICULTY;
    /**
     * Squares per side, set to 6, 8 or 10 by the selection panels. It sizes objectMatrix when an
     * instance is built and bounds every index check, so it must hold its final value before
     * construction and must match initialMatrix's dimensions.
     */
    public static int board;
    /**
     * While machinePlay is on, each white jump callback shifts these by 2 in the jump's column and
     * row direction. For example, an up-right jump adds 2 to both and an up-left jump adds 2 to X
     * and takes 2 from Y.
     */
    public static int machineInputX;
    public static int machineInputY;
    public Image currentImage;
    /**
     * ButtonIndicator targets created for the squares a selected piece may step to; each indicator
     * also receives this list.
     */
    public ArrayList<Image> indicatorList = new ArrayList<>();
    /**
     * Turn flags. player2 starts true, so the white side moves first; the jump callbacks,
     * moveMethod and the machine wait flip them.
     */
    public boolean player1 = false;
    public boolean player2 = true;
    /**
     * Parent of the board squares, piece actors, step indicators and highlight overlays, so they
     * share one coordinate space.
     */
    public Group gameGroup = new Group();
    /**
     * Size of one square in stage units. Steps are animated one square (90) along each axis and
     * captures two squares (180).
     */
    public float sizeX = 90.0f;
    public float sizeY = 90.0f;
    /**
     * True for single player, as set by the single-player button, and false for two players. It
     * decides whether a finished white chain schedules the machine, whether player 1 gets step
     * indicators, whether the highlight swaps run, and where the captured-piece rows sit.
     */
    public boolean machinePlay = true;
    /**
     * Piece actors of the black side (codes 1 and 3) and the white side (codes 2 and 4).
     * drawMatrix empties and refills both lists on each call, so an actor reference kept across a
     * redraw no longer belongs to the board.
     */
    public static ArrayList<Image> machineObject = new ArrayList<>();
    public static ArrayList<Image> playerObject = new ArrayList<>();
    Image image;
    /**
     * Pieces left for black and white, recounted by drawMatrix. The no-move checks need both to be
     * non-zero, and getExtraGotti draws the difference from the starting count.
     */
    public int noOfPlayer1 = 1;
    public int noOfPlayer2 = 1;
    /**
     * Board state indexed [col][row], with col 0 drawn at the bottom of the screen and col board-1
     * at the top; row 0 is the left edge. It starts with no cells, so a board-by-board array must
     * be assigned before drawMatrix or any move code runs.
     */
    public static int[][] initialMatrix = new int[0][0];
    /**
     * Knob x positions recorded at touchDown in the settings panel. touchUp compares them with the
     * knobs to tell whether a slider moved, and 0 means nothing has been recorded yet.
     */
    float initialMusicX = 0;
    float initialSoundX = 0;
    /**
     * Index of the frame shown (0, 1 or 2) in the machine's waiting animation. Every waiting
     * animation this instance starts shares it and resets it to 0.
     */
    int waitFrame = 0;
    /**
     * Actor at each board cell, filled by drawMatrix. The capture callbacks read the freshly drawn
     * piece from here to continue a chain.
     */
    public Image[][] objectMatrix = new Image[board][board];
    int move1;
    int move2;
    int move3;
    int move4;
    /**
     * Number of moves started by the current moveMethod call. If it is still 0 when the method
     * ends, the finally block moves a random black piece.
     */
    public static int standardCount = 0;
    /**
     * Copy of moveMethod's count argument. A scan block that finds a move raises it at once, so
     * every later block and the direction fallback see a move has started and skip.
     */
    int count1;
    /**
     * Last drag position in the help panel; the drag handler scrolls by the change in y since the
     * previous event.
     */
    float prevX;
    float prevY;
    /**
     * The help panel's stage drag listener, kept so the back button can take it off the stage.
     */
    DragListener dragListener = null;
    /**
     * Highlight overlays added by player1Highlight and player2Highlight.
     */
    public ArrayList<Image> highlightArraylist = new ArrayList<>();
    /**
     * Which side's highlight runs next. player1Logic calls player2Highlight while this is false
     * and then sets it true; player2Logic calls player1Highlight while it is true and then sets it
     * false, so each turn change draws one set of overlays.
     */
    public boolean highlightBoolean = false;
    /**
     * Texture cache keyed by file path, filled by getTexture.
     */
    HashMap<String, Texture> textures = new HashMap<>();


    /**
     * Builds objectMatrix with the static board size at this moment and resets the move counters,
     * drag state and highlight state. The texture cache of a new instance starts empty, so its
     * textures are loaded again on first use.
     */
    public Methods() {
        objectMatrix = new Image[board][board];
        move1 = 0;
        move2 = 0;
        move3 = 0;
        move4 = 0;
        count1 = 0;
        prevX = 0;
        prevY = 0;
        dragListener = null;
        highlightArraylist = new ArrayList<>();
        highlightBoolean = false;
    }

    /**
     * Every call makes a new Image on the file's shared texture. The origin is centred so scaling
     * grows the image from its middle. The result is also stored in the image field.
     */
    public Image getImage(String path, float x, float y, float w, float h, String name, Touchable touchable, boolean visible) {
        image = new Image(getTexture(path));
        image.setName(name);
        image.setVisible(visible);
        image.setTouchable(touchable);
        image.setPosition(x, y);
        image.setSize(w, h);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        return image;
    }

    /** One texture a file, loaded on first use and shared by every image that shows that file. */
    public Texture getTexture(String path) {
        Texture texture = textures.get(path);
        if (texture == null) {
            texture = new Texture(path);
            // Linear filtering smooths textures drawn larger or smaller than their files, as
            // happens with resized squares and with buttons scaled on touch.
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.put(path, texture);
        }
        return texture;
    }

    /**
     * Lays out the board squares, top row first. The first square sits at (20, 880), or (20, 850)
     * on a 6 board; x grows by sizeX along a row and y drops by sizeY after the last row index. On
     * an 8 board the bottom row lands at y 880 - 7 * 90 = 250 and the rightmost square at x 20 + 7
     * * 90 = 650. The squares take no touches.
     */
    public void firstDraW() {
        float y, x;
        if (board == 6) y = 850;
        else y = 880;
        x = 20;
        for (int col = board - 1; col >= 0; col--) {
            for (int row = 0; row < board; row++) {
                // A square gets 1.png when col and row have the same parity and 2.png otherwise,
                // which alternates the colours. For example, (7, 0) gets 2.png and (7, 1) gets
                // 1.png.
                if (col % 2 == 0) {
                    if (row % 2 == 0) {
                        gameGroup.addActor(getImage("checkers/images/1.png", x, y, sizeX, sizeY, "as", Touchable.disabled, true));
                    } else {
                        gameGroup.addActor(getImage("checkers/images/2.png", x, y, sizeX, sizeY, "as", Touchable.disabled, true));
                    }
                } else {
                    if (row % 2 == 0) {
                        gameGroup.addActor(getImage("checkers/images/2.png", x, y, sizeX, sizeY, "as", Touchable.disabled, true));
                    } else {
                        gameGroup.addActor(getImage("checkers/images/1.png", x, y, sizeX, sizeY, "as", Touchable.disabled, true));
                    }
                }
                x = x + sizeX;
                // After the last square of a row, drop one square and go back to the left margin.
                // drawMatrix walks the cells the same way, so the pieces land on these squares.
                if (row == board - 1) {
                    y = y - sizeY;
                    x = 20;
                }
            }
        }
    }

    /**
     * Rebuilds every piece actor from initialMatrix. The old actors are removed first, then the
     * cells are walked in firstDraW's order and a Buttons is created for each non-zero code with
     * the matching image, side name, cell and code. Callers change initialMatrix first and call
     * this afterwards. Any Image taken from objectMatrix or the side lists before the call refers
     * to a removed actor after it.
     */
    public void drawMatrix() {
        removeObjectMatrix();
        Buttons buttons;
        // The side-list actors are also removed from their parents before both lists are emptied
        // and refilled below.
        for (int i = 0; i < machineObject.size(); i++) {
            machineObject.get(i).remove();
        }
        for (int i = 0; i < playerObject.size(); i++) {
            playerObject.get(i).remove();
        }
        machineObject.clear();
        playerObject.clear();
        float y, x;
        // Same starting height as firstDraW: 880, or 850 on a 6 board.
        y = 880;
        if (board == 6) y = 850;
        int count = 0;
        int count2 = 0;
        x = 20;
        for (int col = board - 1; col >= 0; col--) {
            for (int row = 0; row < board; row++) {
                // Codes 1 and 3 go to machineObject with side name "1" and count toward black;
                // codes 2 and 4 go to playerObject with "2" and count toward white. A 0 leaves the
                // cell null.
                if (initialMatrix[col][row] == 1) {
                    buttons = new Buttons(gameGroup, "checkers/images/blackPawn.png", "1", x, y, sizeX, sizeY, col, row, 1);
                    objectMatrix[col][row] = buttons;
                    count++;
                    machineObject.add(buttons);
                } else if (initialMatrix[col][row] == 2) {
                    buttons = new Buttons(gameGroup, "checkers/images/whitePawn.png", "2", x, y, sizeX, sizeY, col, row, 2);
                    objectMatrix[col][row] = buttons;
                    playerObject.add(buttons);
                    count2++;
                } else if (initialMatrix[col][row] == 3) {
                    buttons = new Buttons(gameGroup, "checkers/images/black_king.png", "1", x, y, sizeX, sizeY, col, row, 3);
                    objectMatrix[col][row] = buttons;
                    machineObject.add(buttons);
                    count++;
                } else if (initialMatrix[col][row] == 4) {
                    buttons = new Buttons(gameGroup, "checkers/images/white_king.png", "2", x, y, sizeX, sizeY, col, row, 4);
                    objectMatrix[col][row] = buttons;
                    playerObject.add(buttons);
                    count2++;
                }
                x = x + sizeX;
                if (row == board - 1) {
                    y = y - sizeY;
                    x = 20;
                }
            }
            // These are assigned after every column, so the values left after col 0 are the totals
            // for the whole board.
            noOfPlayer1 = count;
            noOfPlayer2 = count2;
        }
    }

    /**
     * Removes each cell's actor from its parent and nulls the cell, leaving objectMatrix empty
     * until drawMatrix fills it again. It indexes up to board-1, so objectMatrix must have been
     * built with the current board size.
     */
    public void removeObjectMatrix() {
        for (int col = board - 1; col >= 0; col--) {
            for (int row = 0; row < board; row++) {
                if (objectMatrix[col][row] != null) objectMatrix[col][row].remove();
                objectMatrix[col][row] = null;
            }
        }
    }

    /**
     * Handles a white piece (code 2 or 4) at (col, row). count 0 means the piece was just chosen;
     * count 1 means it has just captured, and only a further capture is looked for. A capture is
     * animated, applied to initialMatrix in its callback, redrawn and followed by a recursive call
     * with count 1. Without a capture, count 0 adds step indicators, while count 1 in
     * single-player mode schedules the machine. If no white piece can move while both sides have
     * pieces, the tie panel is shown.
     */
    public void player2Logic(final int col, final int row, final int value, final Image image, final int count) {
        try {
            // player2CanMove scans every white piece, so this passes when any white piece can
            // move, not only the one given.
            if ((value == 2 || value == 4) && player2CanMove()) {

                // snapshot of the board before the move
                ArrayList<Integer> boardSnapshot = new ArrayList<>();
                for (int col2 = board - 1; col2 >= 0; col2--) {
                    for (int row2 = 0; row2 < board; row2++) {
                        boardSnapshot.add(initialMatrix[col2][row2]);
                    }
                }
                GameScreen.gameScreen.boardHistory.add(boardSnapshot);

                // Up-right capture, open to pawns and kings. The square diagonally ahead must hold
                // a black piece (1 or 3) and the square beyond must be empty. col < board-2 and
                // row < board-2 keep col+2 and row+2 on the board, so on an 8 board a piece at (5,
                // 5) may jump to (7, 7).
                if (col < board - 2 && row >= 0 && row < board - 2 && initialMatrix[col + 2][row + 2] == 0 && (initialMatrix[col + 1][row + 1] == 1 || initialMatrix[col + 1][row + 1] == 3)) {
                    // Effects play at the shared MUSIC volume, which the settings slider sets to 0
                    // for values of 9 or less. The piece then slides two squares right and two up
                    // over 0.4 s. initialMatrix is only changed in the callback after the slide,
                    // so until then it still shows the piece on its old square.
                    GameScreen.cross.play(MUSIC);
                    //jump
                    image.addAction(sequence(moveTo(image.getX() + sizeX * 2, image.getY() + sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            if (!machinePlay) {
                                GameScreen.topHighlight.setVisible(false);
                                GameScreen.botomHighlight.setVisible(true);
                            }
                            // Clears the start square and the captured square, then places the
                            // moving code two squares on. GAME_POINT counts captures.
                            initialMatrix[col][row] = 0;
                            initialMatrix[col + 1][row + 1] = 0;
                            initialMatrix[col + 2][row + 2] = value;
                            GameScreen.GAME_POINT++;
                            // Landing on the top row, col board-1, crowns the piece as code 4. The
                            // sound only plays when a pawn (2) is crowned, not when a king lands
                            // there.
                            if (col + 2 == board - 1) {
                                initialMatrix[col + 2][row + 2] = 4;
                                if (value == 2)
                                    GameScreen.queen.play(MUSIC);
                            }
                            // The pieces are redrawn before the recursive call, so
                            // objectMatrix[col + 2][row + 2] holds the new actor that a further
                            // jump will animate.
                            drawMatrix();
                            // Only the first jump of a turn hands the turn flags to player 1.
                            // Later jumps in a chain arrive with count 1 and leave the flags
                            // alone.
                            if (count == 0) {
                                player1 = true;
                                player2 = false;
                            }
                            // The ±2 shifts here match this jump's direction: +2 columns and +2
                            // rows.
                            if (Methods.this.machinePlay) {
                                machineInputX += 2;
                                machineInputY += 2;
                            }
                            // Shows player 1's movable pieces once per turn change in two-player
                            // mode. The flag is cleared so that later jumps in the chain do not
                            // add a second set of overlays.
                            if (LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player1Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = false;
                            }
                            // Continues from the landing square with count 1, so only further
                            // captures are considered. When none remains and machinePlay is on,
                            // the machine branch below schedules the machine's turn.
                            player2Logic(col + 2, row + 2, value, objectMatrix[col + 2][row + 2], 1);
                        }
                    })));
                } else if (col < board - 2 && row > 1 && row <= board - 1 && initialMatrix[col + 2][row - 2] == 0 && (initialMatrix[col + 1][row - 1] == 1 || initialMatrix[col + 1][row - 1] == 3)) {
                    // Up-left capture, the mirror of the one above. row > 1 keeps row-2 at 0 or
                    // more, so a piece at (5, 2) jumps to (7, 0).
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() - sizeX * 2, image.getY() + sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            if (!machinePlay) {
                                GameScreen.topHighlight.setVisible(false);
                                GameScreen.botomHighlight.setVisible(true);
                            }
                            initialMatrix[col][row] = 0;
                            initialMatrix[col + 1][row - 1] = 0;
                            GameScreen.GAME_POINT++;
                            initialMatrix[col + 2][row - 2] = value;
                            // Same crowning rule as the up-right jump: the top row makes code 4,
                            // and the sound plays only for a pawn.
                            if (col + 2 == board - 1) {
                                initialMatrix[col + 2][row - 2] = 4;
                                if (value == 2){
                                    GameScreen.queen.play(MUSIC);
                                }
                            }
                            drawMatrix();
                            if (count == 0) {
                                player1 = true;
                                player2 = false;
                            }
                            // Column rises by 2 and row falls by 2, matching the up-left jump.
                            if (Methods.this.machinePlay) {
                                machineInputX += 2;
                                machineInputY -= 2;
                            }
                            if (LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player1Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = false;
                            }
                            player2Logic(col + 2, row - 2, value, objectMatrix[col + 2][row - 2], 1);
                        }
                    })));
                } else if (value == 4 && col > 1 && row >= 0 && row < board - 2 && initialMatrix[col - 2][row + 2] == 0 && (initialMatrix[col - 1][row + 1] == 1 || initialMatrix[col - 1][row + 1] == 3)) {
                    // Down-right capture, for kings (4) only, since white pawns only move toward
                    // higher columns. col > 1 keeps col-2 at 0 or more. There is no crowning check
                    // because a downward jump cannot reach the top row.
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() + sizeX * 2, image.getY() - sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            if (!machinePlay) {
                                GameScreen.topHighlight.setVisible(false);
                                GameScreen.botomHighlight.setVisible(true);
                            }
                            initialMatrix[col][row] = 0;
                            initialMatrix[col - 1][row + 1] = 0;
                            initialMatrix[col - 2][row + 2] = value;
                            GameScreen.GAME_POINT++;
                            drawMatrix();
                            if (count == 0) {
                                player1 = true;
                                player2 = false;
                            }
                            if (Methods.this.machinePlay) {
                                machineInputX -= 2;
                                machineInputY += 2;
                            }
                            if (LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player1Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = false;
                            }
                            player2Logic(col - 2, row + 2, value, objectMatrix[col - 2][row + 2], 1);
                        }
                    })));
                } else if (value == 4 && col > 1 && row > 1 && row <= board - 1 && initialMatrix[col - 2][row - 2] == 0 && (initialMatrix[col - 1][row - 1] == 1 || initialMatrix[col - 1][row - 1] == 3)) {
                    // Down-left capture for kings, the mirror of the down-right one; col > 1 and
                    // row > 1 keep both indexes at 0 or more.
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() - sizeX * 2, image.getY() - sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            if (!machinePlay) {
                                GameScreen.topHighlight.setVisible(false);
                                GameScreen.botomHighlight.setVisible(true);
                            }
                            initialMatrix[col][row] = 0;
                            initialMatrix[col - 1][row - 1] = 0;
                            initialMatrix[col - 2][row - 2] = value;
                            GameScreen.GAME_POINT++;
                            drawMatrix();
                            if (count == 0) {
                                player1 = true;
                                player2 = false;
                            }
                            if (Methods.this.machinePlay) {
                                machineInputX -= 2;
                                machineInputY -= 2;
                            }
                            if (LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player1Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = false;
                            }
                            player2Logic(col - 2, row - 2, value, objectMatrix[col - 2][row - 2], 1);
                        }
                    })));
                } else if (col < board && col >= 0 && row >= 0 && row < board && count == 0) {
                    // backward steps of a king
                    if (col > 0 && row < board - 1 && value == 4 && initialMatrix[col - 1][row + 1] == 0) {
                        // A king may step down-right into an empty square. Each ButtonIndicator is
                        // placed one square from the piece's image and is given the start cell,
                        // the target cell, the code and the list it belongs to.
                        indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row + 1, value, indicatorList, count));
                    }
                    // The same for the king's down-left step.
                    if (col > 0 && row > 0 && value == 4 && initialMatrix[col - 1][row - 1] == 0) {
                        indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row - 1, value, indicatorList, count));
                    }

                    // forward steps
                    if (col < board - 1 && row > 0 && row < board - 1 && (initialMatrix[col + 1][row + 1] == 0 || initialMatrix[col + 1][row - 1] == 0)) {
                        // Pieces on inner rows (not 0 and not board-1) may step up-right and
                        // up-left. Each direction gets an indicator only if its square is empty.
                        if (col < board - 1 && initialMatrix[col + 1][row + 1] == 0)
                            indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row + 1, value, indicatorList, count));
                        if (col >= 0 && initialMatrix[col + 1][row - 1] == 0)
                            indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row - 1, value, indicatorList, count));
                    }

                    // pieces on the side edges
                    if (col < board && (row == 0 || row == board - 1) && count == 0) {
                        // A piece on row 0 can only move right and one on row board-1 only left,
                        // so these rows are handled here apart from the inner ones. The king's
                        // downward step comes first.
                        if (row == 0 && value == 4 && col > 0 && initialMatrix[col - 1][row + 1] == 0)
                            indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row + 1, value, indicatorList, count));
                        else if (row == board - 1 && initialMatrix[col - 1][row - 1] == 0 && value == 4)
                            indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row - 1, value, indicatorList, count));

                        // The upward step for an edge piece. col < board-1 keeps col+1 on the
                        // board.
                        if (col < board - 1 && (row == 0 || row == board - 1)) {
                            if (row == 0 && initialMatrix[col + 1][row + 1] == 0)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row + 1, value, indicatorList, count));
                            else if (row == board - 1 && initialMatrix[col + 1][row - 1] == 0)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row - 1, value, indicatorList, count));
                        }
                    }
                } else if (machinePlay) {
                    // No further capture after a chain in single-player mode, so the machine moves
                    // next. A random wait of 1 to 4 whole seconds is chosen, a three-frame waiting
                    // animation plays, and the white pieces cannot be touched until 0.6 s after
                    // the machine has been started.
                    try {
                        ArrayList list = new ArrayList();
                        list.add(1);
                        list.add(2);
                        list.add(3);
                        list.add(4);
                        // Shuffling [1, 2, 3, 4] and taking the first entry gives each delay of 1
                        // to 4 seconds an equal chance.
                        Collections.shuffle(list);
                        final int delaySeconds = (int) list.get(0);
                        final Image img1 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/1.png"));
                        // The three frames are stacked at the same spot, and only one of them is
                        // visible at a time.
                        img1.setPosition(235, 1070);
                        LudoStar.gameStage.addActor(img1);
                        final Image img2 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/2.png"));
                        img2.setPosition(235, 1070);
                        img2.setVisible(false);
                        LudoStar.gameStage.addActor(img2);
                        final Image img3 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/3.png"));
                        img3.setPosition(235, 1070);
                        img3.setVisible(false);
                        LudoStar.gameStage.addActor(img3);
                        waitFrame = 0;
                        // cycles the three waiting frames while the machine thinks
                        img1.addAction(forever(sequence(delay(0.3f), run(new Runnable() {
                            // Every 0.3 s the frame advances. waitFrame 0 → 1 → 2 → 0 shows img2,
                            // then img3, then img1, and the cycle repeats until the frames are
                            // removed.
                            @Override
                            public void run() {
                                if (waitFrame == 0) {
                                    img2.setVisible(true);
                                    img3.setVisible(false);
                                    img1.setVisible(false);
                                    waitFrame++;
                                } else if (waitFrame == 1) {
                                    img2.setVisible(false);
                                    img3.setVisible(true);
                                    img1.setVisible(false);
                                    waitFrame++;
                                } else if (waitFrame == 2) {
                                    img2.setVisible(false);
                                    img3.setVisible(false);
                                    img1.setVisible(true);
                                    waitFrame = 0;
                                }
                            }
                        }))));
                        // Disables every white piece so the human cannot move while the machine's
                        // turn is pending.
                        player2Touchable(0);
                        // The wait runs as an action on the piece's image, so it advances with the
                        // stage's act calls.
                        image.addAction(sequence(delay(delaySeconds), run(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    img2.remove();
                                    img1.remove();
                                    img3.remove();
                                    // The frames are removed before MachineLogic is constructed.
                                    // An exception from it is printed, and player2 is still set
                                    // true by the finally block.
                                    new MachineLogic();
                                } catch (Exception e) {
                                    System.out.println(e + "playerhihai");
                                } finally {
                                    player2 = true;
                                }
                            }
                        }), delay(0.6f), run(new Runnable() {
                            @Override
                            public void run() {
                                // After another 0.6 s the white pieces can be touched again.
                                player2Touchable(1);
                            }
                        })));
                    } catch (Exception e) {
                        // If setting up the wait throws, the same wait and machine start are set
                        // up once more. An exception thrown here leaves this catch and is handled
                        // by the method's outer catch.
                        System.out.println(e + "playerplayer");
                        ArrayList list = new ArrayList();
                        list.add(1);
                        list.add(2);
                        list.add(3);
                        list.add(4);
                        Collections.shuffle(list);
                        final int delaySeconds = (int) list.get(0);
                        final Image img1 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/1.png"));
                        img1.setPosition(235, 1070);
                        LudoStar.gameStage.addActor(img1);
                        final Image img2 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/2.png"));
                        img2.setPosition(235, 1070);
                        img2.setVisible(false);
                        LudoStar.gameStage.addActor(img2);
                        final Image img3 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/3.png"));
                        img3.setPosition(235, 1070);
                        img3.setVisible(false);
                        LudoStar.gameStage.addActor(img3);
                        waitFrame = 0;
                        img1.addAction(forever(sequence(delay(0.3f), run(new Runnable() {
                            @Override
                            public void run() {
                                if (waitFrame == 0) {
                                    img2.setVisible(true);
                                    img3.setVisible(false);
                                    img1.setVisible(false);
                                    waitFrame++;
                                } else if (waitFrame == 1) {
                                    img2.setVisible(false);
                                    img3.setVisible(true);
                                    img1.setVisible(false);
                                    waitFrame++;
                                } else if (waitFrame == 2) {
                                    img2.setVisible(false);
                                    img3.setVisible(false);
                                    img1.setVisible(true);
                                    waitFrame = 0;
                                }
                            }
                        }))));
                        player2Touchable(0);
                        image.addAction(sequence(delay(delaySeconds), run(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    img2.remove();
                                    img1.remove();
                                    img3.remove();
                                    new MachineLogic();
                                } catch (Exception e) {
                                    System.out.println(e + "playerhihai");
                                } finally {
                                    player2 = true;
                                }
                            }
                        }), delay(0.6f), run(new Runnable() {
                            @Override
                            public void run() {
                                player2Touchable(1);
                            }
                        })));
                    }
                }
            } else if ((value == 2 || value == 4) && GameScreen.gameScreen.notTie == 0 && !player2CanMove() && noOfPlayer1 != 0 && noOfPlayer2 != 0) {
                // When white cannot move, both sides still have pieces and notTie is 0, the game
                // ends on the panel that loseGroup shows for count 1, the tie panel.
                System.out.println("value==2");
                loseGroup(LudoStar.gameStage, LudoStar.bgStage, 1);
            }
            // The captured-piece rows are rebuilt on every call. After a call that started a jump
            // animation they still show the counts from before the pending capture, until the
            // recursive call after the capture redraws them.
            Buttons.player1group.clearChildren();
            Buttons.player2Group.clearChildren();
            LudoStar.methods.getExtraGotti(LudoStar.methods.noOfPlayer1, LudoStar.methods.noOfPlayer2, LudoStar.gameStage, Buttons.player1group, Buttons.player2Group);
        } catch (Exception e) {
            // the turn could not be handled: hand it over to the other side
            if (machinePlay) {
                // Any exception in the turn lands here. In single-player mode the machine's turn
                // is scheduled exactly as above, except that the finally block sets player1 rather
                // than player2. In two-player mode the turn flags pass to player 1.
                ArrayList list = new ArrayList();
                list.add(1);
                list.add(2);
                list.add(3);
                list.add(4);
                Collections.shuffle(list);
                final int delaySeconds = (int) list.get(0);
                final Image img1 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/1.png"));
                img1.setPosition(235, 1070);
                LudoStar.gameStage.addActor(img1);
                final Image img2 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/2.png"));
                img2.setPosition(235, 1070);
                img2.setVisible(false);
                LudoStar.gameStage.addActor(img2);
                final Image img3 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/3.png"));
                img3.setPosition(235, 1070);
                img3.setVisible(false);
                LudoStar.gameStage.addActor(img3);
                waitFrame = 0;
                img1.addAction(forever(sequence(delay(0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        if (waitFrame == 0) {
                            img2.setVisible(true);
                            img3.setVisible(false);
                            img1.setVisible(false);
                            waitFrame++;
                        } else if (waitFrame == 1) {
                            img2.setVisible(false);
                            img3.setVisible(true);
                            img1.setVisible(false);
                            waitFrame++;
                        } else if (waitFrame == 2) {
                            img2.setVisible(false);
                            img3.setVisible(false);
                            img1.setVisible(true);
                            waitFrame = 0;
                        }
                    }
                }))));
                player2Touchable(0);
                image.addAction(sequence(delay(delaySeconds), run(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            img2.remove();
                            img1.remove();
                            img3.remove();
                            new MachineLogic();
                        } catch (Exception e) {
                        } finally {
                            // Exceptions from MachineLogic are ignored here; the flag is set
                            // either way.
                            player1 = true;
                        }
                    }
                }), delay(0.6f), run(new Runnable() {
                    @Override
                    public void run() {
                        player2Touchable(1);
                    }
                })));
            } else {
                player1 = true;
                player2 = false;
            }
        }
    }

    /**
     * Handles a black piece (code 1 or 3), mirroring player2Logic. Black pawns move toward col 0
     * and are crowned there as code 3, and kings also move upward. A capture is animated, applied
     * in its callback, redrawn and followed by a recursive call with count 1. Without a capture,
     * step indicators are added only when two people play. If no black piece can move while both
     * sides have pieces, the tie panel is shown.
     */
    public void player1Logic(final int col, final int row, final int value, final Image image, final int count) {
        try {
            System.out.println(player1CanMove());
            if ((value == 1 || value == 3) && player1CanMove()) {
                // snapshot of the board before the move
                ArrayList<Integer> boardSnapshot = new ArrayList<>();
                // The board before the move is appended to boardHistory in the same top-row-first
                // order as in player2Logic.
                for (int col2 = board - 1; col2 >= 0; col2--) {
                    for (int row2 = 0; row2 < board; row2++) {
                        boardSnapshot.add(initialMatrix[col2][row2]);
                    }
                }
                GameScreen.gameScreen.boardHistory.add(boardSnapshot);

                // Down-left capture for pawns and kings. A white piece (2 or 4) must sit
                // diagonally below with an empty square beyond it. col > 1 and row > 1 keep col-2
                // and row-2 at 0 or more, so a piece at (2, 2) jumps to (0, 0).
                if (col > 1 && row <= board - 1 && row > 1 && initialMatrix[col - 2][row - 2] == 0 && (initialMatrix[col - 1][row - 1] == 2 || initialMatrix[col - 1][row - 1] == 4)) {
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() - sizeX * 2, image.getY() - sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike player2Logic, this highlight swap happens in both game modes.
                            GameScreen.topHighlight.setVisible(true);
                            GameScreen.botomHighlight.setVisible(false);
                            initialMatrix[col][row] = 0;
                            initialMatrix[col - 1][row - 1] = 0;
                            GameScreen.GAME_POINT++;
                            initialMatrix[col - 2][row - 2] = value;
                            // Landing on col 0 crowns the piece as code 3; the sound plays only
                            // when a pawn (1) is crowned.
                            if (col - 2 == 0) {
                                if (value == 1){
                                    GameScreen.queen.play(MUSIC);
                                }
                                initialMatrix[col - 2][row - 2] = 3;
                            }
                            drawMatrix();

                            // Every black capture hands the turn flags to player 2, even inside a
                            // chain, whereas player2Logic does so only for a chain's first jump.
                            player1 = false;
                            player2 = true;
                            // Runs player2Highlight once per turn change in two-player mode, and
                            // sets the flag so that player2Logic's matching check fires next.
                            if (!LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player2Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = true;
                            }

                            // Continues the chain from the redrawn piece on the landing square
                            // with count 1.
                            player1Logic(col - 2, row - 2, value, objectMatrix[col - 2][row - 2], 1);
                        }
                    })));
                } else if (col > 1 && row >= 0 && row < board - 2 && initialMatrix[col - 2][row + 2] == 0 && (initialMatrix[col - 1][row + 1] == 2 || initialMatrix[col - 1][row + 1] == 4)) {
                    // Down-right capture, the mirror of the one above. On an 8 board a piece at
                    // (2, 5) jumps to (0, 7).
                    System.out.println("2");
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() + sizeX * 2, image.getY() - sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            GameScreen.topHighlight.setVisible(true);
                            GameScreen.botomHighlight.setVisible(false);
                            initialMatrix[col][row] = 0;
                            initialMatrix[col - 1][row + 1] = 0;
                            GameScreen.GAME_POINT++;
                            initialMatrix[col - 2][row + 2] = value;
                            if (col - 2 == 0) {
                                initialMatrix[col - 2][row + 2] = 3;
                                if (value == 1)
                                    GameScreen.queen.play(MUSIC);
                            }
                            drawMatrix();

                            player1 = false;
                            player2 = true;
                            if (!LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player2Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = true;
                            }
                            player1Logic(col - 2, row + 2, value, objectMatrix[col - 2][row + 2], 1);
                        }
                    })));
                } else if (value == 3 && col < board - 2 && row >= 0 && row < board - 2 && initialMatrix[col + 2][row + 2] == 0 && (initialMatrix[col + 1][row + 1] == 2 || initialMatrix[col + 1][row + 1] == 4)) {
                    // Up-right capture, for kings (3) only. There is no crowning check because
                    // moving up cannot reach col 0.
                    System.out.println("3");
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() + sizeX * 2, image.getY() + sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            GameScreen.topHighlight.setVisible(true);
                            GameScreen.botomHighlight.setVisible(false);
                            initialMatrix[col][row] = 0;
                            initialMatrix[col + 1][row + 1] = 0;
                            initialMatrix[col + 2][row + 2] = value;
                            GameScreen.GAME_POINT++;
                            drawMatrix();

                            player1 = false;
                            player2 = true;
                            if (!LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player2Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = true;
                            }
                            player1Logic(col + 2, row + 2, value, objectMatrix[col + 2][row + 2], 1);
                        }
                    })));
                } else if (value == 3 && col < board - 2 && row > 1 && row <= board - 1 && initialMatrix[col + 2][row - 2] == 0 && (initialMatrix[col + 1][row - 1] == 2 || initialMatrix[col + 1][row - 1] == 4)) {
                    // Up-left capture for kings, the mirror of the up-right one.
                    System.out.println("4");
                    GameScreen.cross.play(MUSIC);
                    image.addAction(sequence(moveTo(image.getX() - sizeX * 2, image.getY() + sizeY * 2, 0.4f), run(new Runnable() {
                        @Override
                        public void run() {
                            GameScreen.topHighlight.setVisible(true);
                            GameScreen.botomHighlight.setVisible(false);
                            initialMatrix[col][row] = 0;
                            initialMatrix[col + 1][row - 1] = 0;
                            initialMatrix[col + 2][row - 2] = value;
                            GameScreen.GAME_POINT++;
                            drawMatrix();

                            player1 = false;
                            player2 = true;
                            if (!LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay) {
                                LudoStar.methods.player2Highlight(LudoStar.methods.highlightBoolean);
                                LudoStar.methods.highlightBoolean = true;
                            }
                            player1Logic(col + 2, row - 2, value, objectMatrix[col + 2][row - 2], 1);
                        }
                    })));
                } else if (!machinePlay) {
                    // No capture and two people play, so steps are offered. On inner rows, and
                    // only on the first call, kings get their upward steps and every piece its
                    // downward steps into empty squares.
                    System.out.println(5);
                    if (row != 0 && row != board - 1 && count == 0) {
                        if (row < board - 1 && col < board - 1 && value == 3 && initialMatrix[col + 1][row + 1] == 0) {
                            indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row + 1, value, indicatorList, count));
                        }
                        if (row > 0 && col < board - 1 && value == 3 && initialMatrix[col + 1][row - 1] == 0) {
                            indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row - 1, value, indicatorList, count));
                        }
                        if (col > 0 && row < board - 1 && row > 0) {
                            if (col > 0 && row < board - 1 && initialMatrix[col - 1][row + 1] == 0)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row + 1, value, indicatorList, count));
                            if (col > 0 && row > 0 && initialMatrix[col - 1][row - 1] == 0)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row - 1, value, indicatorList, count));
                        }
                    } else if (row == 0 || (row == board - 1 && count == 0)) {
                        // pieces on the side edges
                        try {
                            // Pieces on row 0 or row board-1 have a neighbour column on one side
                            // only. The enclosing try swallows any indexing exception, so a failed
                            // edge check just adds no indicator.
                            if (row == 0 && col < board - 1 && initialMatrix[col + 1][row + 1] == 0 && value == 3)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row + 1, value, indicatorList, count));
                            else if (row == board - 1 && col < board - 1 && initialMatrix[col + 1][row - 1] == 0 && value == 3)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() + sizeY, sizeX, sizeY, image, col, row, col + 1, row - 1, value, indicatorList, count));

                            if (row == 0 && col > 0 && initialMatrix[col - 1][row + 1] == 0)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() + sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row + 1, value, indicatorList, count));
                            else if (row == board - 1 && col > 0 && initialMatrix[col - 1][row - 1] == 0)
                                indicatorList.add(new ButtonIndicator(gameGroup, "checkers/veg.png", image.getX() - sizeX, image.getY() - sizeY, sizeX, sizeY, image, col, row, col - 1, row - 1, value, indicatorList, count));
                        } catch (Exception e) {
                        }
                    }
                }
            } else if ((value == 1 || value == 3) && GameScreen.gameScreen.notTie == 0 && (!player1CanMove() && noOfPlayer1 != 0 && noOfPlayer2 != 0)) {
                // When black cannot move, both sides still have pieces and notTie is 0, the tie
                // panel is shown.
                loseGroup(LudoStar.gameStage, LudoStar.bgStage, 1);
            }
        } catch (Exception e) {
            // On any exception the method returns before the captured-piece rows are rebuilt.
            return;
        }
        // Rebuilds the captured-piece rows for both sides; failures here are ignored.
        try {
            Buttons.player1group.clearChildren();
            Buttons.player2Group.clearChildren();
            LudoStar.methods.getExtraGotti(LudoStar.methods.noOfPlayer1, LudoStar.methods.noOfPlayer2, LudoStar.gameStage, Buttons.player1group, Buttons.player2Group);
        } catch (Exception e) {
        }
    }

    /**
     * Makes one machine step for the black side. direction names a preferred diagonal in screen
     * terms: 1 down-left, 2 down-right, 3 up-right, 4 up-left. It is judged against the cell of
     * the first white piece. The scan blocks move the first black piece in list order that sits on
     * the matching side of that white piece and has an empty target, and only kings take upward
     * moves. If none moved, the code at (col, row) is stepped in the chosen direction, and if
     * still nothing started, a shuffled black piece that can step is moved.
     */
    public void moveMethod(final int direction, final int col, final int row, final int pieceValue, final Image image, int count1) {
        // standardCount is static and reset on each call; every move started below adds 1.
        standardCount = 0;
        this.count1 = count1;


        try {

            // The first white piece in playerObject is the reference point. If the list is empty,
            // get(0) throws, the catch prints it, and only the finally block's random move
            // remains.
            final Btn btnGroup = (Btn) playerObject.get(0);
            final int btnColumn = btnGroup.getColumn();
            final int btnRow = btnGroup.getRow();


            // Each block moves at most one machine piece, the first in list order that matches,
            // then breaks. The playerObject.size() < 3 test lets every block try regardless of
            // direction.
            if (this.count1 == 0 && (direction == 1 || playerObject.size() < 3))
                for (int g = 0; g < machineObject.size(); g++) {
                    // Every actor that drawMatrix puts in machineObject is a Buttons, so the cast
                    // holds for lists built there.
                    Buttons obj = (Buttons) machineObject.get(g);

                    final int col2 = obj.getColumn();
                    final int row2 = obj.getRow();

                    final int value4 = obj.getValue();

                    // Direction 1: a black piece on or above the reference column and to its right
                    // steps down-left, toward the white piece. col2 != 0 keeps col2-1 on the
                    // board, and row2 > btnRow keeps row2-1 at 0 or more. With the reference at
                    // (2, 3), a pawn at (4, 5) moves to (3, 4) if that square is empty.
                    if (col2 != 0 && col2 >= btnColumn && row2 > btnRow && initialMatrix[col2 - 1][row2 - 1] == 0) {
                        GameScreen.move.play(MUSIC);
                        standardCount++;
                        obj.addAction(sequence(moveTo(obj.getX() - sizeX, obj.getY() - sizeY, 0.5f), run(new Runnable() {
                            @Override
                            public void run() {
                                // The board change is applied only after the 0.5 s slide, then the
                                // pieces are redrawn. Landing on col 0 crowns the piece as code 3.
                                initialMatrix[col2][row2] = 0;
                                initialMatrix[col2 - 1][row2 - 1] = value4;
                                if (col2 - 1 == 0) {
                                    initialMatrix[col2 - 1][row2 - 1] = 3;
                                    if (value4 == 1)
                                        GameScreen.queen.play(MUSIC);
                                }
                                player2 = true;
                                player1 = false;
                                Methods.this.count1++;
                                drawMatrix();
                            }
                        })));
                        // This is raised at once, not in the callback, so the later blocks and the
                        // fallback see that a move has started.
                        this.count1++;
                        break;
                    }
                }

            if (this.count1 == 0 && (direction == 2 || playerObject.size() < 3))
                for (int g = 0; g < machineObject.size(); g++) {
                    Buttons obj = (Buttons) machineObject.get(g);

                    final int col2 = obj.getColumn();
                    final int row2 = obj.getRow();

                    final int value4 = obj.getValue();
                    // Direction 2: a black piece on or above the reference column and to its left
                    // steps down-right. row2 < btnRow, and btnRow is at most board-1, so row2+1
                    // stays on the board.
                    if (col2 != 0 && col2 >= btnColumn && row2 < btnRow && initialMatrix[col2 - 1][row2 + 1] == 0) {
                        standardCount++;
                        GameScreen.move.play(MUSIC);
                        obj.addAction(sequence(moveTo(obj.getX() + sizeX, obj.getY() - sizeY, 0.5f), run(new Runnable() {
                            @Override
                            public void run() {
                                initialMatrix[col2][row2] = 0;
                                initialMatrix[col2 - 1][row2 + 1] = value4;
                                if (col2 - 1 == 0) {
                                    initialMatrix[col2 - 1][row2 + 1] = 3;
                                    if (value4 == 1)
                                        GameScreen.queen.play(MUSIC);
                                }
                                player2 = true;
                                player1 = false;
                                Methods.this.count1++;
                                drawMatrix();
                            }
                        })));
                        this.count1++;
                        break;
                    }
                }

            if (this.count1 == 0 && (direction == 3 || playerObject.size() < 3))
                for (int g = 0; g < machineObject.size(); g++) {
                    Buttons obj = (Buttons) machineObject.get(g);

                    final int col2 = obj.getColumn();
                    final int row2 = obj.getRow();

                    final int value4 = obj.getValue();

                    // Direction 3, kings only: a king on or below the reference column and to its
                    // left steps up-right, toward the white piece. col2 != board-1 keeps col2+1 on
                    // the board.
                    if (value4 == 3 && col2 != board - 1 && col2 <= btnColumn && row2 < btnRow && initialMatrix[col2 + 1][row2 + 1] == 0) {
                        GameScreen.move.play(MUSIC);

                        standardCount++;
                        obj.addAction(sequence(moveTo(obj.getX() + sizeX, obj.getY() + sizeY, 0.5f), run(new Runnable() {
                            @Override
                            public void run() {
                                initialMatrix[col2][row2] = 0;
                                initialMatrix[col2 + 1][row2 + 1] = value4;
                                player2 = true;
                                player1 = false;
                                Methods.this.count1++;
                                drawMatrix();
                            }
                        })));
                        this.count1++;
                        break;
                    }
                }
            if (this.count1 == 0 && (direction == 4 || playerObject.size() < 3))
                for (int g = 0; g < machineObject.size(); g++) {
                    Buttons obj = (Buttons) machineObject.get(g);

                    final int col2 = obj.getColumn();
                    final int row2 = obj.getRow();

                    final int value4 = obj.getValue();

                    // Direction 4, kings only: a king on or below the reference column and to its
                    // right steps up-left.
                    if (value4 == 3 && col2 != board - 1 && col2 <= btnColumn && row2 > btnRow && initialMatrix[col2 + 1][row2 - 1] == 0) {
                        GameScreen.move.play(MUSIC);
                        standardCount++;
                        obj.addAction(sequence(moveTo(obj.getX() - sizeX, obj.getY() + sizeY, 0.5f), run(new Runnable() {
                            @Override
                            public void run() {
                                initialMatrix[col2][row2] = 0;
                                initialMatrix[col2 + 1][row2 - 1] = value4;
                                player2 = true;
                                player1 = false;
                                drawMatrix();
                            }
                        })));
                        this.count1++;
                        break;
                    }
                }
            // Fallback for the chosen direction when no scan block moved. The code at (col, row)
            // is moved one square in that direction if the target is empty, and move1 to move4
            // record which direction was used. pieceValue is written to the target, and for the
            // two downward directions it is crowned on reaching col 0.
            if (direction == 1 && this.count1 == 0 && col > 0 && row > 0 && initialMatrix[col - 1][row - 1] == 0) {
                GameScreen.move.play(MUSIC);

                move1 = 1;
                standardCount++;
                machineObject.get(0).addAction(sequence(moveTo(image.getX() - sizeX, image.getY() - sizeY, 0.5f), run(new Runnable() {
                    @Override
                    public void run() {
                        initialMatrix[col][row] = 0;
                        initialMatrix[col - 1][row - 1] = pieceValue;
                        if (col - 1 == 0) {
                            initialMatrix[col - 1][row - 1] = 3;
                            if (pieceValue == 1)
                                GameScreen.queen.play(MUSIC);
                        }
                        player2 = true;
                        player1 = false;
                        drawMatrix();
                    }
                })));
            } else if (direction == 2 && this.count1 == 0) {
                // Direction 2 fallback: row < board-1 keeps row+1 on the board.
                if (col > 0 && row < (board - 1) && initialMatrix[col - 1][row + 1] == 0) {
                    GameScreen.move.play(MUSIC);

                    move2 = 1;
                    standardCount++;
                    machineObject.get(0).addAction(sequence(moveTo(image.getX() + sizeX, image.getY() - sizeY, 0.5f), run(new Runnable() {
                        @Override
                        public void run() {
                            initialMatrix[col][row] = 0;
                            initialMatrix[col - 1][row + 1] = pieceValue;
                            if (col - 1 == 0) {
                                initialMatrix[col - 1][row + 1] = 3;
                                if (pieceValue == 1)
                                    GameScreen.queen.play(MUSIC);
                            }
                            player2 = true;
                            player1 = false;
                            drawMatrix();
                        }
                    })));
                }
            } else if (direction == 3 && this.count1 == 0) {
                // Direction 3 fallback: an upward move, so there is no crowning check.
                if (col < board - 1 && row < board - 1 && initialMatrix[col + 1][row + 1] == 0) {
                    GameScreen.move.play(MUSIC);

                    move3 = 1;
                    standardCount++;
                    machineObject.get(0).addAction(sequence(moveTo(image.getX() + sizeX, image.getY() + sizeY, 0.5f), run(new Runnable() {
                        @Override
                        public void run() {
                            initialMatrix[col][row] = 0;
                            initialMatrix[col + 1][row + 1] = pieceValue;
                            player2 = true;
                            player1 = false;
                            drawMatrix();
                        }
                    })));
                }
            } else if (direction == 4 && this.count1 == 0) {
                // Direction 4 fallback: the up-left step, again without a crowning check.
                if (col < board - 1 && row > 0 && initialMatrix[col + 1][row - 1] == 0) {

                    GameScreen.move.play(MUSIC);

                    move4 = 1;
                    standardCount++;
                    machineObject.get(0).addAction(sequence(moveTo(image.getX() - sizeX, image.getY() + sizeY, 0.5f), run(new Runnable() {
                        @Override
                        public void run() {
                            initialMatrix[col][row] = 0;
                            initialMatrix[col + 1][row - 1] = pieceValue;
                            player2 = true;
                            player1 = false;
                            drawMatrix();
                        }
                    })));
                }
            }

        } catch (Exception e) {
            System.out.println(e + "moveMethod");
        } finally {
            // The finally block runs whether or not a move was made or an exception occurred, and
            // it gives white the turn flags.
            player2 = true;
            player1 = false;
            // no move was made: move the first shuffled piece that can step
            if (standardCount == 0) {
                // Shuffling reorders machineObject itself, so the piece chosen is random. Each
                // piece is tried down-right, then down-left, and for kings up-left, then up-right.
                // The first piece with any empty target moves, and the loop stops.
                if (machineObject.size() > 0) {
                    Collections.shuffle(machineObject);
                    for (int g = 0; g < machineObject.size(); g++) {
                        final Btn bt = (Btn) machineObject.get(g);
                        if (bt.getColumn() - 1 >= 0 && bt.getRow() + 1 < board && initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] == 0) {
                            Buttons obj = (Buttons) bt;
                            GameScreen.move.play(MUSIC);
                            obj.addAction(sequence(moveTo(obj.getX() + sizeX, obj.getY() - sizeY, 0.5f), run(new Runnable() {
                                @Override
                                public void run() {
                                    // When the slide ends, the old cell is cleared, the target
                                    // gets the piece's code, and a piece reaching col 0 is crowned
                                    // as 3. The redraw goes through the shared LudoStar.methods
                                    // instance.
                                    initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                    initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] = bt.getValue();
                                    if (bt.getColumn() - 1 == 0) {
                                        initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] = 3;
                                        if (bt.getValue() == 1)
                                            GameScreen.queen.play(MUSIC);
                                    }
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            break;
                        } else if (bt.getColumn() > 0 && bt.getRow() > 0 && initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] == 0) {
                            Buttons obj = (Buttons) bt;
                            GameScreen.move.play(MUSIC);
                            obj.addAction(sequence(moveTo(obj.getX() - sizeX, obj.getY() - sizeY, 0.5f), run(new Runnable() {
                                @Override
                                public void run() {
                                    initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                    initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] = bt.getValue();
                                    if (bt.getColumn() - 1 == 0) {
                                        initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] = 3;
                                        if (bt.getValue() == 1)
                                            GameScreen.queen.play(MUSIC);
                                    }
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            break;
                        } else if (bt.getValue() == 3 && bt.getColumn() < board - 1 && bt.getRow() > 0 && initialMatrix[bt.getColumn() + 1][bt.getRow() - 1] == 0) {
                            Buttons obj = (Buttons) bt;
                            GameScreen.move.play(MUSIC);
                            obj.addAction(sequence(moveTo(obj.getX() - sizeX, obj.getY() + sizeY, 0.5f), run(new Runnable() {
                                @Override
                                public void run() {
                                    initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                    initialMatrix[bt.getColumn() + 1][bt.getRow() - 1] = bt.getValue();
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            break;
                        } else if (bt.getValue() == 3 && bt.getColumn() < board - 1 && bt.getRow() < board - 1 && initialMatrix[bt.getColumn() + 1][bt.getRow() + 1] == 0) {
                            Buttons obj = (Buttons) bt;
                            GameScreen.move.play(MUSIC);
                            obj.addAction(sequence(moveTo(obj.getX() + sizeX, obj.getY() + sizeY, 0.5f), run(new Runnable() {
                                @Override
                                public void run() {
                                    initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                    initialMatrix[bt.getColumn() + 1][bt.getRow() + 1] = bt.getValue();
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the mode menu. It first replaces the shared LudoStar.methods with a fresh instance, so
     * the panels and game that follow use new state: an empty texture cache, an objectMatrix sized
     * to the current board, and the machinePlay value that the chosen button sets. Each button
     * grows on touch and acts on release.
     */
    public void playerSelection(final Stage gameStage, final Stage bgStage) {
        // objectMatrix is sized with board now, so board must already hold its final value.
        LudoStar.methods = new Methods();
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image singlePlayer = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/single.png"));
        singlePlayer.setPosition(70, 880);
        g.addActor(singlePlayer);
        final Image multiPlayer = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/multi.png"));
        multiPlayer.setPosition(70, 700);
        g.addActor(multiPlayer);
        final Image statistics = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/statistics.png"));
        statistics.setPosition(70, 500);
        g.addActor(statistics);
        final Image help = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/help.png"));
        help.setPosition(70, 320);
        g.addActor(help);
        final Image back = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/back.png"));
        back.setPosition(215, 105);
        g.addActor(back);
        // Single player: the new instance gets machinePlay on, the menu sound stops, and the
        // difficulty panel opens on LudoStar.gameStage.
        singlePlayer.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(singlePlayer);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(singlePlayer);
                LudoStar.methods.machinePlay = true;
                MainScreen.sound.stop();
                LudoStar.methods.difficulty(LudoStar.gameStage, bgStage, 0);
            }
        });
        statistics.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(statistics);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(statistics);
                LudoStar.methods.statistics(LudoStar.gameStage, bgStage, 0);
            }
        });
        help.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(help);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(help);
                LudoStar.methods.help(LudoStar.gameStage, bgStage, 0);
            }
        });
        // Two players: the same path, with machinePlay off.
        multiPlayer.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(multiPlayer);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(multiPlayer);
                LudoStar.methods.machinePlay = false;
                MainScreen.sound.stop();
                LudoStar.methods.difficulty(LudoStar.gameStage, bgStage, 0);
            }
        });
        // Back only removes the menu group; LudoStar.methods stays the new instance.
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(back);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(back);
                g.remove();
            }
        });
        gameStage.addActor(g);
    }


    /**
     * Exit confirmation. With count 1, yes clears both stages and opens free.screen's MainScreen
     * on them. With count 0, yes opens the other MainScreen class with no arguments and leaves the
     * stages alone. With any other count, yes does nothing. No removes the panel.
     * adsObj.showIntersitial() is called first when adsObj is set.
     */
    public void backGroup(final Stage gameStage, final Stage bgStage, final int count) {
        if (LudoStar.adsObj != null)
            LudoStar.adsObj.showIntersitial();
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/exit/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image yes = new Image(LudoStar.methods.getTexture("checkers/panel/exit/yes.png"));
        yes.setPosition(60, 440);
        g.addActor(yes);
        final Image no = new Image(LudoStar.methods.getTexture("checkers/panel/exit/no.png"));
        no.setPosition(370, 440);
        g.addActor(no);
        yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(yes);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(yes);
                if (count == 1) {
                    // The running application listener is cast to Game so that the screen can be
                    // swapped.
                    Game game = (Game) Gdx.app.getApplicationListener();
                    gameStage.clear();
                    bgStage.clear();
                    g.remove();
                    // The stages are cleared before the switch, so the new screen starts with no
                    // actors from the game.
                    game.setScreen(new MainScreen(gameStage, bgStage));

                } else if (count == 0) {
                    Game game = (Game) Gdx.app.getApplicationListener();
                    game.setScreen(new com.pelvetro.ludo.game.ludostar.screen.MainScreen());
                }
            }
        });
        no.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(no);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(no);
                g.remove();
            }
        });
        gameStage.addActor(g);
    }

    /**
     * Pause panel with home and resume buttons.
     */
    public void pauseGroup(final Stage gameStage, final Stage bgStage) {
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/pause/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image home = new Image(LudoStar.methods.getTexture("checkers/panel/pause/home.png"));
        home.setPosition(60, 440);
        g.addActor(home);
        final Image resume = new Image(LudoStar.methods.getTexture("checkers/panel/pause/resume.png"));
        resume.setPosition(370, 440);
        g.addActor(resume);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(home);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(home);
                Game game = (Game) Gdx.app.getApplicationListener();
                gameStage.clear();
                bgStage.clear();
                g.remove();
                // The menu loop restarts at the saved volume only when the sound exists and volume
                // is above 0.09, and the game sound is stopped only in that case.
                if (MainScreen.sound != null && MainScreen.volume > 0.09f) {
                    MainScreen.sound.loop(MainScreen.volume);
                    GameScreen.sound.stop();
                }
                game.setScreen(new MainScreen(gameStage, bgStage));

            }
        });
        resume.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Resume acts on touchDown: the panel is removed and isPause is cleared at once.
                // The remove in touchUp then finds the group already detached, which does nothing.
                setOrgin(resume);
                g.remove();
                GameScreen.isPause = false;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(resume);
                g.remove();
            }
        });
        gameStage.addActor(g);
    }

    /**
     * End-of-game panel chosen by count. 0 is a loss (lose image, lose sound, losses counter), 1 a
     * tie, and 2 time's up; 1 and 2 both use the draw sound and the draws counter. Counters are
     * kept per difficulty and written to their preference files at once. count must be 0, 1 or 2,
     * because bg gets no image otherwise.
     */
    public void loseGroup(final Stage gameStage, final Stage bgStage, final int count) {
        if (LudoStar.adsObj != null)
            LudoStar.adsObj.showIntersitial();
        // The timer label is detached so it no longer shows; retrying after time's up adds it
        // back.
        GameScreen.gameScreen.timeLabel.remove();
        final Group g = new Group();
        Image bg = null;

        if (count == 0) {
            bg = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/lose/bg.png"));
            GameScreen.lose.play(LudoStar.MUSIC);
        } else if (count == 1) {
            bg = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/tie/bg.png"));
        } else if (count == 2) {
            bg = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/lose/timesUp.png"));
        }
        // Both the tie and the time's-up panels play the draw sound.
        if (count != 0)
            GameScreen.draw.play(LudoStar.MUSIC);
        // In statistics, counters ending in 1 appear under losses, those ending in 2 under draws,
        // and those ending in 3 (raised by winGroup) under wins. For example, time running out on
        // medium raises MEDIUM2.
        if (count == 0) {
            if (DIFFICULTY == 0) {
                LudoStar.EASY1++;
                LudoStar.easypref1.putInteger("easy1", LudoStar.EASY1);
                LudoStar.easypref1.flush();
            } else if (DIFFICULTY == 1) {
                LudoStar.MEDIUM1++;
                LudoStar.mediumpref1.putInteger("medium1", LudoStar.MEDIUM1);
                LudoStar.mediumpref1.flush();
            } else if (DIFFICULTY == 2) {
                LudoStar.EXPERT1++;
                LudoStar.expertpref1.putInteger("expert1", LudoStar.EXPERT1);
                LudoStar.expertpref1.flush();
            }
        } else if (count == 1 || count == 2) {
            if (DIFFICULTY == 0) {
                LudoStar.EASY2++;
                LudoStar.easypref2.putInteger("easy2", LudoStar.EASY2);
                LudoStar.easypref2.flush();
            } else if (DIFFICULTY == 1) {
                LudoStar.MEDIUM2++;
                LudoStar.mediumpref2.putInteger("medium2", LudoStar.MEDIUM2);
                LudoStar.mediumpref2.flush();
            } else if (DIFFICULTY == 2) {
                LudoStar.EXPERT2++;
                LudoStar.expertpref2.putInteger("expert2", LudoStar.EXPERT2);
                LudoStar.expertpref2.flush();
            }
        }

        // bg was picked above from count; the panel fills the whole game area.
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image home = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/lose/home.png"));
        home.setPosition(60, 340);
        g.addActor(home);
        final Image retry = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/lose/retry.png"));
        retry.setPosition(370, 340);
        g.addActor(retry);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(home);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(home);
                Game game = (Game) Gdx.app.getApplicationListener();
                gameStage.clear();
                bgStage.clear();
                g.remove();
                game.setScreen(new MainScreen(gameStage, bgStage));
            }
        });
        retry.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(retry);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // After a loss or tie, a new GameScreen starts on cleared stages. After time's up,
                // the panel goes away, TIME is reset to 60 and the timer label returns, so the
                // same game continues.
                if (count == 0 || count == 1) {
                    setOriginalScale(retry);
                    Game game = (Game) Gdx.app.getApplicationListener();
                    gameStage.clear();
                    bgStage.clear();
                    g.remove();
                    game.setScreen(new GameScreen(gameStage, bgStage));
                } else if (count == 2) {
                    g.remove();
                    GameScreen.gameScreen.TIME = 60;
                    gameStage.addActor(GameScreen.gameScreen.timeLabel);
                }
            }
        });
        gameStage.addActor(g);
    }

    /**
     * Shows the saved results as a grid. Rows are easy, medium and expert at y 800, 700 and 600.
     * Columns sit at x 270, 430 and 600, under the losses, draws and wins headings at 230, 390 and
     * 560, and hold the counters ending in 1, 2 and 3. The labels take the counts when the panel
     * opens and do not refresh.
     */
    public void statistics(final Stage gameStage, final Stage bgStage, final int count) {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        // A new font is loaded each time the panel opens and is disposed when back is released.
        labelStyle.font = new BitmapFont(Gdx.files.internal("checkers/panel/statistics/font/fnt-export.fnt"));
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        Image levels = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/levels.png"));
        levels.setPosition(65, 900);
        levels.setWidth(100);
        g.addActor(levels);
        Image wins = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/wins.png"));
        wins.setPosition(560, 900);
        g.addActor(wins);
        wins.setWidth(100);
        Image losses = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/losses.png"));
        losses.setPosition(230, 900);
        g.addActor(losses);
        losses.setWidth(100);
        Image draw = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/draw.png"));
        draw.setPosition(390, 900);
        g.addActor(draw);
        draw.setWidth(100);
        final Image back = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/back.png"));
        back.setPosition(210, 140);
        g.addActor(back);
        Image easy = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/easy.png"));
        g.addActor(easy);
        easy.setPosition(65, 800);
        Image medium = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/medium.png"));
        g.addActor(medium);
        medium.setPosition(65, 700);
        Image expert = new Image(LudoStar.methods.getTexture("checkers/panel/statistics/expert.png"));
        g.addActor(expert);
        expert.setPosition(65, 600);
        Label easy1 = new Label(LudoStar.EASY1 + "", labelStyle);
        g.addActor(easy1);
        easy1.setPosition(270, 800);
        Label easy2 = new Label(LudoStar.EASY2 + "", labelStyle);
        g.addActor(easy2);
        easy2.setPosition(430, 800);
        Label easy3 = new Label(LudoStar.EASY3 + "", labelStyle);
        g.addActor(easy3);
        easy3.setPosition(600, 800);
        Label medium1 = new Label(LudoStar.MEDIUM1 + "", labelStyle);
        g.addActor(medium1);
        medium1.setPosition(270, 700);
        Label medium2 = new Label(LudoStar.MEDIUM2 + "", labelStyle);
        g.addActor(medium2);
        medium2.setPosition(430, 700);
        Label medium3 = new Label(LudoStar.MEDIUM3 + "", labelStyle);
        g.addActor(medium3);
        medium3.setPosition(600, 700);
        Label expert1 = new Label(LudoStar.EXPERT1 + "", labelStyle);
        g.addActor(expert1);
        expert1.setPosition(270, 600);
        Label expert2 = new Label(LudoStar.EXPERT2 + "", labelStyle);
        g.addActor(expert2);
        expert2.setPosition(430, 600);
        Label expert3 = new Label(LudoStar.EXPERT3 + "", labelStyle);
        g.addActor(expert3);
        expert3.setPosition(600, 600);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(back);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(back);
                g.remove();
                // The font is disposed after the group holding its labels has been removed.
                labelStyle.font.dispose();
            }
        });

        gameStage.addActor(g);
    }

    /**
     * Help screen with two pages in a scrollable panel. rulesButton shows gameRuleGroup and
     * howToPlayButton shows howToGroup, each dimming the other button to alpha 0.8. A drag
     * listener on the whole stage scrolls the panel, and back removes that listener along with
     * every actor added here.
     */
    public void help(final Stage gameStage, final Stage bgStage, final int count) {
        final Group panel = new Group();
        final Group howToGroup;
        final Group gameRuleGroup;
        Image howToPlayImage;
        Image gameRuleImage;
        gameRuleGroup = new Group();
        howToGroup = new Group();
        howToGroup.setVisible(false);

        // The background is 500 units taller than the screen and starts at y -500, so it covers
        // from -500 up to GAME_HEIGHT.
        final Image finalBckground = new Image(LudoStar.methods.getTexture("checkers/images/bg.jpg"));
        finalBckground.setSize(GAME_WIDTH, GAME_HEIGHT + 500);
        finalBckground.setPosition(0, -500);
        gameStage.addActor(finalBckground);

        final Image backButton = new Image(LudoStar.methods.getTexture("checkers/panel/playerselection/back.png"));
        backButton.setPosition(215, 100);

        final Image rulesButton = new Image(LudoStar.methods.getTexture("checkers/panel/helppoption/instuctions.png"));
        rulesButton.setPosition(40, 1080);
        rulesButton.setSize(300, 150);

        final Image howToPlayButton = new Image(LudoStar.methods.getTexture("checkers/panel/helppoption/gamerule.png"));
        howToPlayButton.setPosition(380, 1080);
        howToPlayButton.setSize(300, 150);


        // Both pages fill GAME_WIDTH by GAME_HEIGHT starting at y -300. They take no touches, so
        // touches pass to whatever lies beneath them.
        gameRuleImage = new Image(LudoStar.methods.getTexture("checkers/panel/helppoption/gamerules.png"));
        gameRuleImage.setTouchable(Touchable.disabled);
        gameRuleImage.setSize(GAME_WIDTH, GAME_HEIGHT);
        gameRuleImage.setPosition(0, -300);
        gameRuleGroup.addActor(gameRuleImage);


        howToPlayImage = new Image(LudoStar.methods.getTexture("checkers/panel/helppoption/howtoplay.png"));
        howToPlayImage.setTouchable(Touchable.disabled);
        howToPlayImage.setSize(GAME_WIDTH, GAME_HEIGHT);
        howToPlayImage.setPosition(0, -300);
        howToGroup.addActor(howToPlayImage);

        backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(backButton);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The saved dragListener is removed from the stage too; otherwise dragging would
                // keep moving the detached panel.
                setOriginalScale(backButton);
                finalBckground.remove();
                gameStage.removeListener(dragListener);
                rulesButton.remove();
                howToPlayButton.remove();
                backButton.remove();
                panel.remove();

            }
        });

        rulesButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(rulesButton);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Selecting the rules page brightens its button and dims the other.
                howToPlayButton.addAction(alpha(0.8f));
                rulesButton.addAction(alpha(1f));
                setOriginalScale(rulesButton);
                gameRuleGroup.setVisible(true);
                howToGroup.setVisible(false);
            }
        });


        howToPlayButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(howToPlayButton);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(howToPlayButton);
                howToPlayButton.addAction(alpha(1));
                rulesButton.addAction(alpha(0.8f));
                gameRuleGroup.setVisible(false);
                howToGroup.setVisible(true);

            }
        });

        // vertical scrolling of the help pages
        gameStage.addListener(dragListener = new DragListener() {
            // Scrolling is clamped loosely to panel y between 0 and 650. Dragging up moves the
            // panel down while its y is above 0, and dragging down moves it up while its y is
            // below 650. The bound is checked before each move, so one large drag can pass it: at
            // y 640, a drag of 30 down leaves the panel at 670.
            float diff = 0;

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                prevX = x;
                prevY = y;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                if (y > prevY && panel.getY() > 0) {
                    diff = y - prevY;
                    panel.setPosition(panel.getX(), panel.getY() - diff);
                } else if (y < prevY && panel.getY() < 650) {
                    diff = prevY - y;
                    panel.setPosition(panel.getX(), panel.getY() + diff);
                }
                // prevY is updated on every drag event, including ones that moved nothing, so the
                // next event measures only its own movement.
                prevY = y;
            }
        });
        panel.addActor(gameRuleGroup);
        // The how-to button starts dimmed because the rules page is the one shown first.
        howToPlayButton.addAction(alpha(0.8f));
        panel.addActor(howToGroup);

        gameStage.addActor(panel);
        gameStage.addActor(backButton);
        gameStage.addActor(rulesButton);
        gameStage.addActor(howToPlayButton);
    }

    /**
     * Win panel. The timer label is removed, TIME is set to 1000, the wins counter for the current
     * difficulty is raised and saved, and the background for count 0, 1 or 2 is shown with a home
     * button. count must be one of those three values for bg to be set.
     */
    public void winGroup(final Stage gameStage, final Stage bgStage, final int count) {
        if (LudoStar.adsObj != null)
            LudoStar.adsObj.showIntersitial();
        GameScreen.gameScreen.TIME = 1000;
        GameScreen.gameScreen.timeLabel.remove();
        if (DIFFICULTY == 0) {
            LudoStar.EASY3++;
            LudoStar.easypref3.putInteger("easy3", LudoStar.EASY3);
            LudoStar.easypref3.flush();
        } else if (DIFFICULTY == 1) {
            LudoStar.MEDIUM3++;
            LudoStar.mediumpref3.putInteger("medium3", LudoStar.MEDIUM3);
            LudoStar.mediumpref3.flush();
        } else if (DIFFICULTY == 2) {
            LudoStar.EXPERT3++;
            LudoStar.expertpref3.putInteger("expert3", LudoStar.EXPERT3);
            LudoStar.expertpref3.flush();
        }
        final Group g = new Group();
        Image bg = null;

        if (count == 0) {
            bg = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/win/bg.png"));
        } else if (count == 1) {
            bg = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/win/bg1.png"));
        } else if (count == 2) {
            bg = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/win/bg2.png"));
        }
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);

        final Image home = new Image(LudoStar.methods.getTexture("checkers/panel/gameover/lose/home.png"));
        home.setPosition(215, 240);

        g.addActor(home);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(home);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(home);
                Game game = (Game) Gdx.app.getApplicationListener();
                gameStage.clear();
                bgStage.clear();
                g.remove();
                game.setScreen(new MainScreen(gameStage, bgStage));
            }
        });

        gameStage.addActor(g);
    }

    /**
     * Difficulty panel. Easy, medium and expert set the static DIFFICULTY to 0, 1 and 2, clear
     * both stages and start a GameScreen; cancel only closes the panel.
     */
    public void difficulty(final Stage gameStage, final Stage bgStage, final int count) {
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/difficulty/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image easy = new Image(LudoStar.methods.getTexture("checkers/panel/difficulty/easy.png"));
        easy.setPosition(215, 700);
        g.addActor(easy);
        easy.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(easy);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(easy);
                Game game = (Game) Gdx.app.getApplicationListener();
                gameStage.clear();
                bgStage.clear();
                g.remove();
                DIFFICULTY = 0;
                game.setScreen(new GameScreen(gameStage, bgStage));
            }
        });
        final Image medium = new Image(LudoStar.methods.getTexture("checkers/panel/difficulty/medium.png"));
        medium.setPosition(215, 550);
        g.addActor(medium);
        medium.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(medium);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(medium);
                Game game = (Game) Gdx.app.getApplicationListener();
                gameStage.clear();
                bgStage.clear();
                g.remove();
                DIFFICULTY = 1;
                game.setScreen(new GameScreen(gameStage, bgStage));
            }
        });
        final Image expert = new Image(LudoStar.methods.getTexture("checkers/panel/difficulty/expert.png"));
        expert.setPosition(215, 410);
        g.addActor(expert);
        expert.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(expert);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(expert);
                Game game = (Game) Gdx.app.getApplicationListener();
                gameStage.clear();
                bgStage.clear();
                g.remove();
                DIFFICULTY = 2;
                game.setScreen(new GameScreen(gameStage, bgStage));
            }
        });
        final Image cancel = new Image(LudoStar.methods.getTexture("checkers/panel/difficulty/cancel.png"));
        cancel.setPosition(630, 820);
        g.addActor(cancel);
        cancel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(cancel);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(cancel);
                g.remove();
            }
        });
        gameStage.addActor(g);
    }


    /**
     * Board-size panel. The 6, 8 and 10 buttons set the static board and save it under "board" in
     * boardPref, then close the panel. objectMatrix is sized at construction, so only instances
     * built later use the new size.
     */
    public void boardSelection(final Stage gameStage, final Stage bgStage, final int count) {
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image board6 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/6.png"));
        board6.setPosition(120, 550);
        g.addActor(board6);
        board6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(board6);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(board6);
                g.remove();
                board = 6;
                LudoStar.boardPref.putInteger("board", board);
                LudoStar.boardPref.flush();
            }
        });
        final Image board8 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/8.png"));
        board8.setPosition(360, 550);
        g.addActor(board8);
        board8.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(board8);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(board8);
                g.remove();
                board = 8;
                LudoStar.boardPref.putInteger("board", board);
                LudoStar.boardPref.flush();
            }
        });
        final Image board10 = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/10.png"));
        board10.setPosition(245, 425);
        g.addActor(board10);
        board10.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(board10);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(board10);
                g.remove();
                board = 10;
                LudoStar.boardPref.putInteger("board", board);
                LudoStar.boardPref.flush();
            }
        });
        final Image cancel = new Image(LudoStar.methods.getTexture("checkers/panel/difficulty/cancel.png"));
        cancel.setPosition(630, 820);
        g.addActor(cancel);
        cancel.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(cancel);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(cancel);
                g.remove();
            }
        });
        gameStage.addActor(g);
    }

    /**
     * Settings panel with music and sound sliders and a board-size selector. A knob sits at x =
     * 150 + value * 350, so values 0 to 1 span x 150 to 500; MUSIC 0.5 puts the music knob at 325.
     * Knobs and tracks take no touches, so the full-screen bg listener handles the sliders. Two
     * looping actions show the off icons while a knob is left of x 205.
     */
    public void getSettingGroup(final Stage gameStage, Stage bgStage) {
        final Group g = new Group();
        Image bg = new Image(LudoStar.methods.getTexture("checkers/panel/setting/bg.png"));
        bg.setSize(GAME_WIDTH, GAME_HEIGHT);
        bg.setPosition(0, 0);
        g.addActor(bg);
        final Image musicTrack = new Image(LudoStar.methods.getTexture("checkers/panel/setting/music/1.png"));
        musicTrack.setPosition(170, 820);
        g.addActor(musicTrack);
        final Image musicKnob = new Image(LudoStar.methods.getTexture("checkers/panel/setting/music/2.png"));
        // 100 * 3.5 gives 350 units for a whole value of 1.
        musicKnob.setPosition(150 + (LudoStar.MUSIC * (100) * 3.5f), 800);
        System.out.println(LudoStar.MUSIC + "music");
        g.addActor(musicKnob);
        musicTrack.setTouchable(Touchable.disabled);
        musicKnob.setTouchable(Touchable.disabled);
        final Image musicIcon = new Image(LudoStar.methods.getTexture("checkers/panel/setting/music/icon.png"));
        musicIcon.setPosition(60, 800);
        g.addActor(musicIcon);
        final Image musicOffIcon = new Image(LudoStar.methods.getTexture("checkers/panel/setting/music/music.png"));
        musicOffIcon.setPosition(60, 800);
        g.addActor(musicOffIcon);
        musicOffIcon.addAction(forever(run(new Runnable() {
            @Override
            public void run() {
                // x 205 is slider value (205 - 150) / 3.5 ≈ 15.7, so the music-off icon shows for
                // values up to 15.
                if (musicKnob.getX() < 205) {
                    musicOffIcon.setVisible(true);
                } else {
                    musicOffIcon.setVisible(false);
                }
            }
        })));
        final Image volumeTrack = new Image(LudoStar.methods.getTexture("checkers/panel/setting/volume/1.png"));
        volumeTrack.setPosition(170, 670);
        g.addActor(volumeTrack);
        final Image exit = new Image(LudoStar.methods.getTexture("checkers/panel/setting/cancel.png"));
        exit.setPosition(630, 930);
        g.addActor(exit);
        final Image soundKnob = new Image(LudoStar.methods.getTexture("checkers/panel/setting/volume/2.png"));
        soundKnob.setPosition(150 + (MainScreen.volume * (100) * 3.5f), 650);
        g.addActor(soundKnob);
        volumeTrack.setTouchable(Touchable.disabled);
        soundKnob.setTouchable(Touchable.disabled);
        final Image volumeIcon = new Image(LudoStar.methods.getTexture("checkers/panel/setting/volume/icon.png"));
        volumeIcon.setPosition(60, 650);
        g.addActor(volumeIcon);
        final Image soundIcon = new Image(LudoStar.methods.getTexture("checkers/panel/setting/volume/soundOff.png"));
        soundIcon.setPosition(60, 650);
        g.addActor(soundIcon);
        final Image dot = new Image(LudoStar.methods.getTexture("checkers/panel/setting/selector/2.png"));
        dot.setPosition(60, 650);
        dot.setTouchable(Touchable.disabled);
        g.addActor(dot);
        // The dot marks the current board size: y 535, 463 and 385 for 6, 8 and 10. Any other size
        // leaves it at (60, 650).
        if (board == 6) {
            dot.setPosition(350, 535);
        }
        else if(board == 8) {
            dot.setPosition(350, 463);
        }
        else if(board == 10) {
            dot.setPosition(350, 385);
        }
        final Image board6 = new Image(LudoStar.methods.getTexture("checkers/panel/setting/selector/1.png"));
        board6.setPosition(350, 535);
        g.addActor(board6);
        board6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(board6);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(board6);
                dot.setPosition(350, 535);
                // The dot moves and the size is saved right away; objectMatrix keeps the size it
                // was built with.
                board = 6;
                LudoStar.boardPref.putInteger("board", board);
                LudoStar.boardPref.flush();
            }
        });
        final Image board8 = new Image(LudoStar.methods.getTexture("checkers/panel/setting/selector/1.png"));
        board8.setPosition(350, 463);
        g.addActor(board8);
        board8.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(board8);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(board8);
                dot.setPosition(350, 463);
                board = 8;
                LudoStar.boardPref.putInteger("board", board);
                LudoStar.boardPref.flush();
            }
        });
        final Image board10 = new Image(LudoStar.methods.getTexture("checkers/panel/setting/selector/1.png"));
        board10.setPosition(350, 385);
        g.addActor(board10);
        board10.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(board10);
                System.out.println("setting");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(board10);
                dot.setPosition(350, 385);
                board = 10;
                LudoStar.boardPref.putInteger("board", board);
                LudoStar.boardPref.flush();
            }
        });
        soundIcon.addAction(forever(run(new Runnable() {
            @Override
            public void run() {
                if (soundKnob.getX() < 205) {
                    soundIcon.setVisible(true);
                } else {
                    soundIcon.setVisible(false);
                }

            }
        })));
        // The sound-off icon starts hidden, and its looping action sets it from the knob position
        // on the next act.
        soundIcon.setVisible(false);
        gameStage.addActor(g);
        exit.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setOrgin(exit);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setOriginalScale(exit);
                g.remove();
            }
        });
        // music and sound sliders
        bg.addListener(new InputListener() {
            // Slider input on the full-screen background. A touch in the music band (x 150 to 500,
            // y 800 to 875) or the sound band (same x, y 650 to 725) records that knob's starting
            // x. Dragging puts the knob's left edge at the touch x, and releasing turns the knob
            // position into a value from 0 to 100 and saves it.
            int sliderValue = 0;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                sliderValue = 0;
                // A stored x of 0 means nothing has been recorded yet, so the first touch takes
                // the current knob positions.
                if (initialMusicX == 0) {
                    initialMusicX = musicKnob.getX();
                }
                if (initialSoundX == 0) {
                    initialSoundX = soundKnob.getX();
                }
                if (x >= 150 && x <= 500 && y >= 800 && y <= 875) {
                    initialMusicX = musicKnob.getX();
                } else if (x >= 150 && x <= 500 && y >= 650 && y <= 725) {
                    initialSoundX = soundKnob.getX();
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Touches outside both bands move no knob, and a drag leaving its band stops
                // moving the knob.
                if (x >= 150 && x <= 500 && y >= 800 && y <= 875) {
                    musicKnob.setPosition(x, musicKnob.getY());
                } else if (x >= 150 && x <= 500 && y >= 650 && y <= 725) {
                    soundKnob.setPosition(x, soundKnob.getY());
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (initialMusicX != musicKnob.getX()) {
                    // value = (knob x - 150) / 3.5, truncated. A knob at 325 gives 50, so MUSIC
                    // becomes 0.5. Values of 9 or less set MUSIC to 0, which silences every effect
                    // played at volume MUSIC.
                    sliderValue = (int) ((musicKnob.getX() + (-150)) / 3.5);
                    if (sliderValue > 9)
                        MUSIC = sliderValue * 0.01f;
                    else
                        MUSIC = 0.0f;
                    LudoStar.musicPreferences.putFloat("music", MUSIC);
                    LudoStar.musicPreferences.flush();
                    System.out.println(sliderValue);
                }
                if (initialSoundX != soundKnob.getX()) {
                    // volume keeps sliderValue * 0.01 even for values of 9 or less, but then the
                    // menu sound is only stopped. Above 9, the loop restarts at the new volume.
                    sliderValue = (int) ((soundKnob.getX() + (-150)) / 3.5);
                    MainScreen.volume = sliderValue * (0.01f);
                    if (sliderValue > 9) {
                        MainScreen.sound.stop();
                        MainScreen.volume = sliderValue * 0.01f;
                        MainScreen.sound.loop(MainScreen.volume);
                    } else {
                        MainScreen.sound.stop();
                    }
                    LudoStar.soundPreferences.putFloat("sound", MainScreen.volume);
                    LudoStar.soundPreferences.flush();
                    System.out.println(sliderValue);
                }

            }
        });
    }

    /**
     * Loads a new Sound from an internal file on each call. The sound argument is not used, and
     * the caller should dispose of the result when done.
     */
    public Sound getSound(String path, Sound sound) {
        return Gdx.audio.newSound(Gdx.files.internal(path));
    }

    /**
     * Draws the captured pieces. limit is the starting count per side (6, 12 or 20 for boards 6, 8
     * and 10), so limit minus the pieces left gives the number of icons. Black icons go in group
     * and white in group1, in two rows of limit/2. The parameters shadow the fields of the same
     * names. Any other board size leaves limit at 0 and draws nothing.
     */
    public void getExtraGotti(int noOfPlayer1, int noOfPlayer2, Stage stage, Group group, Group group1) {
        float blackStepX = 0;
        float whiteStepX = 0;
        float width = 0, height = 0;
        float y, x;
        int limit = 0;
        if (board == 6) {
            blackStepX = 60;
            whiteStepX = 60;
            width = 55;
            height = 55;
            limit = 6;
        } else if (board == 8) {
            blackStepX = 45;
            whiteStepX = 45;
            width = 40;
            height = 40;
            limit = 12;
        } else if (board == 10) {
            blackStepX = 32;
            whiteStepX = 32;
            width = 30;
            height = 35;
            limit = 20;
        }

        // captured black pieces
        x = 0;
        // Black icons fill rightward from (0, 10). After the (limit/2)-th icon the row moves up 55
        // and x restarts. On an 8 board with 9 black pieces left, 3 icons sit at x 0, 45 and 90.
        y = 10;
        for (int i = 0; i < limit - noOfPlayer1; i++) {
            new Buttons(group, "checkers/images/blackPawn.png", "blackPawn", x, y, width, height, 0, 0, 1).setTouchable(Touchable.disabled);
            x = x + blackStepX;
            if (i == (limit / 2) - 1) {
                y = y + 55;
                x = 0;
            }
        }
        // captured white pieces
        x = 0;
        // White icons start at y 75 and wrap down 60 to y 15, mirroring the black rows.
        y = 75;
        for (int i = 0; i < limit - noOfPlayer2; i++) {
            new Buttons(group1, "checkers/images/whitePawn.png", "whitePawn", x, y, width, height, 0, 0, 2).setTouchable(Touchable.disabled);
            x = x + whiteStepX;
            if (i == (limit / 2) - 1) {
                y = y - 60;
                x = 0;
            }
        }
        // In single-player mode both groups sit 85 units further left than in two-player mode.
        if (machinePlay) {
            group.setPosition(200, 1160);
            group1.setPosition(200, 130);
        } else {
            group.setPosition(285, 1160);
            group1.setPosition(285, 130);
        }
    }

    /**
     * Press feedback that scales the image up by 0.1 around its centre. scaleBy adds to the
     * current scale, so each call needs exactly one matching setOriginalScale, or the button keeps
     * its extra size.
     */
    public void setOrgin(Image img) {
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.scaleBy(0.1f, 0.1f);
    }

    /**
     * Undoes one setOrgin by taking 0.1 off each axis.
     */
    public void setOriginalScale(Image img) {
        img.scaleBy(-0.1f, -0.1f);
    }

    /**
     * Reports whether any black piece in machineObject has a step or a capture, read from
     * initialMatrix. Pawns look toward col 0, and kings (3) look both ways. It returns at the
     * first piece that can move, and an empty list gives false.
     */
    public boolean player1CanMove() {
        boolean check = false;
        if (machineObject.size() > 0) {
            for (int i = 0; i < machineObject.size(); i++) {
                Buttons btn = (Buttons) machineObject.get(i);
                int col = btn.getColumn();
                int row = btn.getRow();
                int value = btn.getValue();
                // The first four cases cover every black piece: a step or capture down-right, then
                // a step or capture down-left. The last four are the upward moves, for kings only.
                if (col > 0 && row < board - 1 && initialMatrix[col - 1][row + 1] == 0) {
                    check = true;
                    break;
                } else if (col > 1 && row < board - 2 && (initialMatrix[col - 1][row + 1] == 2 || initialMatrix[col - 1][row + 1] == 4) && initialMatrix[col - 2][row + 2] == 0) {
                    check = true;
                    break;
                } else if (col > 0 && row > 0 && initialMatrix[col - 1][row - 1] == 0) {
                    check = true;
                    break;
                } else if (col > 1 && row > 1 && (initialMatrix[col - 1][row - 1] == 2 || initialMatrix[col - 1][row - 1] == 4) && initialMatrix[col - 2][row - 2] == 0) {
                    check = true;
                    break;
                } else if (value == 3 && col < board - 1 && row < board - 1 && initialMatrix[col + 1][row + 1] == 0) {
                    check = true;
                    break;
                } else if (value == 3 && col < board - 2 && row < board - 2 && (initialMatrix[col + 1][row + 1] == 2 || initialMatrix[col + 1][row + 1] == 4) && initialMatrix[col + 2][row + 2] == 0) {
                    check = true;
                    break;
                } else if (value == 3 && col < board - 1 && row > 0 && initialMatrix[col + 1][row - 1] == 0) {
                    check = true;
                    break;
                } else if (value == 3 && col < board - 2 && row > 1 && (initialMatrix[col + 1][row - 1] == 2 || initialMatrix[col + 1][row - 1] == 4) && initialMatrix[col + 2][row - 2] == 0) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * The white mirror for playerObject. Pawns look toward col board-1, and kings (4) look both
     * ways.
     */
    public boolean player2CanMove() {
        boolean check = false;
        if (playerObject.size() > 0) {
            for (int i = 0; i < playerObject.size(); i++) {
                Buttons btn = (Buttons) playerObject.get(i);
                int col = btn.getColumn();
                int row = btn.getRow();
                int value = btn.getValue();
                // The first four cases cover every white piece moving up-right or up-left; the
                // rest are the downward moves, for kings only.
                if (col < board - 1 && row < board - 1 && initialMatrix[col + 1][row + 1] == 0) {
                    check = true;
                    break;
                } else if (col < board - 2 && row < board - 2 && (initialMatrix[col + 1][row + 1] == 1 || initialMatrix[col + 1][row + 1] == 3) && initialMatrix[col + 2][row + 2] == 0) {
                    check = true;
                    break;
                } else if (col < board - 1 && row > 0 && initialMatrix[col + 1][row - 1] == 0) {
                    check = true;
                    break;
                } else if (col < board - 2 && row > 1 && (initialMatrix[col + 1][row - 1] == 1 || initialMatrix[col + 1][row - 1] == 3) && initialMatrix[col + 2][row - 2] == 0) {
                    check = true;
                    break;
                } else if (value == 4 && col > 0 && row > 0 && initialMatrix[col - 1][row - 1] == 0) {
                    check = true;
                    break;
                } else if (value == 4 && col > 1 && row > 1 && (initialMatrix[col - 1][row - 1] == 1 || initialMatrix[col - 1][row - 1] == 3) && initialMatrix[col - 2][row - 2] == 0) {
                    check = true;
                    break;
                } else if (value == 4 && col > 0 && row < board - 1 && initialMatrix[col - 1][row + 1] == 0) {
                    check = true;
                    break;
                } else if (value == 4 && col > 1 && row < board - 2 && (initialMatrix[col - 1][row + 1] == 1 || initialMatrix[col - 1][row + 1] == 3) && initialMatrix[col - 2][row + 2] == 0) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Puts board1.png overlays on white pieces for player 2's turn, and does nothing when check is
     * true. If any white piece can capture, only the first such piece in list order is marked;
     * otherwise every piece with an empty step target is marked. The overlays are kept in
     * highlightArraylist, and the pieces are then redrawn through LudoStar.methods.
     */
    public void player2Highlight(boolean check) {
        if (playerObject.size() > 0 && !check) {
            boolean jumpHighlighted = false;
            // a capture takes priority: highlight the first piece that can jump
            for (int i = 0; i < playerObject.size(); i++) {
                Buttons btn = (Buttons) playerObject.get(i);
                int col = btn.getColumn();
                int row = btn.getRow();
                int value = btn.getValue();
                // A capture needs a black piece (1 or 3) on the diagonal and an empty square
                // beyond it. The last two cases are the downward captures, for kings only.
                if (col < board - 2 && row < board - 2 && (initialMatrix[col + 1][row + 1] == 1 || initialMatrix[col + 1][row + 1] == 3) && initialMatrix[col + 2][row + 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                } else if (col < board - 2 && row > 1 && (initialMatrix[col + 1][row - 1] == 1 || initialMatrix[col + 1][row - 1] == 3) && initialMatrix[col + 2][row - 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                } else if (value == 4 && col > 1 && row > 1 && (initialMatrix[col - 1][row - 1] == 1 || initialMatrix[col - 1][row - 1] == 3) && initialMatrix[col - 2][row - 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                } else if (value == 4 && col > 1 && row < board - 2 && (initialMatrix[col - 1][row + 1] == 1 || initialMatrix[col - 1][row + 1] == 3) && initialMatrix[col - 2][row + 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                }
            }
            // With no capture available, every white piece gets at most one overlay: the else-if
            // chain stops at its first free direction.
            if (!jumpHighlighted) {
                for (int i = 0; i < playerObject.size(); i++) {
                    Buttons btn = (Buttons) playerObject.get(i);
                    int col = btn.getColumn();
                    int row = btn.getRow();
                    int value = btn.getValue();
                    if (col < board - 1 && row < board - 1 && initialMatrix[col + 1][row + 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    } else if (col < board - 1 && row > 0 && initialMatrix[col + 1][row - 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    } else if (value == 4 && col > 0 && row > 0 && initialMatrix[col - 1][row - 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    } else if (value == 4 && col > 0 && row < board - 1 && initialMatrix[col - 1][row + 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    }
                }
            }
            // The pieces are rebuilt after the overlays have been added to gameGroup.
            LudoStar.methods.drawMatrix();
        }
    }

    /**
     * The black mirror of player2Highlight. It acts only when check is true, gives capture
     * priority to the first black piece that can jump, and otherwise marks every black piece that
     * can step.
     */
    public void player1Highlight(boolean check) {
        if (machineObject.size() > 0 && check) {
            boolean jumpHighlighted = false;
            // a capture takes priority: highlight the first piece that can jump
            for (int i = 0; i < machineObject.size(); i++) {
                Buttons btn = (Buttons) machineObject.get(i);
                int col = btn.getColumn();
                int row = btn.getRow();
                int value = btn.getValue();
                if (col > 1 && row < board - 2 && (initialMatrix[col - 1][row + 1] == 2 || initialMatrix[col - 1][row + 1] == 4) && initialMatrix[col - 2][row + 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                } else if (col > 1 && row > 1 && (initialMatrix[col - 1][row - 1] == 2 || initialMatrix[col - 1][row - 1] == 4) && initialMatrix[col - 2][row - 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                } else if (value == 3 && col < board - 2 && row < board - 2 && (initialMatrix[col + 1][row + 1] == 2 || initialMatrix[col + 1][row + 1] == 4) && initialMatrix[col + 2][row + 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                } else if (value == 3 && col < board - 2 && row > 1 && (initialMatrix[col + 1][row - 1] == 2 || initialMatrix[col + 1][row - 1] == 4) && initialMatrix[col + 2][row - 2] == 0) {
                    Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                    highlightArraylist.add(image);
                    gameGroup.addActor(image);
                    jumpHighlighted = true;
                    break;
                }
            }
            if (!jumpHighlighted) {
                for (int i = 0; i < machineObject.size(); i++) {
                    Buttons btn = (Buttons) machineObject.get(i);
                    int col = btn.getColumn();
                    int row = btn.getRow();
                    int value = btn.getValue();
                    if (col > 0 && row < board - 1 && initialMatrix[col - 1][row + 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    } else if (col > 0 && row > 0 && initialMatrix[col - 1][row - 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    } else if (value == 3 && col < board - 1 && row < board - 1 && initialMatrix[col + 1][row + 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        highlightArraylist.add(image);
                        gameGroup.addActor(image);
                    } else if (value == 3 && col < board - 1 && row > 0 && initialMatrix[col + 1][row - 1] == 0) {
                        Image image = getImage("checkers/images/1/board1.png", btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight(), "highlight", Touchable.disabled, true);
                        gameGroup.addActor(image);
                        highlightArraylist.add(image);
                    }
                }
            }
            LudoStar.methods.drawMatrix();
        }
    }

    /**
     * 0 disables touch and 1 enables it on every white piece in playerObject at the time of the
     * call; any other value does nothing.
     */
    public void player2Touchable(int value) {
        if (value == 0 && playerObject.size() > 0) {
            for (int i = 0; i < playerObject.size(); i++) {
                playerObject.get(i).setTouchable(Touchable.disabled);
            }
        } else if (value == 1 && playerObject.size() > 0) {
            for (int i = 0; i < playerObject.size(); i++) {
                playerObject.get(i).setTouchable(Touchable.enabled);
            }
        }
    }
}

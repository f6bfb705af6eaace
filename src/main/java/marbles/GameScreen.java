/*
 * Runs one round of a peg-jumping solitaire game on a libGDX stage. It loads a level grid in which
 * 1 marks a peg and 0 an empty hole, draws it through PegDrawLogic, and lets the player tap a peg,
 * see a ring on each legal landing cell, and tap a ring to jump. A jump is animated first; only in
 * the animation's end callback is the grid copied, changed and redrawn, after which the peg
 * listeners are reattached and checkGameStatus decides whether the round goes on, is lost or is
 * solved. Levels 0 to 5 use orthogonal jumps, while levels 6 to 12 use horizontal jumps plus
 * diagonal jumps whose neighbour columns depend on row parity. The static undoList keeps the last
 * few board copies, and the undo button plays the latest jump backwards before restoring one.
 * Fields such as pegRow, pegColumn, selectedPeg and gameStatus carry state from the tap handlers
 * into the animation callbacks, so input is switched off while a jump plays.
 */
package marbles;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import java.util.ArrayList;

public class GameScreen implements Screen {
    /**
     * Indexed by PegDrawLogic.countLevel in both dialogs. Its 13 entries cover indices 0 to 12,
     * the same span the move code splits into 0–5 (orthogonal jumps) and 6–12 (row-parity diagonal
     * jumps).
     */
    static String[] levelNames = {"STANDARD", "ASSYMETRIC", "SQUARE", "EUROPEAN", "GERMAN", "DIAMOND", "RHOMBUS", "STAR", "PYRAMID", "TRAPEZOID", "HEXAGONAL", "TRIANGLE", "SHOWFLAKE"};
    static int currentPeg;
    /**
     * Holds the board, pegs, rings, HUD labels and dialogs, and is the input processor. bgStage
     * only draws the background behind it.
     */
    Stage gameStage;
    /**
     * circleFull is the ring over the currently selected peg and circleEmpty the most recently
     * created landing ring; both are rebuilt on every tap rather than reused.
     */
    Image GameBackground, boardImage,circleEmpty,circleFull;
    /**
     * gameMatrixObj supplies the starting grid for a level index, both in show and on retry.
     */
    GameMatrix gameMatrixObj;
    Stage bgStage;
    /**
     * pegDrawLogicObj holds pegImages plus groupEmptyPeg and groupFullPeg, the two groups that the
     * rings and moving pegs are added to.
     */
    PegDrawLogic pegDrawLogicObj;
    /**
     * remainingPegCount shows pegImages.size() and is refreshed after each move, undo and retry.
     * time shows mm:ss and stops changing once gameComplete is set.
     */
    Label remainingPegCount, time;
    Label solvedLevelName;
    Label gameoverPegCountLabel;
    Label.LabelStyle labelStyle,labelStyleForLevelName;
    Group gameoverGroupDialogBox,gameSolvedGroupDialogBox;
    /**
     * selectedPeg is the tapped peg image. It is read again when a ring's animation starts, so it
     * must not change between the ring tap and that moment.
     */
    Image selectedPeg;
    /**
     * pegRow and pegColumn are the grid cell of selectedPeg, found by putListener's scan and read
     * by the jump callbacks only when the animation ends. selectedPegIndex and movedPegIndex are
     * running counters for the two row-major scans and are reset to 0 after each one.
     */
    int pegRow,pegColumn,selectedPegIndex,movedPegIndex;
    Label unsolvedLevelName;
    /**
     * Number of grid rows that contain at least one cell valued 0 or 1, counted once in show.
     * Together with columnCount it sizes and places boardImage and is passed to every drawMatrix
     * call.
     */
    int rowCount;
    int columnCount;
    /**
     * Direction the last-moved peg came from, as found by the undo scan. Left and Right are tested
     * on every level and Top and Bottom only on levels 0–5. The eight diagonal values are split by
     * the landing row's parity, because parity changes which neighbouring columns are diagonal.
     */
    public enum dir{Left,Right,Top,Bottom,EvenRowLeftDiagonalwiseTopToBottom,EvenRowRightDiagonalwiseTopToBottom,EvenRowLeftDiagonalwiseBottomToTop,EvenRowRightDiagonalwiseBottomToTop,OddRowLeftDiagonalwiseTopToBottom,OddRowRightDiagonalwiseTopToBottom,OddRowLeftDiagonalwiseBottomToTop,OddRowRightDiagonalwiseBottomToTop};
    dir dirVariable;
    /**
     * The movingPeg images are throwaway copies that play a jump while the real peg image is
     * hidden. drawMatrix in the end callback then redraws the board from the updated grid.
     */
    Image undoImage,movingPegRight,movingPegDown,movingPegLeft,movingPegUp,movingPegLower,movingPegUpper;
    /**
     * Static, so it outlives any one GameScreen. Every route back to the menu and every retry
     * clears it, so that snapshots cannot carry over into another round. The newest snapshot is
     * last, and undoMethod caps the list at three entries.
     */
    static ArrayList<int[][]> undoList = new ArrayList<int[][]>();
    /**
     * scanRow and scanColumn are the undo scan's loop variables, kept as fields. When the scan
     * breaks early, they hold the cell where the last-moved peg landed.
     */
    int scanRow;
    /**
     * Is true while a legal jump remains. Each ring handler sets it to false before the animation,
     * and checkGameStatus only ever sets it to true, so a false result from checkGameStatus
     * depends on that earlier reset.
     */
    boolean gameStatus;
    int scanColumn;
    /**
     * These hold the rings from the previous tap so that the next tap can remove them. Slots 1–4
     * hold the horizontal and vertical rings and slots 5–12 the diagonal ones, one slot per
     * direction and row parity. They are never set back to null, and removing an actor that no
     * longer has a parent just returns false.
     */
    Image prevCircleFull=null,prevCircleEmpty1=null,prevCircleEmpty2=null,prevCircleEmpty3=null,prevCircleEmpty4=null,prevCircleEmpty5=null,prevCircleEmpty6=null,prevCircleEmpty7=null,prevCircleEmpty8=null,prevCircleEmpty9=null,prevCircleEmpty10=null,prevCircleEmpty11=null,prevCircleEmpty12=null;
    /**
     * Set when a round ends, whether lost or solved, which stops the timer in render. Only the
     * dialogs' retry buttons clear it again.
     */
    boolean gameComplete;
    /**
     * A 9x9 grid (ROW_COUNT by COLUMN_COUNT) is assumed everywhere; the bounds checks hard-code 8.
     */
    int[][] gameArray = new int[LudoStar.ROW_COUNT][LudoStar.COLUMN_COUNT];
    /**
     * Wall-clock milliseconds at the start of the round or the last retry; render subtracts this
     * value from the current time.
     */
    long startTime = 0;
    long second = 0;
    /**
     * Builds the screen once per instance: stages, top panel, the undo button and its listener, a
     * board image sized to the level, pegs with their listeners, back-key handling and the two HUD
     * labels. The level shown is whatever PegDrawLogic.countLevel holds at this moment, so it has
     * to be set before the screen is shown.
     */
    @Override
    public void show() {
        // ExtendViewport keeps the GAME_WIDTH × GAME_HEIGHT area visible and extends one axis for
        // other aspect ratios. All hard-coded positions below are in these virtual units.
        gameStage = new Stage(new ExtendViewport(LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT));
        // bgStage is created and assigned inline so that dispose can later reach the texture of
        // its first actor.
        LudoStar.drawBg("peg/background.jpg", (bgStage = new Stage()));
        gameMatrixObj = new GameMatrix();
        pegDrawLogicObj = new PegDrawLogic();
        Image topPanel=new Image(LoadAssets.topPanelTexture);
        // Centres the panel horizontally using its texture width and places its bottom edge at 83%
        // of the game height.
        topPanel.setPosition(LudoStar.GAME_WIDTH/2f-topPanel.getWidth()/2f,LudoStar.GAME_HEIGHT*0.83f);
        gameStage.addActor(topPanel);
        // 1 is a peg and 0 an empty hole. Any other value is a cell off the board, as the row and
        // column counts below show.
        gameArray = gameMatrixObj.getLevelMatrix(PegDrawLogic.countLevel);
        undoImage = new Image(LoadAssets.undoTexture);
        undoImage.setBounds(590f,1090f,100f,100f);
        gameStage.addActor(undoImage);
        // The button starts disabled and dimmed at once (a zero-duration fade to 25% alpha),
        // because undoList gets its first entry only when the first jump calls undoMethod.
        undoImage.setTouchable(Touchable.disabled);
        undoImage.addAction(Actions.alpha(0.25f,0f));

        // Reverses only the latest jump on touch-down. Restoring the board, and removing the
        // snapshot, is left to undoMoveAnimation's end callback.
        undoImage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The snapshot read below leaves the list only when the undo animation ends, so a
                // size of 1 here means this is the last available undo. The button is switched off
                // and fades out over half a second.
                if (undoList.size() == 1 ) {
                    undoImage.setTouchable(Touchable.disabled);
                    undoImage.addAction(Actions.alpha(0.25f,0.5f));
                }
                // This is the board just before the last jump. Comparing it with the current grid
                // finds the move: the landing cell went from 0 to 1, while the origin and the
                // jumped cell went from 1 to 0.
                int[][] data = undoList.get(undoList.size() - 1);
                // Find the peg that arrived with the last move and the direction it came from
                scan:for (scanRow = 0; scanRow < LudoStar.ROW_COUNT; scanRow++) {
                    for (scanColumn = 0; scanColumn < LudoStar.COLUMN_COUNT; scanColumn++) {
                        // Cells are scanned in row-major order. movedPegIndex counts the pegs
                        // passed on the way, and that count is then used as the index of the moved
                        // peg in pegImages.
                        if (gameArray[scanRow][scanColumn] == 1) {
                            // A peg in the current grid that is absent from the snapshot marks the
                            // landing cell. Only the first such cell in row-major order is
                            // examined, because the unconditional break after the chain ends the
                            // scan whether or not a direction matched.
                            if (data[scanRow][scanColumn] == 0) {
                                // Each branch looks for a neighbour of the landing cell that is
                                // empty now but held a peg in the snapshot. That is the jumped
                                // peg, and it lies on the side the mover came from. Example: a peg
                                // jumped from (3,1) over (3,2) to (3,3). At (3,3) the left
                                // neighbour (3,2) is 0 now and 1 in the snapshot, so the direction
                                // is Left and the peg is sent back 160 px to the left.
                                if (scanColumn > 0 && gameArray[scanRow][scanColumn - 1] == 0 && data[scanRow][scanColumn - 1] == 1) {
                                    dirVariable=dir.Left;
                                    break scan;
                                }
                                else if (scanColumn < 8 && gameArray[scanRow][scanColumn + 1] == 0 && data[scanRow][scanColumn + 1] == 1) {
                                    dirVariable=dir.Right;
                                    break scan;
                                }
                                else if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5 && scanRow > 0 && gameArray[scanRow - 1][scanColumn] == 0 && data[scanRow - 1][scanColumn] == 1) {
                                    dirVariable=dir.Top;
                                    break scan;
                                }
                                else if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5 && scanRow < 8 && gameArray[scanRow + 1][scanColumn] == 0 && data[scanRow + 1][scanColumn] == 1) {
                                    dirVariable=dir.Bottom;
                                    break scan;
                                }
                                else if (scanRow % 2 == 0 && scanRow - 1 >= 0 && scanColumn + 1 <= 8 && gameArray[scanRow - 1][scanColumn + 1] == 0 && data[scanRow - 1][scanColumn + 1] == 1) {
                                    dirVariable=dir.EvenRowLeftDiagonalwiseTopToBottom;
                                    break scan;
                                }
                                else if (scanRow % 2 == 0 && scanRow - 1 >= 0 && scanColumn <= 8 && gameArray[scanRow - 1][scanColumn] == 0 && data[scanRow - 1][scanColumn] == 1) {
                                    dirVariable=dir.EvenRowRightDiagonalwiseTopToBottom;
                                    break scan;
                                }
                                else if (scanRow % 2 == 0 && scanRow + 1 <= 8 && scanColumn + 1 <= 8 && gameArray[scanRow + 1][scanColumn + 1] == 0 && data[scanRow + 1][scanColumn + 1] == 1) {
                                    dirVariable=dir.EvenRowLeftDiagonalwiseBottomToTop;
                                    break scan;
                                }
                                else if (scanRow % 2 == 0 && scanRow + 1 <= 8 && scanColumn <= 8 && gameArray[scanRow + 1][scanColumn] == 0 && data[scanRow + 1][scanColumn] == 1) {
                                    dirVariable=dir.EvenRowRightDiagonalwiseBottomToTop;
                                    break scan;
                                }
                                else if (scanRow % 2 != 0 && scanRow - 1 >= 0 && scanColumn <= 8 && gameArray[scanRow - 1][scanColumn] == 0 && data[scanRow - 1][scanColumn] == 1) {
                                    dirVariable=dir.OddRowLeftDiagonalwiseTopToBottom;
                                    break scan;
                                }
                                else if (scanRow % 2 != 0 && scanRow - 1 >= 0 && scanColumn - 1 >= 0 && gameArray[scanRow - 1][scanColumn - 1] == 0 && data[scanRow - 1][scanColumn - 1] == 1) {
                                    dirVariable=dir.OddRowRightDiagonalwiseTopToBottom;
                                    break scan;
                                }
                                else if (scanRow % 2 != 0 && scanRow + 1 <= 8 && scanColumn <= 8 && gameArray[scanRow + 1][scanColumn] == 0 && data[scanRow + 1][scanColumn] == 1) {
                                    dirVariable=dir.OddRowLeftDiagonalwiseBottomToTop;
                                    break scan;
                                }
                                else if (scanRow % 2 != 0 && scanRow + 1 <= 8 && scanColumn - 1 >= 0 && gameArray[scanRow + 1][scanColumn - 1] == 0 && data[scanRow + 1][scanColumn - 1] == 1) {
                                    dirVariable=dir.OddRowRightDiagonalwiseBottomToTop;
                                    break scan;
                                }
                                break scan;
                            } else {
                                // The snapshot also had a peg here, so this is an unmoved peg that
                                // precedes the landing cell and counts towards movedPegIndex.
                                movedPegIndex++;
                            }
                        }
                    }
                }
                // dirVariable stays null until a scan first matches a direction. The offsets
                // reverse the original jump: 160 px is two columns of 80, 190 px is two rows of
                // 95, and a diagonal jump shifts one column (80) over two rows (190). Screen y
                // grows upward, so Top, whose jumped peg sat in the row above, moves the peg up by
                // 190.
                if(dirVariable!=null) {
                    switch (dirVariable) {
                        case Left:
                            undoMoveAnimation(movedPegIndex, -160, 0);
                            break;
                        case Right:
                            undoMoveAnimation(movedPegIndex, 160, 0);
                            break;
                        case Top:
                            undoMoveAnimation(movedPegIndex, 0, 190);
                            break;
                        case Bottom:
                            undoMoveAnimation(movedPegIndex, 0, -190);
                            break;
                        case EvenRowLeftDiagonalwiseTopToBottom:
                            undoMoveAnimation(movedPegIndex, 80, 190);
                            break;
                        case EvenRowRightDiagonalwiseTopToBottom:
                            undoMoveAnimation(movedPegIndex, -80, 190);
                            break;
                        case EvenRowLeftDiagonalwiseBottomToTop:
                            undoMoveAnimation(movedPegIndex, 80, -190);
                            break;
                        case EvenRowRightDiagonalwiseBottomToTop:
                            undoMoveAnimation(movedPegIndex, -80, -190);
                            break;
                        case OddRowLeftDiagonalwiseTopToBottom:
                            undoMoveAnimation(movedPegIndex, 80, 190);
                            break;
                        case OddRowRightDiagonalwiseTopToBottom:
                            undoMoveAnimation(movedPegIndex, -80, 190);
                            break;
                        case OddRowLeftDiagonalwiseBottomToTop:
                            undoMoveAnimation(movedPegIndex, 80, -190);
                            break;
                        case OddRowRightDiagonalwiseBottomToTop:
                            undoMoveAnimation(movedPegIndex, -80, -190);
                            break;
                    }
                }
                // Reset so that the next undo scan counts from zero; the value has already been
                // passed to undoMoveAnimation.
                movedPegIndex = 0;
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        boardImage = new Image(LoadAssets.playBoardTexture);
        // Count the rows and columns that hold at least one board position
        for(int row=0;row<LudoStar.ROW_COUNT;row++)
        {
            for(int j=0;j<LudoStar.COLUMN_COUNT;j++)
            {
                // A row is counted once, at its first 0 or 1 cell, and the break stops it adding
                // more. Example: a cross-shaped layout whose top row has holes only in columns 2–4
                // still adds exactly 1.
                if(gameArray[row][j]==1 || gameArray[row][j]==0)
                {
                    rowCount++;
                    break;
                }
            }
        }
        // Same count over columns.
        for(int column=0;column<LudoStar.COLUMN_COUNT;column++)
        {
            for(int row=0;row<LudoStar.ROW_COUNT;row++)
            {
                // The column pass is symmetric: each column adds 1 at its first board cell,
                // scanning downward.
                if(gameArray[row][column]==1 || gameArray[row][column]==0)
                {
                    columnCount++;
                    break;
                }
            }
        }
        // Each column is 80 px wide and each row 95 px tall, plus 20 px and 40 px of margin.
        // Example: 7 columns and 7 rows give a 580 × 705 board.
        boardImage.setSize((columnCount * 80) + 20, (rowCount * 95) + 40);
        // x is (COLUMN_COUNT - columnCount) * 80 / 2 - 10; with 9 grid columns and 7 used it is
        // 70. y is (13 - rowCount) * 95 / 2 + 22.5 - 40, where the integer division happens before
        // the float offsets. With 8 rows, 475 / 2 gives 237 rather than 237.5, so y is 219.5.
        boardImage.setPosition((LudoStar.COLUMN_COUNT - columnCount) * 80 / 2 - 10, ( 13 - rowCount) * 95 / 2 + 22.5f-40f);
        gameStage.addActor(boardImage);

        // In this class, putListener follows each drawMatrix call and attaches a tap listener to
        // each image in pegImages.
        pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
        putListener();
        Gdx.input.setCatchBackKey(true);  //back button press on android
        // Escape on desktop and Back on Android both leave for the menu. undoList is static, so it
        // is cleared here; otherwise its snapshots would survive into the next GameScreen.
        // setScreen then calls hide, which disposes this screen.
        gameStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    if (LudoStar.adsObj != null)
                        LudoStar.adsObj.showIntersitial();
                    undoList.clear();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
                }
                return super.keyDown(event, keycode);
            }
        });
        // The empty-hole group is added before the peg group, so pegs, the selection ring and the
        // moving pegs draw above the landing rings. Both groups come after boardImage, so they
        // draw over the board.
        gameStage.addActor(pegDrawLogicObj.groupEmptyPeg);
        gameStage.addActor(pegDrawLogicObj.groupFullPeg);
        // Only gameStage receives input. bgStage is never registered, so it ignores touches.
        Gdx.input.setInputProcessor(gameStage);

        labelStyle = new Label.LabelStyle();
        labelStyle.font = LoadAssets.bitmapFont;
        labelStyle.fontColor = Color.RED;

        // The starting peg count is the number of images drawMatrix created for the level.
        remainingPegCount = new Label("" + pegDrawLogicObj.pegImages.size(), labelStyle);
        remainingPegCount.setFontScale(2f);
        remainingPegCount.setPosition(120f, 1105f);
        remainingPegCount.setAlignment(Align.center);
        remainingPegCount.setScale(0.2f);
        gameStage.addActor(remainingPegCount);
        startTime = System.currentTimeMillis();
        // The label's first text is the raw start time; the first render call replaces it with
        // 00:00.
        time = new Label("" + startTime, labelStyle);
        time.setFontScale(2f);
        time.setPosition(270f, 1105f);
        time.setAlignment(Align.center);
        time.setScale(0.2f);
        gameStage.addActor(time);
    }
    /**
     * Each frame clears the screen to red, updates the mm:ss timer unless the round is over, draws
     * the background stage, then advances and draws the game stage. bgStage is drawn but never
     * acted. gameStage.act is what drives every jump and undo animation and therefore fires their
     * end callbacks.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (!gameComplete) {
            // Elapsed whole seconds are split into minutes and seconds, each padded with a leading
            // zero below 10. Example: 754 s gives 12 min 34 s, shown as 12:34, and 65 s shows as
            // 01:05. Minutes are not capped, so past 99 the field grows to three digits.
            long elapsed = System.currentTimeMillis() - startTime;
            elapsed = elapsed / 1000;
            long remainder = elapsed % 60;
            long minutes = elapsed / 60;
            if (minutes < 10 && remainder < 10)
                time.setText("0" + minutes + ":" + "0" + remainder);
            else if (minutes < 10 && remainder >= 10)
                time.setText("0" + minutes + ":" + remainder);
            else if (minutes >= 10 && remainder < 10)
                time.setText("" + minutes + ":" + "0" + remainder);
            else
                time.setText("" + minutes + ":" + remainder);
        }
        // The background is drawn first so that the game stage paints over it.
        bgStage.draw();
        gameStage.act();
        gameStage.draw();
    }

    /**
     * Pushes a copy of the current grid onto undoList and turns the undo button on. Ring callbacks
     * call it before they change gameArray, so the copy is the board as it was before the move.
     * gameArray is edited in place, which is why each cell is copied instead of storing the array
     * itself. Once more than two snapshots exist the oldest is dropped first, so sizes go 0→1→2→3
     * and then 3→2→3, never above three.
     */
    void undoMethod()
    {
        undoImage.setTouchable(Touchable.enabled);
        undoImage.addAction(Actions.alpha(1f,0.5f));
        if(undoList.size()>2)
            undoList.remove(0);
        int[][] data = new int[LudoStar.ROW_COUNT][LudoStar.COLUMN_COUNT];
        for (int row = 0; row < LudoStar.ROW_COUNT; row++)
            for (int j = 0; j < LudoStar.COLUMN_COUNT; j++)
                data[row][j] = gameArray[row][j];
        undoList.add(data);
    }
    /**
     * Animates the peg at pegImages index pegIndex by (x, y) pixels. When the animation ends, the
     * newest snapshot becomes the board and is removed from the list.
     */
    private void undoMoveAnimation(int pegIndex, int x, int y) {
        // The peg moves for 0.5 s while it scales up to 1.5 in 0.25 s and back to 1 in another
        // 0.25 s, so scaleBack ends as the peg arrives. Its end override restores the board, and
        // it removes the snapshot only afterwards, which is why the size check in the undo
        // listener still sees that snapshot in the list.
        final Image peg = pegDrawLogicObj.pegImages.get(pegIndex);
        ScaleToAction scaleBack = new ScaleToAction()
        {
            @Override
            protected void end() {
                // gameArray becomes the snapshot array itself. Later jumps may edit it in place,
                // because it leaves the list a few steps below.
                gameArray=undoList.get(undoList.size()-1);
                System.out.println("UndoList====="+undoList+"\tundoList Size===="+undoList.size());
                // Redraw and listener reattachment use the restored grid, so the peg count
                // refreshed next reflects the board before the undone jump.
                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                putListener();
                remainingPegCount.setText("" + pegDrawLogicObj.pegImages.size());
                undoList.remove(undoList.size()-1);
                System.out.println("UndoList atfer removal last element====="+undoList+"\tundoList Size  atfer removal last element===="+undoList.size());
            }
        };
        scaleBack.setScale(1f,1f);
        scaleBack.setDuration(0.25f);
        // Scaling happens around the peg's centre.
        peg.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
        // The destination is the peg's current position plus the reversed offset; for example, a
        // Left undo from x = 400 ends at x = 240.
        float posx = peg.getX() + x;
        float posy = peg.getY() + y;
        peg.addAction(
                new ParallelAction(
                        Actions.moveTo(posx, posy, 0.5f),
                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                )
        );
    }

    /**
     * Offers a jump two columns to the right when the cell to the right holds a peg and the one
     * after it is empty, by placing a landing ring 160 px to the right of the selected peg.
     * Tapping the ring plays the jump and applies it to gameArray when the animation ends. The
     * bound pegColumn + 2 <= 8 is tested first, so the && stops before any read past column 8.
     */
    private void LeftToRight() {
        if (pegColumn + 2 <= 8 && gameArray[pegRow][pegColumn+1]==1 && gameArray[pegRow][pegColumn+2]==0)
        {
            circleEmpty = new Image(LoadAssets.emptyPoint);
            // Kept in slot 1 so that the next peg tap can remove this ring.
            prevCircleEmpty1 = circleEmpty;
            circleEmpty.setPosition(selectedPeg.getX() + 80 * 2, selectedPeg.getY());
            pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
            circleEmpty.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Undo and both peg groups stay disabled for the whole animation. The end
                    // callback reads pegRow, pegColumn and selectedPeg, which another tap would
                    // overwrite, and an undo would swap gameArray underneath it. gameStatus is
                    // cleared here so that checkGameStatus can report false when no jump remains.
                    undoImage.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                    gameStatus = false;
                    ScaleToAction scaleBack = new ScaleToAction()
                    {
                        @Override
                        protected void end() {
                            // The snapshot is taken first, while gameArray still shows the board
                            // before this jump. Then the origin and the jumped cell are emptied
                            // and the landing cell gets the peg. Example: pegRow 3 and pegColumn 1
                            // clear (3,1) and (3,2) and fill (3,3).
                            undoMethod();
                            gameArray[pegRow][pegColumn] = 0;
                            gameArray[pegRow][pegColumn+1] = 0;
                            gameArray[pegRow][pegColumn+2] = 1;
                            pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                            // No remaining jump ends the round: more than one peg left means a
                            // lost round, exactly one means it is solved. Either way gameComplete
                            // freezes the timer. putListener runs after drawMatrix so that the
                            // redrawn pegs get tap listeners.
                            gameStatus = checkGameStatus();
                            if (!gameStatus) {
                                if (pegDrawLogicObj.pegImages.size() > 1) {
                                    gameoverDialogBox();
                                    gameComplete = true;
                                } else {
                                    gameSolvedDialogBox();
                                    gameComplete = true;
                                }
                            }
                            putListener();
                            undoImage.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                        }
                    };
                    scaleBack.setScale(1f, 1f);
                    scaleBack.setDuration(0.25f);
                    // The selection ring is removed and the real peg image hidden. A fresh image
                    // with the level's marble texture, such as peg/marbles/3.png on level 3, flies
                    // in its place.
                    circleFull.remove();
                    selectedPeg.setVisible(false);
                    movingPegRight = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                    movingPegRight.setPosition(selectedPeg.getX(), selectedPeg.getY());
                    movingPegRight.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                    pegDrawLogicObj.groupFullPeg.addActor(movingPegRight);
                    movingPegRight.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                    // moveTo takes 0.5 s, and the scale-up (0.25 s) plus scaleBack (0.25 s) also
                    // add up to 0.5 s, so scaleBack's end, which applies the move, fires as the
                    // peg lands.
                    movingPegRight.addAction(
                            new ParallelAction(
                                    Actions.moveTo(selectedPeg.getX() + 80 * 2, selectedPeg.getY(), 0.5f),
                                    new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                            )
                    );
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }

    /**
     * Mirror of LeftToRight. It needs pegColumn - 2 >= 0, a peg at pegColumn - 1 and a hole at
     * pegColumn - 2, places its ring 160 px to the left and keeps it in slot 2. On completion it
     * clears (pegRow, pegColumn) and (pegRow, pegColumn - 1) and fills (pegRow, pegColumn - 2).
     */
    private void RightToLeft() {
        if (pegColumn - 2 >= 0 && gameArray[pegRow][pegColumn-1]==1 && gameArray[pegRow][pegColumn-2]==0)
        {
            circleEmpty = new Image(LoadAssets.emptyPoint);
            prevCircleEmpty2 = circleEmpty;
            circleEmpty.setPosition(selectedPeg.getX() - 80 * 2, selectedPeg.getY());
            pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
            circleEmpty.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Input is locked for the same reasons as in LeftToRight: the callback below
                    // still reads pegRow, pegColumn and selectedPeg.
                    undoImage.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                    gameStatus = false;
                    ScaleToAction scaleBack = new ScaleToAction()
                    {
                        @Override
                        protected void end() {
                            // The order matches every jump callback: snapshot, apply, redraw,
                            // check for remaining jumps, reattach listeners, re-enable input.
                            undoMethod();
                            gameArray[pegRow][pegColumn] = 0;
                            gameArray[pegRow][pegColumn-1] = 0;
                            gameArray[pegRow][pegColumn-2] = 1;
                            pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                            gameStatus = checkGameStatus();
                            if (!gameStatus) {
                                if (pegDrawLogicObj.pegImages.size() > 1) {
                                    gameoverDialogBox();
                                    gameComplete = true;
                                } else {
                                    gameSolvedDialogBox();
                                    gameComplete = true;
                                }
                            }
                            putListener();
                            undoImage.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                        }
                    };
                    scaleBack.setScale(1f, 1f);
                    scaleBack.setDuration(0.25f);
                    circleFull.remove();
                    selectedPeg.setVisible(false);
                    movingPegLeft = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                    movingPegLeft.setPosition(selectedPeg.getX(), selectedPeg.getY());
                    movingPegLeft.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                    pegDrawLogicObj.groupFullPeg.addActor(movingPegLeft);
                    movingPegLeft.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                    movingPegLeft.addAction(
                            new ParallelAction(
                                    Actions.moveTo(selectedPeg.getX() - 80 * 2, selectedPeg.getY(), 0.5f),
                                    new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                            )
                    );
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }
    /**
     * Downward jump, offered only on levels 0–5 by putListener. Row indices grow downward while
     * screen y grows upward, so two rows down puts the ring 190 px below the peg (95 px per row).
     * Example: a peg at (2,4) jumps over (3,4) and lands on (4,4). The ring goes in slot 3.
     */
    private void TopToBottom() {
        if (pegRow + 2 <= 8 && gameArray[pegRow+1][pegColumn]==1 && gameArray[pegRow+2][pegColumn]==0)
        {
            circleEmpty = new Image(LoadAssets.emptyPoint);
            prevCircleEmpty3 = circleEmpty;
            circleEmpty.setPosition(selectedPeg.getX(), selectedPeg.getY() - 190);
            pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
            circleEmpty.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    undoImage.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                    gameStatus = false;
                    ScaleToAction scaleBack = new ScaleToAction()
                    {
                        @Override
                        protected void end() {
                            // Clears (pegRow, pegColumn) and (pegRow + 1, pegColumn) and fills
                            // (pegRow + 2, pegColumn), in the same order as the other callbacks.
                            undoMethod();
                            gameArray[pegRow][pegColumn] = 0;
                            gameArray[pegRow+1][pegColumn] = 0;
                            gameArray[pegRow+2][pegColumn] = 1;
                            pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                            gameStatus = checkGameStatus();
                            if (!gameStatus) {
                                if (pegDrawLogicObj.pegImages.size() > 1) {
                                    gameoverDialogBox();
                                    gameComplete = true;
                                } else {
                                    gameSolvedDialogBox();
                                    gameComplete = true;
                                }
                            }
                            putListener();
                            undoImage.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                        }
                    };
                    scaleBack.setScale(1f, 1f);
                    scaleBack.setDuration(0.25f);
                    circleFull.remove();
                    selectedPeg.setVisible(false);
                    movingPegDown = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                    movingPegDown.setPosition(selectedPeg.getX(), selectedPeg.getY());
                    movingPegDown.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                    pegDrawLogicObj.groupFullPeg.addActor(movingPegDown);
                    movingPegDown.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                    movingPegDown.addAction(
                            new ParallelAction(
                                    Actions.moveTo(selectedPeg.getX(), selectedPeg.getY() - 190, 0.5f),
                                    new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                            )
                    );
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }
    /**
     * Upward counterpart of TopToBottom. It needs pegRow - 2 >= 0, a peg directly above and a hole
     * two rows above; its ring sits 190 px higher and uses slot 4. Example: a peg at (6,3) jumps
     * over (5,3) and lands on (4,3).
     */
    private void BottomToTop() {
        if (pegRow - 2 >= 0 && gameArray[pegRow-1][pegColumn]==1 && gameArray[pegRow-2][pegColumn]==0)
        {
            circleEmpty = new Image(LoadAssets.emptyPoint);
            prevCircleEmpty4 = circleEmpty;
            circleEmpty.setPosition(selectedPeg.getX(), selectedPeg.getY() + 190);
            pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
            circleEmpty.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    undoImage.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                    pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                    gameStatus = false;
                    ScaleToAction scaleBack = new ScaleToAction()
                    {
                        @Override
                        protected void end() {
                            // Snapshot first, then the jumped cell one row up is emptied and the
                            // landing cell two rows up is filled.
                            undoMethod();
                            gameArray[pegRow][pegColumn] = 0;
                            gameArray[pegRow-1][pegColumn] = 0;
                            gameArray[pegRow-2][pegColumn] = 1;
                            pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                            gameStatus = checkGameStatus();
                            if (!gameStatus) {
                                if (pegDrawLogicObj.pegImages.size() > 1) {
                                    gameoverDialogBox();
                                    gameComplete = true;
                                } else {
                                    gameSolvedDialogBox();
                                    gameComplete = true;
                                }
                            }
                            putListener();
                            undoImage.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                            pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                        }
                    };
                    scaleBack.setScale(1f, 1f);
                    scaleBack.setDuration(0.25f);
                    circleFull.remove();
                    selectedPeg.setVisible(false);
                    movingPegUp = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                    movingPegUp.setPosition(selectedPeg.getX(), selectedPeg.getY());
                    movingPegUp.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                    pegDrawLogicObj.groupFullPeg.addActor(movingPegUp);
                    movingPegUp.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                    movingPegUp.addAction(
                            new ParallelAction(
                                    Actions.moveTo(selectedPeg.getX(), selectedPeg.getY() + 190, 0.5f),
                                    new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                            )
                    );
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }

    /**
     * Attaches a tap listener to each image currently in pegImages. A tap removes old rings, rings
     * the tapped peg, works out its grid cell, and then places a landing ring for each legal
     * direction, through the four helper methods or the inline diagonal checks. In this class it
     * is called after each drawMatrix, because the listeners belong to the peg images.
     */
    public void putListener() {
        for (int index = 0; index < pegDrawLogicObj.pegImages.size(); index++) {
            // index is not effectively final, so the anonymous listener captures this copy
            // instead, and each listener keeps its own position in pegImages.
            int pegIndex = index;
            pegDrawLogicObj.pegImages.get(index).addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Rings from the previous selection are removed, whichever directions produced
                    // them.
                    if (prevCircleFull != null)
                        prevCircleFull.remove();
                    if (prevCircleEmpty1 != null)
                        prevCircleEmpty1.remove();
                    if (prevCircleEmpty2 != null)
                        prevCircleEmpty2.remove();
                    if (prevCircleEmpty3 != null)
                        prevCircleEmpty3.remove();
                    if (prevCircleEmpty4 != null)
                        prevCircleEmpty4.remove();
                    if (prevCircleEmpty5 != null)
                        prevCircleEmpty5.remove();
                    if (prevCircleEmpty6 != null)
                        prevCircleEmpty6.remove();
                    if (prevCircleEmpty7 != null)
                        prevCircleEmpty7.remove();
                    if (prevCircleEmpty8 != null)
                        prevCircleEmpty8.remove();
                    if (prevCircleEmpty9 != null)
                        prevCircleEmpty9.remove();
                    if (prevCircleEmpty10 != null)
                        prevCircleEmpty10.remove();
                    if (prevCircleEmpty11 != null)
                        prevCircleEmpty11.remove();
                    if (prevCircleEmpty12 != null)
                        prevCircleEmpty12.remove();
                    System.out.println(pegDrawLogicObj.pegImages.get(pegIndex).getName());
                    selectedPeg = pegDrawLogicObj.pegImages.get(pegIndex);

                    // The ring over the selected peg is stored in prevCircleFull so the next tap
                    // removes it; a jump removes it before its animation starts.
                    circleFull = new Image(LoadAssets.fullPoint);
                    prevCircleFull = circleFull;
                    circleFull.setPosition(selectedPeg.getX(), selectedPeg.getY());
                    pegDrawLogicObj.groupFullPeg.addActor(circleFull);
                    // Locate the board cell of the selected peg
                    rowLoop:for (pegRow = 0; pegRow < LudoStar.ROW_COUNT; pegRow++) {
                        // Walks the pegs in row-major order, counting them in selectedPegIndex,
                        // until the image at that index has the same name String object (compared
                        // with ==) as the tapped image. pegRow and pegColumn then hold its cell.
                        // This relies on pegImages listing pegs in the same row-major order as the
                        // grid.
                        for (pegColumn = 0; pegColumn < LudoStar.COLUMN_COUNT; pegColumn++) {
                            if (gameArray[pegRow][pegColumn] == 1) {
                                if (pegDrawLogicObj.pegImages.get(selectedPegIndex).getName() == selectedPeg.getName()) {
                                    break rowLoop;
                                } else {
                                    selectedPegIndex++;
                                }
                            }
                        }
                    }
                    // Reset for the next tap. pegRow and pegColumn keep the found cell for the
                    // ring callbacks.
                    selectedPegIndex = 0;
                    // Levels 0–5 allow the four orthogonal jumps. Levels 6–12 allow horizontal
                    // jumps plus four diagonals whose neighbour columns depend on whether the
                    // peg's row is even or odd. Several rings can appear at once, one per legal
                    // direction.
                    if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5) {

                        LeftToRight();
                        RightToLeft();
                        TopToBottom();
                        BottomToTop();

                    }
                    if (PegDrawLogic.countLevel >= 6 && PegDrawLogic.countLevel <= 12) {

                        LeftToRight();
                        RightToLeft();
                        // On an even row the lower neighbours are (r+1, c) and (r+1, c+1) and the
                        // upper ones (r-1, c) and (r-1, c+1). A diagonal jump crosses one of them
                        // and lands two rows away, one column left or right, which is drawn 80 px
                        // sideways and 190 px up or down.
                        if (pegRow % 2 == 0) {
                            // Down-left: over (r+1, c) to (r+2, c-1). Example: a peg at (4,3)
                            // jumps over (5,3) and lands on (6,2). The ring goes in slot 8, 80 px
                            // left and 190 px down.
                            if (pegRow + 2 <= 8 && pegColumn - 1 >= 0 && gameArray[pegRow+1][pegColumn]==1 && gameArray[pegRow+2][pegColumn-1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty8 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() - 80, selectedPeg.getY() - 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                // The writes mirror the ring's condition: the origin
                                                // and the jumped cell are emptied and the landing
                                                // cell is filled.
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow+1][pegColumn] = 0;
                                                gameArray[pegRow+2][pegColumn-1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameoverDialogBox();
                                                        gameComplete = true;
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegLower = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegLower.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegLower.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegLower);
                                        movingPegLower.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegLower.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() - 80, selectedPeg.getY() - 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                            // Down-right: over (r+1, c+1) to (r+2, c+1). Example: (4,3) over (5,4)
                            // lands on (6,4). The ring goes in slot 5, 80 px right and 190 px
                            // down.
                            if (pegRow + 2 <= 8 && pegColumn + 1 <= 8 && gameArray[pegRow+1][pegColumn+1]==1 && gameArray[pegRow+2][pegColumn+1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty5 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() + 80, selectedPeg.getY() - 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                // Clears (pegRow, pegColumn) and (pegRow + 1,
                                                // pegColumn + 1) and fills (pegRow + 2, pegColumn +
                                                // 1).
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow+1][pegColumn+1] = 0;
                                                gameArray[pegRow+2][pegColumn+1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameoverDialogBox();
                                                        gameComplete = true;
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegLower = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegLower.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegLower.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegLower);
                                        movingPegLower.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegLower.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() + 80, selectedPeg.getY() - 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                            // Up-left: over (r-1, c) to (r-2, c-1). Example: (4,3) over (3,3)
                            // lands on (2,2). The ring goes in slot 12, 80 px left and 190 px up.
                            if (pegRow - 2 >= 0 && pegColumn - 1 >= 0 && gameArray[pegRow-1][pegColumn]==1 && gameArray[pegRow-2][pegColumn-1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty12 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() - 80, selectedPeg.getY() + 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow-1][pegColumn] = 0;
                                                gameArray[pegRow-2][pegColumn-1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameoverDialogBox();
                                                        gameComplete = true;
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegUpper = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegUpper.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegUpper.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegUpper);
                                        movingPegUpper.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegUpper.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() - 80, selectedPeg.getY() + 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                            // Up-right: over (r-1, c+1) to (r-2, c+1). Example: (4,3) over (3,4)
                            // lands on (2,4). The ring goes in slot 9, 80 px right and 190 px up.
                            if (pegRow - 2 >= 0 && pegColumn + 1 <= 8 && gameArray[pegRow-1][pegColumn+1]==1 && gameArray[pegRow-2][pegColumn+1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty9 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() + 80, selectedPeg.getY() + 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow-1][pegColumn+1] = 0;
                                                gameArray[pegRow-2][pegColumn+1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameoverDialogBox();
                                                        gameComplete = true;
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegUpper = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegUpper.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegUpper.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegUpper);
                                        movingPegUpper.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegUpper.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() + 80, selectedPeg.getY() + 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                        }
                        else {
                            // On an odd row the neighbours shift one column: the lower ones are
                            // (r+1, c-1) and (r+1, c) and the upper ones (r-1, c-1) and (r-1, c).
                            // Down-left goes over (r+1, c-1) to (r+2, c-1); example: (5,3) over
                            // (6,2) lands on (7,2). The ring goes in slot 6.
                            if (pegRow + 2 <= 8 && pegColumn - 1 >= 0 && gameArray[pegRow+1][pegColumn-1]==1 && gameArray[pegRow+2][pegColumn-1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty6 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() - 80, selectedPeg.getY() - 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow+1][pegColumn-1] = 0;
                                                gameArray[pegRow+2][pegColumn-1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameoverDialogBox();
                                                        gameComplete = true;
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegLower = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegLower.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegLower.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegLower);
                                        movingPegLower.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegLower.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() - 80, selectedPeg.getY() - 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                            // Down-right: over (r+1, c) to (r+2, c+1). Example: (5,3) over (6,3)
                            // lands on (7,4). The ring goes in slot 7.
                            if (pegRow + 2 <= 8 && pegColumn + 1 <= 8 && gameArray[pegRow+1][pegColumn]==1 && gameArray[pegRow+2][pegColumn+1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty7 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() + 80, selectedPeg.getY() - 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow+1][pegColumn] = 0;
                                                gameArray[pegRow+2][pegColumn+1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameoverDialogBox();
                                                        gameComplete = true;
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegLower = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegLower.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegLower.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegLower);
                                        movingPegLower.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegLower.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() + 80, selectedPeg.getY() - 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                            // Up-right: over (r-1, c) to (r-2, c+1). Example: (5,3) over (4,3)
                            // lands on (3,4). The ring goes in slot 10.
                            if (pegRow - 2 >= 0 && pegColumn + 1 <= 8 && gameArray[pegRow-1][pegColumn]==1 && gameArray[pegRow-2][pegColumn+1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty10 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() + 80, selectedPeg.getY() + 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow-1][pegColumn] = 0;
                                                gameArray[pegRow-2][pegColumn+1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameComplete = true;
                                                        gameoverDialogBox();
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegUpper = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegUpper.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegUpper.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegUpper);
                                        movingPegUpper.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegUpper.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() + 80, selectedPeg.getY() + 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                            // Up-left: over (r-1, c-1) to (r-2, c-1). Example: (5,3) over (4,2)
                            // lands on (3,2). The ring goes in slot 11.
                            if (pegRow - 2 >= 0 && pegColumn - 1 >= 0 && gameArray[pegRow-1][pegColumn-1]==1 && gameArray[pegRow-2][pegColumn-1]==0) {
                                circleEmpty = new Image(LoadAssets.emptyPoint);
                                prevCircleEmpty11 = circleEmpty;
                                circleEmpty.setPosition(selectedPeg.getX() - 80, selectedPeg.getY() + 190);
                                pegDrawLogicObj.groupEmptyPeg.addActor(circleEmpty);
                                circleEmpty.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        undoImage.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.disabled);
                                        pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.disabled);
                                        gameStatus = false;
                                        ScaleToAction scaleBack = new ScaleToAction()
                                        {
                                            @Override
                                            protected void end() {
                                                undoMethod();
                                                gameArray[pegRow][pegColumn] = 0;
                                                gameArray[pegRow-1][pegColumn-1] = 0;
                                                gameArray[pegRow-2][pegColumn-1] = 1;
                                                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                                                gameStatus = checkGameStatus();
                                                if (!gameStatus) {
                                                    if (pegDrawLogicObj.pegImages.size() > 1) {
                                                        gameComplete = true;
                                                        gameoverDialogBox();
                                                    } else {
                                                        gameSolvedDialogBox();
                                                        gameComplete = true;
                                                    }
                                                }
                                                putListener();
                                                undoImage.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupEmptyPeg.setTouchable(Touchable.enabled);
                                                pegDrawLogicObj.groupFullPeg.setTouchable(Touchable.enabled);
                                            }
                                        };
                                        scaleBack.setScale(1f, 1f);
                                        scaleBack.setDuration(0.25f);
                                        circleFull.remove();
                                        selectedPeg.setVisible(false);
                                        movingPegUpper = new Image(LoadAssets.getTexture("peg/marbles/"+PegDrawLogic.countLevel+".png"));
                                        movingPegUpper.setPosition(selectedPeg.getX(), selectedPeg.getY());
                                        movingPegUpper.setSize(LudoStar.PEG_WIDTH, LudoStar.PEG_HEIGHT);
                                        pegDrawLogicObj.groupFullPeg.addActor(movingPegUpper);
                                        movingPegUpper.setOrigin(LudoStar.PEG_WIDTH / 2f, LudoStar.PEG_HEIGHT / 2f);
                                        movingPegUpper.addAction(
                                                new ParallelAction(
                                                        Actions.moveTo(selectedPeg.getX() - 80, selectedPeg.getY() + 190, 0.5f),
                                                        new SequenceAction((Actions.scaleTo(1.5f, 1.5f, 0.25f)), scaleBack)
                                                )
                                        );
                                        return super.touchDown(event, x, y, pointer, button);
                                    }
                                });
                            }

                        }
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }

    // Sets gameStatus to true as soon as any legal jump remains on the board
    public boolean checkGameStatus() {
        // Refreshes the peg count, then scans the peg cells in row-major order for the first legal
        // jump, using the same rules as putListener. A thrown exception while checking a cell
        // counts as a jump still being available, so the round continues in that case.
        remainingPegCount.setText("" + pegDrawLogicObj.pegImages.size());
        loop:for (int i = 0; i < LudoStar.ROW_COUNT; i++) {
            for (int j = 0; j < LudoStar.COLUMN_COUNT; j++) {
                try {
                    if (gameArray[i][j] == 1) {
                        // On levels 0–5 it looks for a peg beyond which lie a peg and then a hole:
                        // down, up, right or left, in that order. The bounds test comes first in
                        // each condition, so the && stops before any index outside 0–8.
                        if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5 && i + 2 <= 8 && (gameArray[i+1][j] == 1 && gameArray[i+2][j] == 0)) {
                            gameStatus = true;
                            break loop;
                        } else if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5 && i - 2 >= 0 && (gameArray[i-1][j] == 1 && gameArray[i-2][j] == 0)) {
                            gameStatus = true;
                            break loop;
                        } else if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5 && j + 2 <= 8 && (gameArray[i][j+1] == 1 && gameArray[i][j+2] == 0)) {
                            gameStatus = true;
                            break loop;
                        } else if (PegDrawLogic.countLevel >= 0 && PegDrawLogic.countLevel <= 5 && j - 2 >= 0 && (gameArray[i][j-1] == 1 && gameArray[i][j-2] == 0)) {
                            gameStatus = true;
                            break loop;
                        } else if (PegDrawLogic.countLevel>=6 && PegDrawLogic.countLevel<=12 && i % 2 != 0) {
                            if ((j + 2 <= 8 && (gameArray[i][j+1] == 1 && gameArray[i][j+2] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((j - 2 >= 0 && (gameArray[i][j-1] == 1 && gameArray[i][j-2] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((i + 2 <= 8 && j - 1 >= 0 && (gameArray[i+1][j-1] == 1 && gameArray[i+2][j-1] == 0)) || (i + 2 <= 8 && j + 1 <= 8 && (gameArray[i+1][j] == 1 && gameArray[i+2][j+1] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((i - 2 >= 0 && j + 1 <= 8 && (gameArray[i-1][j] == 1 && gameArray[i-2][j+1] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((i - 2 >= 0 && j - 1 >= 0 && (gameArray[i-1][j-1] == 1 && gameArray[i-2][j-1] == 0))) {
                                gameStatus = true;
                                break loop;
                            }
                        } else if (PegDrawLogic.countLevel>=6 && PegDrawLogic.countLevel<=12 &&i % 2 == 0) {
                            if ((j + 2 <= 8 && (gameArray[i][j+1] == 1 && gameArray[i][j+2] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((j - 2 >= 0 && (gameArray[i][j-1] == 1 && gameArray[i][j-2] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((i + 2 <= 8 && j - 1 >= 0 && (gameArray[i+1][j] == 1 && gameArray[i+2][j-1] == 0)) || (i + 2 <= 8 && j + 1 <= 8 && (gameArray[i+1][j+1] == 1 && gameArray[i+2][j+1] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((i - 2 >= 0 && j + 1 <= 8 && (gameArray[i-1][j+1] == 1 && gameArray[i-2][j+1] == 0))) {
                                gameStatus = true;
                                break loop;
                            } else if ((i - 2 >= 0 && j - 1 >= 0 && (gameArray[i-1][j] == 1 && gameArray[i-2][j-1] == 0))) {
                                gameStatus = true;
                                break loop;
                            }
                        }
                    }
                } catch (Exception e) {
                    gameStatus = true;
                    break loop;
                }
            }
        }
        return gameStatus;
    }

    /**
     * Shows the lost-round dialog: a full-screen dark image, the incomplete-level panel, the
     * number of pegs left, the level's name and its 1-based number image, plus Home and Retry
     * buttons. The group is added to gameStage last, so it draws above everything, and its
     * background takes taps meant for the board underneath.
     */
    public void gameoverDialogBox() {
        gameoverGroupDialogBox = new Group();
        Image homeButton, retryButton, cancelButton, background, incompleteLevel;
        homeButton = new Image(LoadAssets.homeButtonTexture);
        homeButton.setBounds(80f, 425f, 250f, 75f);
        retryButton = new Image(LoadAssets.retryButtonTexture);
        retryButton.setBounds(395f, 425f, 250f, 75f);

        cancelButton = new Image(LoadAssets.cancelButtonTexture);
        cancelButton.setBounds(650f, 830f, 70f, 70f);
        background = new Image(LoadAssets.bgBlackTexture);
        background.setBounds(0f, 0f, LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT);
        incompleteLevel = new Image(LoadAssets.incompleteLevelTexture);
        // The position centres the image by its natural texture size, read before setBounds
        // resizes it to 620 × 500.
        incompleteLevel.setBounds(LudoStar.GAME_WIDTH / 2f - incompleteLevel.getWidth() / 2f, LudoStar.GAME_HEIGHT / 2f - incompleteLevel.getHeight() / 2f, 620f, 500f);
        gameoverGroupDialogBox = new Group();
        gameoverGroupDialogBox.addActor(background);
        gameoverGroupDialogBox.addActor(incompleteLevel);
        gameoverGroupDialogBox.addActor(homeButton);
        gameoverGroupDialogBox.addActor(retryButton);

        // A new style object rather than an edit of the old one, so the red HUD labels keep the
        // style they were built with.
        labelStyle = new Label.LabelStyle();
        labelStyle.font = LoadAssets.bitmapFont;
        labelStyle.fontColor = Color.BLACK;
        gameoverPegCountLabel = new Label("" + pegDrawLogicObj.pegImages.size(), labelStyle);
        gameoverPegCountLabel.setFontScale(2f);
        gameoverPegCountLabel.setPosition(460f, 590f);
        gameoverPegCountLabel.setAlignment(Align.center);
        gameoverPegCountLabel.setScale(0.2f);
        gameoverGroupDialogBox.addActor(gameoverPegCountLabel);

        labelStyleForLevelName = new Label.LabelStyle();
        labelStyleForLevelName.font = LoadAssets.bitmapFontForLevelName;
        labelStyleForLevelName.fontColor = Color.WHITE;
        // countLevel also indexes levelNames, so here it must lie between 0 and 12.
        unsolvedLevelName = new Label(levelNames[PegDrawLogic.countLevel], labelStyleForLevelName);
        unsolvedLevelName.setFontScale(2f);
        unsolvedLevelName.setPosition(400f, 800f);
        unsolvedLevelName.setAlignment(Align.center);
        unsolvedLevelName.setScale(0.2f);
        gameoverGroupDialogBox.addActor(unsolvedLevelName);
        // On-screen level numbers are 1-based: level index 0 loads peg/1.png.
        Image levelnum = new Image(LoadAssets.getTexture("peg/"+ (PegDrawLogic.countLevel+1) +".png"));
        levelnum.setBounds(150f, 765f, 100f, 100f);
        gameoverGroupDialogBox.addActor(levelnum);
        gameStage.addActor(gameoverGroupDialogBox);

        homeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clears the static history before leaving; setScreen then calls hide, which
                // disposes this screen.
                undoList.clear();
                if (LudoStar.adsObj != null)
                    LudoStar.adsObj.showIntersitial();
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
            }
        });
        retryButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Restarts the same level without creating a new screen. It clears the history,
                // disables and dims the undo button as show does, removes the dialog, then reloads
                // and redraws the grid with fresh listeners. Finally it resets the count, the
                // start time and gameComplete, so render runs the clock again.
                undoList.clear();
                undoImage.setTouchable(Touchable.disabled);
                undoImage.addAction(Actions.alpha(0.25f,0f));
                System.out.println("gameoverDialogBox UndoList======"+undoList);
                gameoverGroupDialogBox.remove();
                gameArray = gameMatrixObj.getLevelMatrix(PegDrawLogic.countLevel);
                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                putListener();
                remainingPegCount.setText("" + pegDrawLogicObj.pegImages.size());
                startTime = System.currentTimeMillis();
                gameComplete = false;
                if (LudoStar.adsObj != null)
                    LudoStar.adsObj.showIntersitial();
            }
        });
        cancelButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                gameoverGroupDialogBox.remove();
            }
        });

        Gdx.input.setInputProcessor(gameStage);

    }

    /**
     * Same layout as the lost-round dialog, but with the completed-level panel and no peg count.
     * The level name uses the regular bitmap font in white instead of the level-name font. Home
     * and Retry behave exactly as in gameoverDialogBox.
     */
    public void gameSolvedDialogBox() {
        gameSolvedGroupDialogBox = new Group();
        Image homeButton, retryButton, cancelButton, background, completeLevel;
        homeButton = new Image(LoadAssets.homeButtonTexture);
        homeButton.setBounds(80f, 430f, 250f, 75f);
        retryButton = new Image(LoadAssets.retryButtonTexture);
        retryButton.setBounds(395f, 430f, 250f, 75f);
        cancelButton = new Image(LoadAssets.cancelButtonTexture);
        cancelButton.setBounds(650f, 830f, 70f, 70f);
        background = new Image(LoadAssets.bgBlackTexture);
        background.setBounds(0f, 0f, LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT);
        completeLevel = new Image(LoadAssets.completeLevelTexture);
        completeLevel.setBounds(LudoStar.GAME_WIDTH / 2f - completeLevel.getWidth() / 2f, LudoStar.GAME_HEIGHT / 2f - completeLevel.getHeight() / 2f, 620f, 500f);
        gameSolvedGroupDialogBox = new Group();
        gameSolvedGroupDialogBox.addActor(background);
        gameSolvedGroupDialogBox.addActor(completeLevel);
        gameSolvedGroupDialogBox.addActor(homeButton);
        gameSolvedGroupDialogBox.addActor(retryButton);
        labelStyle = new Label.LabelStyle();
        labelStyle.font = LoadAssets.bitmapFont;
        labelStyle.fontColor = Color.WHITE;
        // The name comes from levelNames at the current level index, as in the lost-round dialog.
        solvedLevelName = new Label(levelNames[PegDrawLogic.countLevel], labelStyle);
        solvedLevelName.setFontScale(2f);
        solvedLevelName.setPosition(395f, 800f);
        solvedLevelName.setAlignment(Align.center);
        solvedLevelName.setScale(0.2f);
        gameSolvedGroupDialogBox.addActor(solvedLevelName);
        Image levelnum = new Image(LoadAssets.getTexture("peg/"+ (PegDrawLogic.countLevel+1) +".png"));
        levelnum.setBounds(150f, 760f, 100f, 100f);
        gameSolvedGroupDialogBox.addActor(levelnum);
        gameStage.addActor(gameSolvedGroupDialogBox);
        homeButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                undoList.clear();
                if (LudoStar.adsObj != null)
                    LudoStar.adsObj.showIntersitial();
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
            }
        });
        retryButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same restart sequence as the lost-round dialog's Retry, starting from the
                // level's original grid.
                undoList.clear();
                undoImage.setTouchable(Touchable.disabled);
                undoImage.addAction(Actions.alpha(0.25f,0f));
                System.out.println("gameSolvedDialogBox UndoList======"+undoList);
                gameSolvedGroupDialogBox.remove();
                gameArray = gameMatrixObj.getLevelMatrix(PegDrawLogic.countLevel);
                pegDrawLogicObj.drawMatrix(gameArray,rowCount,columnCount);
                putListener();
                remainingPegCount.setText("" + pegDrawLogicObj.pegImages.size());
                startTime = System.currentTimeMillis();
                gameComplete = false;
                if (LudoStar.adsObj != null)
                    LudoStar.adsObj.showIntersitial();
            }
        });

        cancelButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                gameSolvedGroupDialogBox.remove();
            }
        });

        Gdx.input.setInputProcessor(gameStage);
    }

    /**
     * Viewport.update(width, height) does not centre the camera, so the camera is placed at the
     * middle of the GAME_WIDTH × GAME_HEIGHT area by hand to keep the virtual layout centred. For
     * bgStage, only its camera is refreshed.
     */
    @Override
    public void resize(int width, int height) {
        gameStage.getViewport().update(width, height);
        gameStage.getCamera().position.x = LudoStar.GAME_WIDTH/2f;
        gameStage.getCamera().position.y = LudoStar.GAME_HEIGHT/2f;
        gameStage.getCamera().update();
        bgStage.getCamera().update();
    }

    /**
     * Nothing is saved on pause. The timer reads the wall clock, so time spent paused still counts
     * towards the displayed time.
     */
    @Override
    public void pause() { }

    @Override
    public void resume() { }

    /**
     * libGDX's Game.setScreen calls hide, not dispose, on the outgoing screen, so disposing here
     * is what releases this screen's resources when the menu replaces it.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        // The background's texture comes from LudoStar.drawBg and is this screen's own.
        ((TextureRegionDrawable) ((Image) bgStage.getActors().first()).getDrawable()).getRegion().getTexture().dispose();
        // The texture is fetched before either stage is disposed, because Stage.dispose clears the
        // stage's actors and first() would then find nothing. The casts expect bgStage's first
        // actor to be an Image with a TextureRegionDrawable. Stage.dispose releases the stage's
        // own batch, not the textures its actors draw.
        gameStage.dispose();
        bgStage.dispose();
    }
}

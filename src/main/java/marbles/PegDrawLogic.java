/*
 * Builds scene2d image actors for a grid of pegs from an int board. Every cell holding 0 or 1 gets
 * an empty-base image in groupEmptyPeg, and each cell holding 1 also gets a filled-peg image in
 * groupFullPeg and pegImages. Pixel positions come from the shared layout constants, with offsets
 * chosen by the static countLevel, by the parity of the rowCount and columnCount arguments, and by
 * the row index. Each drawMatrix call first empties the groups and the list, so they hold only the
 * latest layout.
 */
package marbles;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import static com.pelvetro.ludo.game.ludostar.LudoStar.COLUMN_COUNT;
import static com.pelvetro.ludo.game.ludostar.LudoStar.PEG_HEIGHT;
import static com.pelvetro.ludo.game.ludostar.LudoStar.PEG_WIDTH;
import static com.pelvetro.ludo.game.ludostar.LudoStar.ROW_COUNT;
import static com.pelvetro.ludo.game.ludostar.LudoStar.START_X_GAP;
import static com.pelvetro.ludo.game.ludostar.LudoStar.START_Y_GAP;
import static com.pelvetro.ludo.game.ludostar.LudoStar.X_GAP;
import static com.pelvetro.ludo.game.ludostar.LudoStar.Y_GAP;

public class PegDrawLogic {

    /**
     * Static, so one value is shared by every instance. It picks both the marble texture file and
     * which layout block runs: 0 to 5 use the column-parity layout, 6 to 12 the staggered-row
     * layout. Any other value leaves positions at the Actor default of (0,0).
     */
    static int countLevel = 0;
    /**
     * After the first call this points at the same object as groupFullPeg, which is never
     * reassigned, so the clear at the start of the next call empties groupFullPeg itself.
     */
    Group previousGroupFullPeg = null;
    /**
     * Same pattern as previousGroupFullPeg, aliasing groupEmptyPeg after the first call.
     */
    Group previousGroupEmptyPeg = null;
    /**
     * Created once per instance and reused by every call; holds one base image per 0 or 1 cell
     * from the latest call.
     */
    Group groupEmptyPeg = new Group();
    Group groupFullPeg = new Group();
    /**
     * Filled-peg images in row-major order of the 1 cells; index k holds the image named "peg" +
     * k.
     */
    ArrayList<Image> pegImages = new ArrayList<>();

    /**
     * Lays out the 9x9 pattern: every cell gets an empty peg base,
     * cells marked 1 also get a filled peg named "peg" + index.
     */
    public void drawMatrix(int[][] board,int rowCount,int columnCount) {

        // Both previous fields are null only on the first call. Later calls clear the current
        // groups before refilling them, so actors do not pile up across calls.
        if (previousGroupFullPeg != null) previousGroupFullPeg.clear();
        if (previousGroupEmptyPeg != null) previousGroupEmptyPeg.clear();

        previousGroupEmptyPeg = groupEmptyPeg;
        previousGroupFullPeg = groupFullPeg;

        // Reset so list indices restart at 0 and stay in step with countPegs below.
        if (!pegImages.isEmpty()) pegImages.clear();
        // Counts the 1 cells seen so far; it is both the name suffix and the list index of the
        // next filled peg.
        int countPegs = 0;
        // board must be at least 9x9, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ROW_COUNT; i++) {
            // Loop bounds come from the constants, not from rowCount and columnCount, which only
            // feed the parity tests.
            for (int j = 0; j < COLUMN_COUNT; j++) {

                // Both images are built for every cell, but the filled one is kept only when the
                // cell holds 1. A cell holding any value other than 0 or 1 gets no actor at all.
                Image imgEmptyPeg = new Image(LoadAssets.pegBaseTexture);
                // The texture path follows countLevel, e.g. level 7 loads peg/marbles/7.png.
                Image imgFullPeg = new Image(LoadAssets.getTexture("peg/marbles/" + countLevel + ".png"));
                imgEmptyPeg.setSize(PEG_WIDTH, PEG_HEIGHT);
                imgFullPeg.setSize(PEG_WIDTH, PEG_HEIGHT);

                if (board[i][j] == 1) {
                    if (countLevel >= 0 && countLevel <=5) {
                        if (columnCount % 2 != 0) {
                            // Column j moves right by one peg width plus X_GAP, and row i moves
                            // down from START_Y_GAP by one peg height plus Y_GAP. E.g. j=2, i=1
                            // gives x = START_X_GAP + 2*(PEG_WIDTH + X_GAP), y = START_Y_GAP -
                            // (PEG_HEIGHT + Y_GAP).
                            imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP)); //x line + space : y line - space
                            imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                        } else {
                            // Even columnCount shifts the whole grid by (-40, -47.5), so alternate
                            // levels sit half a cell off.
                            imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 40, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) - 47.5f);
                            imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 40, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) - 47.5f);
                        }
                    }
                    // A separate if rather than else-if, but the two level ranges do not overlap,
                    // so at most one block positions the images.
                    if (countLevel >= 6 && countLevel <= 12) {
                        // For countLevel 6 to 12, both columnCount branches place pegs the same
                        // way. Only rowCount and row parity change the result.
                        if (columnCount % 2 == 0) {
                            // An even rowCount raises every row by 37. An odd one uses the plain
                            // row height.
                            if (rowCount % 2 == 0) { // for first state
                                // Example with even rowCount: row 0 column 0 lands at
                                // (START_X_GAP, START_Y_GAP + 37), while row 1 column 0 lands 37
                                // further left, at (START_X_GAP - 37, START_Y_GAP - PEG_HEIGHT -
                                // Y_GAP + 37).
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition(j * PEG_WIDTH + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                }

                            } else {  // for second state
                                // Odd rowCount keeps the plain y, but odd rows still move left by
                                // 37. This staggers alternate rows, so row 1 column 0 sits at x =
                                // START_X_GAP - 37 while row 0 column 0 sits at START_X_GAP.
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                }
                            }
                        }
                        else{
                            if (rowCount % 2 == 0) { // for first state
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition(j * PEG_WIDTH + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                }

                            } else {  // for second state
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                    imgFullPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                }
                            }
                        }
                    }
                    groupEmptyPeg.addActor(imgEmptyPeg);
                    // The nth 1 cell in row-major order gets the name peg(n-1). E.g. if the first
                    // two 1 cells are at (0,3) and (1,0), they become peg0 and peg1.
                    imgFullPeg.setName("peg" + countPegs);
                    pegImages.add(imgFullPeg);
                    // countPegs equals the index of the image just added, so this fetches
                    // imgFullPeg itself.
                    groupFullPeg.addActor(pegImages.get(countPegs));

                    // Incremented only after the add, so countPegs stays equal to pegImages.size()
                    // on every pass.
                    countPegs++;
                } else if (board[i][j] == 0) {
                    // Same placement rules as the 1 branch, applied to the base alone, so empty
                    // and filled cells share one grid.
                    if (countLevel >= 0 && countLevel <= 5) {
                        if (columnCount % 2 != 0) {
                            imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP)); //x line + space : y line - space

                        } else {
                            imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 40, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) - 47.5f);
                        }
                    }
                    if (countLevel >= 6 && countLevel <= 12) {
                        // As in the 1 branch, both columnCount cases here give identical
                        // positions; only rowCount parity and row parity matter.
                        if (columnCount % 2 == 0) {
                            if (rowCount % 2 == 0) { // for first state
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition(j * PEG_WIDTH + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                }

                            } else {  // for second state
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                }
                            }
                        }
                        else{
                            if (rowCount % 2 == 0) { // for first state
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition(j * PEG_WIDTH + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP) + 37);
                                }

                            } else {  // for second state
                                if (i % 2 == 0) {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP), START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                } else {
                                    imgEmptyPeg.setPosition((j * PEG_WIDTH) + START_X_GAP + (j * X_GAP) - 37, START_Y_GAP - (i * PEG_HEIGHT) - (i * Y_GAP));
                                }
                            }
                        }
                    }
                    // Added outside the level checks, so with countLevel outside 0 to 12 the base
                    // still joins the group, sitting at (0,0).
                    groupEmptyPeg.addActor(imgEmptyPeg);
                }

            }
        }

    }
}

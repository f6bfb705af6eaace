/*
 * Chooses and animates the computer side's move in a checkers-style game played on the grid
 * Methods.initialMatrix. Building a MachineLogic performs one whole turn: the constructor records
 * the board in GameScreen's boardHistory, calls senseLogic, and then passes the turn through the
 * player1 and player2 flags. senseLogic walks ranked tiers, from guarded captures through
 * retreats, guarded advances and plain captures down to a random step, and the first tier that
 * starts a move blocks the tiers after it. hit starts one capture and schedules the next jump of a
 * chain. Each move is a scene2d moveTo action whose trailing Runnable writes the new cells into
 * initialMatrix and calls drawMatrix, so the matrix changes only when the animation ends.
 */
package free;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.screen.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One instance serves one machine turn: count starts at 0 only when the object is built and
 * senseLogic never resets it, so calling senseLogic a second time on the same object would leave
 * every tier after tier 0 blocked.
 */
public class MachineLogic {
    /**
     * Scratch result of hit: it is set from the counter argument, raised by one when a jump
     * starts, and then returned. A chained jump started later from an animation's Runnable
     * overwrites it, so it holds no lasting meaning between calls.
     */
    int counter;
    /**
     * Snapshot of the board taken when this object is built. It is appended to
     * GameScreen.gameScreen.boardHistory.
     */
    ArrayList boardSnapshot = new ArrayList<>();
    /**
     * Pixel size of one board square, copied from LudoStar.methods when the object is built. A
     * step of one row shifts an actor's x by sizeX and a step of one column shifts its y by sizeY;
     * a jump uses twice each.
     */
    float sizeX = LudoStar.methods.sizeX;
    float sizeY = LudoStar.methods.sizeY;

    /**
     * Number of moves started in this turn. Every tier after tier 0 requires it to be 0, so the
     * first move started blocks the rest; a value above 1 still only means that something moved.
     */
    int count = 0;

    /**
     * Order matters here: the loss test comes first, then the deferred timer reset, then the board
     * snapshot, then the move search, and only then the turn flags.
     */
    public MachineLogic() {
        // Before any move is chosen, loseGroup(..., 1) is called when player1CanMove() is false
        // and no tie is pending (notTie is 0); the search still runs afterwards.
        if (!LudoStar.methods.player1CanMove() && GameScreen.gameScreen.notTie == 0)
            LudoStar.methods.loseGroup(LudoStar.gameStage, LudoStar.bgStage, 1);
        // An invisible helper actor whose Runnable defers the timer and highlight reset to
        // gameStage's next act, which comes after this constructor has returned.
        Image img = new Image(LudoStar.methods.getTexture("checkers/veg.png"));
        img.setVisible(false);
        LudoStar.gameStage.addActor(img);


        // The Runnable sets TIME back to 60, swaps the highlight from the bottom to the top, and
        // shows timeLabel at (100, 200).
        img.addAction(Actions.forever(Actions.run(new Runnable() {
            @Override
            public void run() {
                System.out.println("sout");
                GameScreen.gameScreen.TIME = 60;
                GameScreen.botomHighlight.setVisible(false);
                GameScreen.topHighlight.setVisible(true);
                GameScreen.gameScreen.timeLabel.setVisible(true);
                GameScreen.gameScreen.timeLabel.setPosition(100, 200);
                // Removing img from its stage stops the stage from acting it, so the forever
                // action fires only once.
                img.remove();
            }
        })));


        //saving the matrix
        for (int i = Methods.board - 1; i >= 0; i--) {
            for (int j = 0; j < Methods.board; j++) {
                boardSnapshot.add(Methods.initialMatrix[i][j]);
            }
        }
        // The list is added by reference, so later changes to boardSnapshot would show in the stored
        // history too.
        GameScreen.gameScreen.boardHistory.add(boardSnapshot);
        // senseLogic only starts animations; the turn flags below are set at once, while the
        // chosen move may still be sliding.
        senseLogic();
        LudoStar.methods.player1 = false;
        LudoStar.methods.player2 = true;
    }

    /**
     * Tiers are indexed by i: 0 captures that land safely or on a side edge, 1 steps out of reach
     * of an adjacent opponent, 2 any capture, 3 advances of pieces other than 3, 4 any capture, 5
     * steps guided by opponent positions, 6 a random step. Tiers 2 and 3 also need noOfPlayer1 >=
     * noOfPlayer2. Cells holding 2 or 4 are treated as opponent pieces and 0 as empty; a piece of
     * value 3 may also move and capture toward higher column indices, while other pieces only
     * lower their column.
     */
    public void senseLogic() {
        try {
            // i runs up to board-2, so tier 6 is reached only when Methods.board is at least 8.
            // The loop never stops early; a nonzero count makes the later tiers skip their bodies
            // instead.
            for (int i = 0; i < Methods.board - 1; i++) {
                // Tier 1 is written first but runs second, since i starts at 0; it is skipped once
                // tier 0 has started a capture.
                if (i == 1 && count == 0) {
                    // step away from an adjacent opponent piece when the target square is safe
                    System.out.println("count==1");
                    // btn and actor are the same list entry cast two ways, so each entry must be
                    // both a Btn and a Buttons.
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        Buttons actor = (Buttons) Methods.machineObject.get(j);
                        int value = btn.getValue();
                        int column = btn.getColumn();
                        int row = btn.getRow();
                        // With an opponent at (column-1, row-1), the piece steps to the other
                        // forward square (column-1, row+1). The landing square is refused if a 2
                        // or 4 stands diagonally ahead of it at (column-2, row) or (column-2,
                        // row+2), or a 4 stands behind it at (column, row+2); each of those
                        // squares could start a jump over the landing square.
                        if (column > 1 && row > 0 && row < Methods.board - 2) {
                            if ((Methods.initialMatrix[column - 1][row - 1] == 2 || Methods.initialMatrix[column - 1][row - 1] == 4) &&
                                    (Methods.initialMatrix[column - 1][row + 1] == 0 && Methods.initialMatrix[column][row + 2] != 4 &&
                                            (Methods.initialMatrix[column - 2][row] != 2 && Methods.initialMatrix[column - 2][row] != 4 && Methods.initialMatrix[column - 2][row + 2] != 2 && Methods.initialMatrix[column - 2][row + 2] != 4))) {
                                GameScreen.move.play(LudoStar.MUSIC);
                                System.out.println("a");
                                // Lowering the column lowers y by sizeY and raising the row raises
                                // x by sizeX. The cells change only in the Runnable after the 0.5
                                // s slide, using the column, row and value captured from this
                                // iteration.
                                actor.addAction(Actions.sequence(
                                        Actions.moveTo(actor.getX() + sizeX, actor.getY() - sizeY, 0.5f),
                                        Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Methods.initialMatrix[column][row] = 0;
                                        Methods.initialMatrix[column - 1][row + 1] = value;
                                        LudoStar.methods.player1 = false;
                                        LudoStar.methods.player2 = true;
                                        LudoStar.methods.drawMatrix();
                                    }
                                })

                                ));
                                // break leaves only the piece loop; the count of 1 then makes
                                // every later tier skip.
                                count++;
                                break;
                            }
                        }
                        // Mirror of the case above: an opponent at (column-1, row+1) sends the
                        // piece to (column-1, row-1), with the jump squares around that landing
                        // tested the same way; row > 1 keeps row-2 inside the array.
                        if (column > 1 && row > 1 && row < Methods.board - 1) {
                            if ((Methods.initialMatrix[column - 1][row + 1] == 2 || Methods.initialMatrix[column - 1][row + 1] == 4) &&
                                    (Methods.initialMatrix[column - 1][row - 1] == 0 && Methods.initialMatrix[column][row - 2] != 4 &&
                                            (Methods.initialMatrix[column - 2][row] != 2 && Methods.initialMatrix[column - 2][row] != 4 && Methods.initialMatrix[column - 2][row - 2] != 2 && Methods.initialMatrix[column - 2][row - 2] != 4))) {
                                GameScreen.move.play(LudoStar.MUSIC);
                                System.out.println("b");
                                actor.addAction(Actions.sequence(
                                        Actions.moveTo(actor.getX() - sizeX, actor.getY() - sizeY, 0.5f),
                                        Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Methods.initialMatrix[column][row] = 0;
                                        Methods.initialMatrix[column - 1][row - 1] = value;
                                        LudoStar.methods.player1 = false;
                                        LudoStar.methods.player2 = true;
                                        LudoStar.methods.drawMatrix();
                                    }
                                })));
                                count++;
                                break;
                            }
                        }
                        // A value-3 piece threatened on either forward diagonal retreats to
                        // (column+1, row+1) if that square is empty, (column+2, row+2) and
                        // (column+2, row) hold no 4, and (column, row+2) holds no 2 or 4. column <
                        // board-2 keeps column+2 inside the array.
                        if (value == 3 && column > 0 && column < Methods.board - 2 &&
                                row > 0 && row < Methods.board - 2) {
                            if (Methods.initialMatrix[column - 1][row - 1] == 2 || Methods.initialMatrix[column - 1][row - 1] == 4 ||
                                    Methods.initialMatrix[column - 1][row + 1] == 2 || Methods.initialMatrix[column - 1][row + 1] == 4) {
                                if (Methods.initialMatrix[column + 1][row + 1] == 0 && Methods.initialMatrix[column + 2][row + 2] != 4 &&
                                        Methods.initialMatrix[column + 2][row] != 4 && Methods.initialMatrix[column][row + 2] != 2 && Methods.initialMatrix[column][row + 2] != 4) {
                                    GameScreen.move.play(LudoStar.MUSIC);
                                    System.out.println("c");
                                    actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() + sizeY, 0.5f)
                                            , Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Methods.initialMatrix[column][row] = 0;
                                            Methods.initialMatrix[column + 1][row + 1] = value;
                                            LudoStar.methods.player1 = false;
                                            LudoStar.methods.player2 = true;
                                            LudoStar.methods.drawMatrix();
                                        }
                                    })));
                                    count++;
                                    break;
                                }
                            }
                        }
                        // Same retreat toward (column+1, row-1), checking (column+2, row-2),
                        // (column+2, row) and (column, row-2); row > 1 keeps row-2 inside the
                        // array.
                        if (value == 3 && column > 0 && column < Methods.board - 2 &&
                                row > 1 && row < Methods.board - 1) {
                            if (Methods.initialMatrix[column - 1][row - 1] == 2 || Methods.initialMatrix[column - 1][row - 1] == 4 ||
                                    Methods.initialMatrix[column - 1][row + 1] == 2 || Methods.initialMatrix[column - 1][row + 1] == 4) {
                                if (Methods.initialMatrix[column + 1][row - 1] == 0 && Methods.initialMatrix[column + 2][row - 2] != 4 &&
                                        Methods.initialMatrix[column + 2][row] != 4 && Methods.initialMatrix[column][row - 2] != 2 && Methods.initialMatrix[column][row - 2] != 4) {
                                    GameScreen.move.play(LudoStar.MUSIC);
                                    System.out.println("d");
                                    actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() + sizeY, 0.5f)
                                            , Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Methods.initialMatrix[column][row] = 0;
                                            Methods.initialMatrix[column + 1][row - 1] = value;
                                            LudoStar.methods.player1 = false;
                                            LudoStar.methods.player2 = true;
                                            LudoStar.methods.drawMatrix();
                                        }
                                    })));
                                    count++;
                                    break;
                                }
                            }
                        }
                    }
                }
                // capture an opponent piece if possible
                else if (i == 0) {
                    System.out.println("count==0");
                    // Tier 0 has no count test, so it always runs first, once per call.
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        int column = btn.getColumn();
                        int row = btn.getRow();
                        int value = btn.getValue();
                        // True when either forward jump is open: a 2 or 4 on a forward diagonal
                        // with the square beyond it empty. The nested column > 1, row > 1 and row
                        // < board-2 tests keep the column-2 and row±2 indices inside the array.
                        if (column > 0 && row > 0 && ((column > 1 && row > 1 && Methods.initialMatrix[column - 1][row - 1] == 2 && Methods.initialMatrix[column - 2][row - 2] == 0)
                                || (column > 1 && row > 1 && Methods.initialMatrix[column - 1][row - 1] == 4 && Methods.initialMatrix[column - 2][row - 2] == 0)) ||
                                (row < Methods.board - 1 && ((column > 1 && row < Methods.board - 2 && Methods.initialMatrix[column - 1][row + 1] == 2 && Methods.initialMatrix[column - 2][row + 2] == 0) ||
                                        (column > 1 && row < Methods.board - 2 && Methods.initialMatrix[column - 1][row + 1] == 4 && Methods.initialMatrix[column - 2][row + 2] == 0)))) {
                            // A capture that can land on row 0 or row board-1, a side edge, is
                            // taken without further tests. hit picks the jump itself, trying
                            // (column-2, row-2) first, and returns count+1 only when it starts
                            // one. Example: count 0, hit returns 1, 1 > 0, so count becomes 1.
                            if (column >= 2 && ((row == 2 && Methods.initialMatrix[column - 2][row - 2] == 0) || (row == Methods.board - 3 && Methods.initialMatrix[column - 2][row + 2] == 0))) {
                                System.out.println("e");
                                int hits = hit(column, row, value, (Image) btn, count);
                                if (hits > count) {
                                    count++;
                                }
                                break;
                            } else if (column > 2 && row > 2 && Methods.initialMatrix[column - 1][row - 1] == 2 &&
                                    Methods.initialMatrix[column - 2][row - 2] == 0) {
                                if (Methods.initialMatrix[column - 3][row - 3] != 2 && Methods.initialMatrix[column - 3][row - 3] != 4 &&
                                        Methods.initialMatrix[column - 3][row - 1] != 2 && Methods.initialMatrix[column - 3][row - 1] != 4 && Methods.initialMatrix[column - 2][row - 3] != 4) {
                                    System.out.println("f");
                                    // Here count is raised whatever hit returns, unlike in the
                                    // neighbouring branches.
                                    hit(column, row, value, (Image) btn, count);
                                    count++;
                                    break;
                                }
                            } else if (row < Methods.board - 3 && column > 2 && Methods.initialMatrix[column - 1][row + 1] == 2 &&
                                    Methods.initialMatrix[column - 2][row + 2] == 0) {
                                if (Methods.initialMatrix[column - 3][row + 3] != 2 && Methods.initialMatrix[column - 3][row + 3] != 4
                                        && Methods.initialMatrix[column - 3][row + 1] != 2 && Methods.initialMatrix[column - 3][row + 1] != 4
                                        && Methods.initialMatrix[column - 2][row + 3] != 4) {
                                    System.out.println("g");
                                    int hits = hit(column, row, value, (Image) btn, count);
                                    if (hits > count) {
                                        count++;
                                    }
                                    break;
                                }
                            }
                        }
                        // backward captures, queens only
                        else if (column < Methods.board - 2 && row > 1 && row < Methods.board - 1 && value == 3 &&
                                ((row > 0 && ((column < Methods.board - 1 && column > 1 && Methods.initialMatrix[column + 1][row - 1] == 2 && Methods.initialMatrix[column + 2][row - 2] == 0) ||
                                        (column < Methods.board - 2 && column > 1 && Methods.initialMatrix[column + 1][row - 1] == 4 && Methods.initialMatrix[column + 2][row - 2] == 0))) ||
                                        (row < Methods.board - 1 && ((column < Methods.board - 2 && row < Methods.board - 2 && Methods.initialMatrix[column + 1][row + 1] == 2 && Methods.initialMatrix[column + 2][row + 2] == 0) ||
                                                (column < Methods.board - 2 && row < Methods.board - 2 && Methods.initialMatrix[column + 1][row + 1] == 4 && Methods.initialMatrix[column + 2][row + 2] == 0))))) {
                            // No forward jump is open on this branch, so hit will take a backward
                            // one. It is taken at once when the piece is on column board-3 or on
                            // row 2 or row board-3, positions from which a backward jump can end
                            // on the back edge or a side edge.
                            if ((column == Methods.board - 3) || (row == 2) || (row == Methods.board - 3)) {
                                System.out.println("h");

                                int hits = hit(column, row, value, (Image) btn, count);
                                if (hits > count) {
                                    count++;
                                }
                                break;
                            } else if (column < Methods.board - 3 && row > 2 && Methods.initialMatrix[column + 1][row - 1] == 2 &&
                                    Methods.initialMatrix[column + 2][row - 2] == 0) {
                                if (Methods.initialMatrix[column + 3][row - 3] != 4 && Methods.initialMatrix[column + 3][row - 1] != 4
                                        && Methods.initialMatrix[column + 1][row - 3] != 2 && Methods.initialMatrix[column + 1][row - 3] != 4) {
                                    System.out.println("i");
                                    hit(column, row, value, (Image) btn, count);
                                    count++;
                                    break;
                                }
                            }
                            // This is a separate if rather than an else if, so the jump toward
                            // (column+2, row+2) is still tried after branch i was rejected by its
                            // landing tests.
                            if (row < Methods.board - 3 && column < Methods.board - 3 && Methods.initialMatrix[column + 1][row + 1] == 2 &&
                                    Methods.initialMatrix[column + 2][row + 2] == 0) {
                                if (Methods.initialMatrix[column + 3][row + 3] != 4 && Methods.initialMatrix[column + 3][row + 1] != 4 &&
                                        Methods.initialMatrix[column + 1][row + 3] != 2 && Methods.initialMatrix[column + 1][row + 3] != 4) {
                                    System.out.println("j");
                                    int hits = hit(column, row, value, (Image) btn, count);
                                    if (hits > count) {
                                        count++;
                                    }
                                    break;
                                }
                            }
                        }

                    }
                } else if (i == 2 && count == 0 && LudoStar.methods.noOfPlayer1 >= LudoStar.methods.noOfPlayer2) {
                    // Tier 2 runs only while noOfPlayer1 >= noOfPlayer2. The first machine piece
                    // with an open forward jump, or with value 3 and an open backward jump,
                    // captures through hit with no test on the landing square.
                    System.out.println("count==2");
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        int column = btn.getColumn();
                        int row = btn.getRow();
                        int value = btn.getValue();
                        if (column > 0 && row > 0 && ((column > 1 && row > 1 && Methods.initialMatrix[column - 1][row - 1] == 2 && Methods.initialMatrix[column - 2][row - 2] == 0)
                                || (column > 1 && row > 1 && Methods.initialMatrix[column - 1][row - 1] == 4 && Methods.initialMatrix[column - 2][row - 2] == 0)) ||
                                (row < Methods.board - 1 && ((column > 1 && row < Methods.board - 2 && Methods.initialMatrix[column - 1][row + 1] == 2 && Methods.initialMatrix[column - 2][row + 2] == 0) ||
                                        (column > 1 && row < Methods.board - 2 && Methods.initialMatrix[column - 1][row + 1] == 4 && Methods.initialMatrix[column - 2][row + 2] == 0)))) {
                            System.out.println("k");
                            int hits = hit(column, row, value, (Image) btn, count);
                            if (hits > count) {
                                count++;
                            }
                            System.out.println("inside");
                            break;
                        }
                        // backward captures, queens only
                        else if (column < Methods.board - 2 && row > 1 && value == 3 &&
                                ((row > 0 && ((column < Methods.board - 2 && column > 1 && Methods.initialMatrix[column + 1][row - 1] == 2 && Methods.initialMatrix[column + 2][row - 2] == 0) ||
                                        (column < Methods.board - 2 && column > 1 && Methods.initialMatrix[column + 1][row - 1] == 4 && Methods.initialMatrix[column + 2][row - 2] == 0))) ||
                                        (row < Methods.board - 1 && ((column < Methods.board - 2 && row < Methods.board - 2 && Methods.initialMatrix[column + 1][row + 1] == 2 && Methods.initialMatrix[column + 2][row + 2] == 0) ||
                                                (column < Methods.board - 2 && row < Methods.board - 2 && Methods.initialMatrix[column + 1][row + 1] == 4 && Methods.initialMatrix[column + 2][row + 2] == 0))))) {
                            System.out.println("l");
                            int hits = hit(column, row, value, (Image) btn, count);
                            if (hits > count) {
                                count++;
                            }
                            break;
                        }
                    }

                } else if (i == 3 && count == 0 && LudoStar.methods.noOfPlayer1 >= LudoStar.methods.noOfPlayer2) {
                    // Tier 3 advances one piece that is not 3 by a single forward step, under the
                    // same noOfPlayer1 >= noOfPlayer2 condition as tier 2.
                    System.out.println("i==3");
                    // queenCount is the number of machine queens. It is used to stop plain pieces
                    // advancing once there are 3 or more queens.
                    int queenCount = 0;
                    // Queens are counted in a separate first pass, so with 3 or more of them the
                    // second loop skips every piece and this tier moves nothing.
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        if (btn.getValue() == 3)
                            queenCount++;
                    }
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        int column = btn.getColumn();
                        int row = btn.getRow();
                        int value = btn.getValue();
                        // only plain pieces move here, and only while the machine has fewer than 3 queens
                        if (queenCount >= 3 || btn.getValue() == 3)
                            continue;
                        // A piece on column 1 steps onto column 0 when the target diagonal square
                        // is empty, with no safety test. The Runnable writes bt's value and then
                        // overwrites it with 3, because column-1 is always 0 on this branch.
                        if (row > 0 && column == 1) {
                            if (Methods.initialMatrix[column - 1][row - 1] == 0) {
                                System.out.println("m");
                                Buttons bt = (Buttons) btn;
                                GameScreen.move.play(LudoStar.MUSIC);
                                bt.addAction(Actions.sequence(Actions.moveTo(bt.getX() - sizeX, bt.getY() - sizeY, 0.5f),
                                        Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Methods.initialMatrix[column][row] = 0;
                                        Methods.initialMatrix[column - 1][row - 1] = bt.getValue();
                                        if (column - 1 == 0) {
                                            Methods.initialMatrix[column - 1][row - 1] = 3;
                                        }
                                        LudoStar.methods.drawMatrix();
                                    }
                                })));
                                count++;
                                break;
                            }
                        }
                        // The o and p branches hang off this if, so they are reached only when
                        // this test fails; their own column > 1 test then limits them to pieces
                        // beyond column 1.
                        if (row < Methods.board - 2 && column == 1) {
                            if (Methods.initialMatrix[column - 1][row + 1] == 0) {
                                System.out.println("n");
                                Buttons bt = (Buttons) btn;
                                GameScreen.move.play(LudoStar.MUSIC);
                                bt.addAction(Actions.sequence(Actions.moveTo(bt.getX() + sizeX, bt.getY() - sizeY, 0.5f),
                                        Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Methods.initialMatrix[column][row] = 0;
                                        Methods.initialMatrix[column - 1][row + 1] = bt.getValue();
                                        if (column - 1 == 0) {
                                            Methods.initialMatrix[column - 1][row + 1] = 3;
                                        }
                                        LudoStar.methods.drawMatrix();
                                    }
                                })));
                                count++;
                                break;
                            }
                        } else if (row > 1 && column > 1 && Methods.initialMatrix[column - 1][row - 1] == 0 && Methods.initialMatrix[column - 2][row - 2] != 2 && Methods.initialMatrix[column - 2][row - 2] != 4 &&
                                Methods.initialMatrix[column - 2][row] != 2 && Methods.initialMatrix[column - 2][row] != 4 && Methods.initialMatrix[column][row - 2] != 4) {
                            // Plain advance to (column-1, row-1), allowed when no 2 or 4 stands
                            // ahead of the landing square at (column-2, row-2) or (column-2, row),
                            // and no 4 stands behind it at (column, row-2).
                            System.out.println("o");
                            Buttons actor = (Buttons) btn;
                            GameScreen.move.play(LudoStar.MUSIC);
                            actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() - sizeY, 0.5f),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    Methods.initialMatrix[column][row] = 0;
                                    Methods.initialMatrix[column - 1][row - 1] = value;
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            count++;
                            break;
                        } else if (row < Methods.board - 2 && column > 1 && Methods.initialMatrix[column - 1][row + 1] == 0 && Methods.initialMatrix[column - 2][row + 2] != 2 && Methods.initialMatrix[column - 2][row + 2] != 4 &&
                                Methods.initialMatrix[column - 2][row] != 2 && Methods.initialMatrix[column - 2][row] != 4 && Methods.initialMatrix[column][row + 2] != 4) {
                            // Mirror advance to (column-1, row+1), with (column-2, row+2),
                            // (column-2, row) and (column, row+2) tested the same way.
                            System.out.println("p");
                            Buttons actor = (Buttons) btn;
                            GameScreen.move.play(LudoStar.MUSIC);
                            actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() - sizeY, 0.5f),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    Methods.initialMatrix[column][row] = 0;
                                    Methods.initialMatrix[column - 1][row + 1] = value;
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            count++;
                            break;
                        }
                    }
                } else if (i == 4 && count == 0) {
                    // Tier 4 repeats the tier 2 capture search without the noOfPlayer1 >=
                    // noOfPlayer2 condition.
                    System.out.println("count==4");
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        int column = btn.getColumn();
                        int row = btn.getRow();
                        int value = btn.getValue();
                        if (column > 0 && row > 0 && ((column > 1 && row > 1 && Methods.initialMatrix[column - 1][row - 1] == 2 && Methods.initialMatrix[column - 2][row - 2] == 0)
                                || (column > 1 && row > 1 && Methods.initialMatrix[column - 1][row - 1] == 4 && Methods.initialMatrix[column - 2][row - 2] == 0)) ||
                                (row < Methods.board - 1 && ((column > 1 && row < Methods.board - 2 && Methods.initialMatrix[column - 1][row + 1] == 2 && Methods.initialMatrix[column - 2][row + 2] == 0) ||
                                        (column > 1 && row < Methods.board - 2 && Methods.initialMatrix[column - 1][row + 1] == 4 && Methods.initialMatrix[column - 2][row + 2] == 0)))) {
                            //ussing try and catch to avoid error in some cases
                            System.out.println("q");
                            // A failure inside hit is printed here and does not reach the outer
                            // catch. The count++ after the try runs either way, so a q match
                            // always ends the search, and a successful hit leaves count at 2.
                            try {
                                int hits = hit(column, row, value, (Image) btn, count);
                                if (hits > count) {
                                    count++;
                                }
                            } catch (Exception e) {
                                System.out.println("chotacatch1");
                            }
                            count++;
                            break;
                        } else if (column < Methods.board - 1 && value == 3
                                && ((row > 0 && ((column < Methods.board - 2 && row > 1 && Methods.initialMatrix[column + 1][row - 1] == 2 && Methods.initialMatrix[column + 2][row - 2] == 0) ||
                                (column < Methods.board - 2 && row > 1 && Methods.initialMatrix[column + 1][row - 1] == 4 && Methods.initialMatrix[column + 2][row - 2] == 0))) ||
                                (row < Methods.board - 1 && ((column < Methods.board - 2 && row < Methods.board - 2 && Methods.initialMatrix[column + 1][row + 1] == 2 && Methods.initialMatrix[column + 2][row + 2] == 0) ||
                                        (column < Methods.board - 2 && row < Methods.board - 2 && Methods.initialMatrix[column + 1][row + 1] == 4 && Methods.initialMatrix[column + 2][row + 2] == 0))))) {
                            System.out.println("r");
                            // In the r branch, a failing hit or one that starts no jump leaves
                            // count at 0, so tiers 5 and 6 still run.
                            try {
                                int hits = hit(column, row, value, (Image) btn, count);
                                if (hits > count) {
                                    count++;
                                }
                            } catch (Exception e) {
                                System.out.println("chotacatch2");
                            }
                            break;
                        }
                    }
                } else if (i == 5 && count == 0) {
                    // Tier 5 allows each diagonal step only when some opponent piece passes that
                    // branch's column and row comparison, and only when the landing square and the
                    // vacated square are both judged out of reach.
                    System.out.println("count5");
                    // The shuffle changes which piece is tried first. It happens only while
                    // playerObject has more than 3 entries; otherwise the stored list order
                    // decides.
                    if (Methods.playerObject.size() > 3)
                        Collections.shuffle(Methods.machineObject);
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        Buttons actor = (Buttons) Methods.machineObject.get(j);
                        int column = btn.getColumn();
                        int row = btn.getRow();
                        int value = btn.getValue();

                        // Loops once per opponent piece. otherColumn and otherRow come from
                        // playerObject.get(k).
                        for (int k = 0; k < Methods.playerObject.size(); k++) {
                            Btn otherBtn = (Btn) Methods.playerObject.get(k);
                            int otherColumn = otherBtn.getColumn();
                            int otherRow = otherBtn.getRow();
                            otherBtn.getValue();
                            // each branch moves diagonally only when the landing square cannot be captured
                            if (column > 1 && row > 1 && column >= otherColumn && row > otherRow && Methods.initialMatrix[column - 1][row - 1] == 0 && Methods.initialMatrix[column - 2][row] != 2 &&
                                    Methods.initialMatrix[column - 2][row] != 4 && Methods.initialMatrix[column - 2][row - 2] != 2 && Methods.initialMatrix[column - 2][row - 2] != 4 &&
                                    Methods.initialMatrix[column][row - 2] != 4) {
                                // Even with a safe landing, the move is refused through the empty
                                // then-block when an opponent could jump into the vacated (column,
                                // row): a 2 or 4 from (column-2, row+2) over (column-1, row+1), or
                                // a 4 from (column+2, row-2) or (column+2, row+2) over the square
                                // between.
                                if ((row < Methods.board - 2 && (Methods.initialMatrix[column - 2][row + 2] == 2 || Methods.initialMatrix[column - 2][row + 2] == 4)) ||
                                        (column < Methods.board - 2 && (Methods.initialMatrix[column + 2][row - 2] == 4 || row < Methods.board - 2 && Methods.initialMatrix[column + 2][row + 2] == 4))) {
                                } else {
                                    GameScreen.move.play(LudoStar.MUSIC);
                                    actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() - sizeY, 0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Methods.initialMatrix[column][row] = 0;
                                            Methods.initialMatrix[column - 1][row - 1] = value;
                                            LudoStar.methods.drawMatrix();
                                        }
                                    })));
                                    count++;
                                    break;
                                }
                            }
                            // Mirror step to (column-1, row+1), allowed when some opponent has a
                            // greater row and a column no greater than this piece's, with the same
                            // landing tests.
                            if (column > 1 && row < Methods.board - 2
                                    && column >= otherColumn && row < otherRow && Methods.initialMatrix[column - 1][row + 1] == 0 &&
                                    Methods.initialMatrix[column - 2][row] != 2 && Methods.initialMatrix[column - 2][row] != 4 &&
                                    Methods.initialMatrix[column - 2][row + 2] != 2 && Methods.initialMatrix[column - 2][row + 2] != 4 &&
                                    Methods.initialMatrix[column][row + 2] != 4) {
                                // The move is refused if an opponent sits at (column-2, row-2), or
                                // if the squares behind at column+2 are not clear while column <
                                // board - 2.
                                if ((row > 1 && (Methods.initialMatrix[column - 2][row - 2] == 2 || Methods.initialMatrix[column - 2][row - 2] == 4)) ||
                                        (!(column < Methods.board - 2 && Methods.initialMatrix[column + 2][row - 2] != 4 && (row >= Methods.board - 2 || Methods.initialMatrix[column + 2][row + 2] != 4)) &&
                                                column < Methods.board - 2)) {
                                } else {
                                    GameScreen.move.play(LudoStar.MUSIC);
                                    actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() - sizeY, 0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Methods.initialMatrix[column][row] = 0;
                                            Methods.initialMatrix[column - 1][row + 1] = value;
                                            LudoStar.methods.drawMatrix();
                                        }
                                    })));
                                    count++;
                                    break;
                                }
                            }
                            // A value-3 piece may step back to (column+1, row+1) when some
                            // opponent has a column at least this piece's and a greater row. The
                            // step is refused when a 2 or 4 at (column-2, row-2) or (column-2,
                            // row+2), or a 4 at (column+2, row-2), could then jump into the
                            // vacated square.
                            if (value == 3 && column < Methods.board - 2 && row < Methods.board - 2 && column <= otherColumn && row < otherRow && Methods.initialMatrix[column + 1][row + 1] == 0 &&
                                    Methods.initialMatrix[column + 2][row] != 4 && Methods.initialMatrix[column + 2][row + 2] != 4 && (Methods.initialMatrix[column][row + 2] != 4 & Methods.initialMatrix[column][row + 2] != 2)) {
                                if ((column > 1 && row > 1 && (Methods.initialMatrix[column - 2][row - 2] == 2 || Methods.initialMatrix[column - 2][row - 2] == 4)) ||
                                        (column > 1 && (Methods.initialMatrix[column - 2][row + 2] == 2 || Methods.initialMatrix[column - 2][row + 2] == 4)) ||
                                        !(row >= 1 && Methods.initialMatrix[column + 2][row - 2] != 4 || row <= 1)) {
                                } else {
                                    GameScreen.move.play(LudoStar.MUSIC);
                                    actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() + sizeY, 0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Methods.initialMatrix[column][row] = 0;
                                            Methods.initialMatrix[column + 1][row + 1] = value;
                                            LudoStar.methods.drawMatrix();
                                        }
                                    })));
                                    count++;
                                    break;
                                }
                            }
                            // Backward step to (column+1, row-1) for a value-3 piece, refused when
                            // a 2 or 4 at (column-2, row-2) or (column-2, row+2), or a 4 at
                            // (column+2, row+2), could then jump into the vacated square.
                            if (value == 3 && column < Methods.board - 2 && row > 1 && column >= otherColumn && row > otherRow && Methods.initialMatrix[column + 1][row - 1] == 0 &&
                                    Methods.initialMatrix[column + 2][row] != 4 && Methods.initialMatrix[column + 2][row - 2] != 4 && ((Methods.initialMatrix[column][row - 2] != 4) & (Methods.initialMatrix[column][row - 2] != 2))) {
                                if ((column > 1 && (Methods.initialMatrix[column - 2][row - 2] == 2 || Methods.initialMatrix[column - 2][row - 2] == 4)) ||
                                        (column > 1 && row < Methods.board - 2 && (Methods.initialMatrix[column - 2][row + 2] == 2 || Methods.initialMatrix[column - 2][row + 2] == 4)) ||
                                        !(row < Methods.board - 2 && Methods.initialMatrix[column + 2][row + 2] != 4 || row >= Methods.board - 2)) {
                                } else {
                                    GameScreen.move.play(LudoStar.MUSIC);
                                    actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() + sizeY, 0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            Methods.initialMatrix[column][row] = 0;
                                            Methods.initialMatrix[column + 1][row - 1] = value;
                                            LudoStar.methods.drawMatrix();
                                        }
                                    })));
                                    count++;
                                    break;
                                }
                            }
                        }
                        // The breaks above leave only the opponent loop; this test ends the piece
                        // loop as soon as any of them started a move.
                        if (count != 0)
                            break;

                    }
                } else if (i == 6 && count == 0) {
                    // Tier 6: move1 to move4, kept on LudoStar.methods, flag which diagonal steps
                    // are open. They are cleared once here, before any piece is examined.
                    LudoStar.methods.move1 = 0;
                    LudoStar.methods.move2 = 0;
                    LudoStar.methods.move3 = 0;
                    LudoStar.methods.move4 = 0;
                    System.out.println("count6");
                    // With no machine pieces left, this tier does nothing and count stays 0.
                    if (Methods.machineObject.size() > 0) {
                        for (int j = 0; j < Methods.machineObject.size(); j++) {
                            if (Methods.playerObject.size() > 3)
                                Collections.shuffle(Methods.machineObject);
                            // Each pass reads element 0; only the shuffle above, done while
                            // playerObject has more than 3 entries, changes which piece that is.
                            Btn btn = (Btn) Methods.machineObject.get(0);
                            int value = btn.getValue();
                            int column = btn.getColumn();
                            int row = btn.getRow();

                            Buttons actor = (Buttons) Methods.machineObject.get(0);
                            // Codes as used below: 1 for (column-1, row-1), 2 for (column-1,
                            // row+1), and for value 3 only, 3 for (column+1, row+1) and 4 for
                            // (column+1, row-1).
                            if (column > 0 && row > 0 && Methods.initialMatrix[column - 1][row - 1] == 0) {
                                LudoStar.methods.move1 = 1;
                            }
                            if (column > 0 && row < Methods.board - 1 && Methods.initialMatrix[column - 1][row + 1] == 0) {
                                LudoStar.methods.move2 = 1;
                            }
                            if (value == 3 && column < Methods.board - 1 && row < Methods.board - 1 && Methods.initialMatrix[column + 1][row + 1] == 0) {
                                LudoStar.methods.move3 = 1;
                            }
                            if (value == 3 && column >= 0 && row > 0 && column < Methods.board - 1 && row < Methods.board - 1 && Methods.initialMatrix[column + 1][row - 1] == 0)
                                LudoStar.methods.move4 = 1;
                            ArrayList list = new ArrayList();
                            if (LudoStar.methods.move1 == 1)
                                list.add(1);
                            if (LudoStar.methods.move2 == 1)
                                list.add(2);
                            if (LudoStar.methods.move3 == 1)
                                list.add(3);
                            if (LudoStar.methods.move4 == 1)
                                list.add(4);
                            if (list.size() > 0) {
                                // pick one of the possible moves at random
                                Collections.shuffle(list);
                                // moveMethod receives the chosen code along with the piece's
                                // position, value, actor and the current count. count is raised
                                // here without looking at what moveMethod did.
                                LudoStar.methods.moveMethod((int) list.get(0), column, row, value, actor, count);
                                count++;
                                break;
                            }
                        }
                    }
                } else if (i == 6 && count == 0) {
                    for (int j = 0; j < Methods.machineObject.size(); j++) {
                        Btn btn = (Btn) Methods.machineObject.get(j);
                        if (btn.getColumn() > 0 && btn.getRow() > 0 && Methods.initialMatrix[btn.getColumn() - 1][btn.getRow() - 1] == 0) {
                            Buttons actor = (Buttons) btn;
                            GameScreen.move.play(LudoStar.MUSIC);
                            actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() - sizeY, 0.5f),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    Methods.initialMatrix[actor.getColumn()][actor.getRow()] = 0;
                                    Methods.initialMatrix[actor.getColumn() - 1][actor.getRow() - 1] = actor.getValue();
                                    if (actor.getColumn() == 1) {
                                        Methods.initialMatrix[actor.getColumn() - 1][actor.getRow() - 1] = 3;
                                        if (actor.getValue() == 1)
                                            GameScreen.queen.play(LudoStar.MUSIC);
                                    }
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            count++;
                            break;
                        }
                        if (btn.getColumn() > 0 && btn.getRow() < Methods.board - 1 && Methods.initialMatrix[btn.getColumn() - 1][btn.getRow() + 1] == 0) {
                            GameScreen.move.play(LudoStar.MUSIC);
                            Buttons actor = (Buttons) btn;
                            actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() - sizeY, 0.5f),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    Methods.initialMatrix[actor.getColumn()][actor.getRow()] = 0;
                                    Methods.initialMatrix[actor.getColumn() - 1][actor.getRow() + 1] = actor.getValue();
                                    if (actor.getColumn() == 1) {
                                        Methods.initialMatrix[actor.getColumn() - 1][actor.getRow() + 1] = 3;
                                        if (actor.getValue() == 1)
                                            GameScreen.queen.play(LudoStar.MUSIC);
                                    }
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            count++;
                            break;
                        }
                        if (btn.getColumn() < Methods.board - 1 && btn.getRow() < Methods.board - 1 &&
                                Methods.initialMatrix[btn.getColumn() + 1][btn.getRow() + 1] == 0 && btn.getValue() == 3) {
                            GameScreen.move.play(LudoStar.MUSIC);
                            Buttons actor = (Buttons) btn;
                            actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() + sizeY, 0.5f),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    Methods.initialMatrix[actor.getColumn()][actor.getRow()] = 0;
                                    Methods.initialMatrix[actor.getColumn() + 1][actor.getRow() + 1] = actor.getValue();
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            count++;
                            break;
                        }
                        if (btn.getColumn() > 0 && btn.getRow() > 0 &&
                                Methods.initialMatrix[btn.getColumn() + 1][btn.getRow() - 1] == 0 && btn.getValue() == 3) {
                            GameScreen.move.play(LudoStar.MUSIC);
                            Buttons actor = (Buttons) btn;
                            actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() + sizeY, 0.5f),
                                    Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    Methods.initialMatrix[actor.getColumn()][actor.getRow()] = 0;
                                    Methods.initialMatrix[actor.getColumn() + 1][actor.getRow() - 1] = actor.getValue();
                                    LudoStar.methods.drawMatrix();
                                }
                            })));
                            count++;
                            break;
                        }
                    }
                }
            }
            System.out.println(count + "countcountcount");
            // GAME_POINT grows by one for each turn in which a tier started a move; neither the
            // fallback below nor the one in finally adds to it.
            if (count != 0) {
                GameScreen.GAME_POINT++;
            } else if (count == 0) {
                Methods.machineObject.size();
                // Fallback with no safety tests: in random order, the first piece with an empty
                // diagonal step moves, trying (column-1, row+1), then (column-1, row-1), then for
                // value 3 (column+1, row-1) and (column+1, row+1).
                Collections.shuffle(Methods.machineObject);
                for (int j = 0; j < Methods.machineObject.size(); j++) {
                    Btn bt = (Btn) Methods.machineObject.get(j);
                    // bt.getColumn() - 1 >= 0 and getRow() + 1 < board keep both indices inside
                    // the array.
                    if (bt.getColumn() - 1 >= 0 && bt.getRow() + 1 < Methods.board && Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() - sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // This Runnable reads column and row from bt when the slide ends,
                                // not from values captured now. Landing on column 0 turns the cell
                                // into 3 and plays the queen sound for a piece of value 1.
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] = bt.getValue();
                                if (bt.getColumn() - 1 == 0) {
                                    Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] = 3;
                                    if (bt.getValue() == 1)
                                        GameScreen.queen.play(LudoStar.MUSIC);
                                }
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        count++;
                        break;
                    } else if (bt.getColumn() > 0 && bt.getRow() > 0 && Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() - sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] = bt.getValue();
                                if (bt.getColumn() - 1 == 0) {
                                    Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] = 3;
                                    if (bt.getValue() == 1)
                                        GameScreen.queen.play(LudoStar.MUSIC);
                                }
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        count++;
                        break;
                    } else if (bt.getValue() == 3 && bt.getColumn() < Methods.board - 1 && bt.getRow() > 0 &&
                            Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() - 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() + sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() - 1] = bt.getValue();
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        count++;
                        break;
                    } else if (bt.getValue() == 3 && bt.getColumn() < Methods.board - 1 && bt.getRow() < Methods.board - 1 &&
                            Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() + 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() + sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() + 1] = bt.getValue();
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        count++;
                        break;
                    }
                }

            }
            // If even the fallback found no move while a move was left, the turn ends in a loss,
            // unless a tie is in effect; with no move left the constructor has shown the panel.
            if (count == 0 && GameScreen.gameScreen.notTie == 0 && LudoStar.methods.player1CanMove())
                LudoStar.methods.loseGroup(LudoStar.gameStage, LudoStar.bgStage, 1);
        } catch (Exception e) {
            // Any exception from the tiers or the fallback is printed and ends the search here;
            // count keeps the value it had when the exception came, and the finally block below
            // still runs.
            System.out.println(e + "lastOfMachineLogic");
        } finally {
            //to handle the last case of machine ,
            //when it fails in making any possible moves
            if (count == 0) {
                // The fallback is repeated here without raising count. It runs after an exception
                // that came before any move started, and also after a normal pass in which the
                // first fallback found nothing.
                System.out.println("finally");
                Methods.machineObject.size();
                Collections.shuffle(Methods.machineObject);
                for (int j = 0; j < Methods.machineObject.size(); j++) {
                    Btn bt = (Btn) Methods.machineObject.get(j);
                    if (bt.getColumn() - 1 >= 0 && bt.getRow() + 1 < Methods.board && Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() - sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] = bt.getValue();
                                if (bt.getColumn() - 1 == 0) {
                                    Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() + 1] = 3;
                                    if (bt.getValue() == 1)
                                        GameScreen.queen.play(LudoStar.MUSIC);
                                }
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        break;
                    } else if (bt.getColumn() > 0 && bt.getRow() > 0 && Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() - sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] = bt.getValue();
                                if (bt.getColumn() - 1 == 0) {
                                    Methods.initialMatrix[bt.getColumn() - 1][bt.getRow() - 1] = 3;
                                    if (bt.getValue() == 1)
                                        GameScreen.queen.play(LudoStar.MUSIC);
                                }
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        break;
                    } else if (bt.getValue() == 3 && bt.getColumn() < Methods.board - 1 && bt.getRow() > 0 && Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() - 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() - sizeX, actor.getY() + sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() - 1] = bt.getValue();
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        break;
                    } else if (bt.getValue() == 3 && bt.getColumn() < Methods.board - 1 && bt.getRow() < Methods.board - 1 &&
                            Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() + 1] == 0) {
                        Buttons actor = (Buttons) bt;
                        GameScreen.move.play(LudoStar.MUSIC);
                        actor.addAction(Actions.sequence(Actions.moveTo(actor.getX() + sizeX, actor.getY() + sizeY, 0.5f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Methods.initialMatrix[bt.getColumn()][bt.getRow()] = 0;
                                Methods.initialMatrix[bt.getColumn() + 1][bt.getRow() + 1] = bt.getValue();
                                LudoStar.methods.drawMatrix();
                            }
                        })));
                        break;
                    }
                }
            }
            // player2 is set to true here whatever happened above, even when no move was found.
            LudoStar.methods.player2 = true;
        }
    }

    //this method handles the hit actions of the machine to player and also the queen move after eating of the pieces
    public int hit(int column, int row, int value, Image image, int counter) {
        // Returns counter+1 when it starts a jump and counter otherwise, which is why callers test
        // hits > count. Directions are tried in a fixed order: forward to (column-2, row-2),
        // forward to (column-2, row+2), then for value 3 backward to (column+2, row+2) and
        // (column+2, row-2). Only the first open one is started.
        this.counter = counter;
        // The first forward jump needs the landing square (column-2, row-2) empty and a 2 or 4 on
        // the square between.
        if (column > 1 && row <= Methods.board - 1 && (row > 1 && Methods.initialMatrix[column - 2][row - 2] == 0)) {
            if (Methods.initialMatrix[column - 1][row - 1] == 2 || Methods.initialMatrix[column - 1][row - 1] == 4) {
                this.counter++;
                System.out.println(1);
                GameScreen.cross.play(LudoStar.MUSIC);
                // The image slides two squares in 0.4 s. Only then does the Runnable clear the
                // start and captured cells, place value on the landing cell, turn it into 3 if
                // that cell is on column 0, redraw, and call hit again from the landing square for
                // a further jump.
                image.addAction(Actions.sequence(Actions.moveTo(image.getX() - sizeX * 2, image.getY() - sizeY * 2, 0.4f),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Methods.initialMatrix[column][row] = 0;
                        Methods.initialMatrix[column - 1][row - 1] = 0;
                        Methods.initialMatrix[column - 2][row - 2] = value;
                        if (column - 2 == 0) {
                            Methods.initialMatrix[column - 2][row - 2] = 3;
                            if (value == 1)
                                GameScreen.queen.play(LudoStar.MUSIC);
                        }

                        LudoStar.methods.drawMatrix();
                        LudoStar.methods.player1 = false;
                        LudoStar.methods.player2 = true;
                        // The follow-up jump gets the image held in objectMatrix at the landing
                        // cell, read after drawMatrix has run, and a counter of 1. Its result is
                        // dropped, so a chain plays as a series of animations after the first call
                        // has returned.
                        hit(column - 2, row - 2, value, LudoStar.methods.objectMatrix[column - 2][row - 2], 1);
                    }
                })));
                // This runs right after the jump is scheduled, before its animation ends: both
                // piece groups are emptied and getExtraGotti is called with the current
                // noOfPlayer1 and noOfPlayer2 on gameStage.
                Buttons.player1group.clearChildren();
                Buttons.player2Group.clearChildren();
                LudoStar.methods.getExtraGotti(LudoStar.methods.noOfPlayer1, LudoStar.methods.noOfPlayer2, LudoStar.gameStage, Buttons.player1group, Buttons.player2Group);
                // Once a jump has started, the remaining directions are not tried.
                return this.counter;
            }
        }
        // Second forward jump, to (column-2, row+2); row < board-2 keeps row+2 inside the array.
        if (column > 1 && row >= 0 && row < Methods.board - 2 && Methods.initialMatrix[column - 2][row + 2] == 0) {
            if (Methods.initialMatrix[column - 1][row + 1] == 2 || Methods.initialMatrix[column - 1][row + 1] == 4) {
                System.out.println(2);
                this.counter++;
                GameScreen.cross.play(LudoStar.MUSIC);
                image.addAction(Actions.sequence(Actions.moveTo(image.getX() + sizeX * 2, image.getY() - sizeY * 2, 0.4f),
                        Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Methods.initialMatrix[column][row] = 0;
                        Methods.initialMatrix[column - 1][row + 1] = 0;
                        Methods.initialMatrix[column - 2][row + 2] = value;
                        if (column - 2 == 0) {
                            Methods.initialMatrix[column - 2][row + 2] = 3;
                            if (value == 1)
                                GameScreen.queen.play(LudoStar.MUSIC);

                        }
                        LudoStar.methods.drawMatrix();
                        LudoStar.methods.player1 = false;
                        LudoStar.methods.player2 = true;
                        hit(column - 2, row + 2, value, LudoStar.methods.objectMatrix[column - 2][row + 2], 1);
                    }
                })));
                Buttons.player1group.clearChildren();
                Buttons.player2Group.clearChildren();
                LudoStar.methods.getExtraGotti(LudoStar.methods.noOfPlayer1, LudoStar.methods.noOfPlayer2, LudoStar.gameStage, Buttons.player1group, Buttons.player2Group);
                return this.counter;
            }
        }
        // Backward jumps are tried only for value 3, and their Runnables apply no column-0
        // promotion.
        if (value == 3) {
            if (column < Methods.board - 2 && row >= 0 && row < Methods.board - 2 && Methods.initialMatrix[column + 2][row + 2] == 0) {
                if (Methods.initialMatrix[column + 1][row + 1] == 2 || Methods.initialMatrix[column + 1][row + 1] == 4) {
                    System.out.println(3);
                    this.counter++;
                    GameScreen.cross.play(LudoStar.MUSIC);
                    image.addAction(Actions.sequence(Actions.moveTo(image.getX() + sizeX * 2, image.getY() + sizeY * 2, 0.4f),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Methods.initialMatrix[column][row] = 0;
                            Methods.initialMatrix[column + 1][row + 1] = 0;
                            Methods.initialMatrix[column + 2][row + 2] = value;
                            LudoStar.methods.drawMatrix();
                            LudoStar.methods.player1 = false;
                            LudoStar.methods.player2 = true;
                            hit(column + 2, row + 2, value, LudoStar.methods.objectMatrix[column + 2][row + 2], 1);
                        }
                    })));
                    Buttons.player1group.clearChildren();
                    Buttons.player2Group.clearChildren();
                    LudoStar.methods.getExtraGotti(LudoStar.methods.noOfPlayer1, LudoStar.methods.noOfPlayer2, LudoStar.gameStage, Buttons.player1group, Buttons.player2Group);
                    return this.counter;
                }
            }
            // This last direction has no early return. After a jump starts here, control falls
            // through to the shared group reset and return below, which gives the same counter+1.
            if (column < Methods.board - 2 && row > 1 && row <= Methods.board - 1 && (Methods.initialMatrix[column + 2][row - 2] == 0)) {
                if (Methods.initialMatrix[column + 1][row - 1] == 2 || Methods.initialMatrix[column + 1][row - 1] == 4) {
                    System.out.println(4);
                    this.counter++;
                    GameScreen.cross.play(LudoStar.MUSIC);
                    image.addAction(Actions.sequence(Actions.moveTo(image.getX() - sizeX * 2, image.getY() + sizeY * 2, 0.4f),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Methods.initialMatrix[column][row] = 0;
                            Methods.initialMatrix[column + 1][row - 1] = 0;
                            Methods.initialMatrix[column + 2][row - 2] = value;
                            LudoStar.methods.drawMatrix();
                            LudoStar.methods.player1 = false;
                            LudoStar.methods.player2 = true;
                            hit(column + 2, row - 2, value, LudoStar.methods.objectMatrix[column + 2][row - 2], 1);
                        }
                    })));
                }
            }
        }
        // Reached when no jump started, or after the last direction. The groups are rebuilt in
        // both cases, and counter comes back unchanged when nothing started. Example: hit(5, 3, 1,
        // img, 0) with no open jump returns 0, so the caller's hits > count test is false.
        Buttons.player1group.clearChildren();
        Buttons.player2Group.clearChildren();
        LudoStar.methods.getExtraGotti(LudoStar.methods.noOfPlayer1, LudoStar.methods.noOfPlayer2, LudoStar.gameStage, Buttons.player1group, Buttons.player2Group);
        return this.counter;
    }

}

/*
 * A tappable move target for a checkers piece. Tapping it hides the sibling targets, slides the
 * chosen piece image onto it, and after the slide writes the move into the shared board matrix,
 * promoting a piece that reaches its far row. It then redraws the board, removes the targets,
 * hands the turn over through the flags on LudoStar.methods, and updates the turn highlights. In
 * machine play it first shows a three-frame waiting animation for a random one to four seconds and
 * then starts a MachineLogic turn. Apart from the animation counter, every value it changes is
 * static or held on LudoStar.methods and Methods, so the order of the writes inside the callback
 * matters to whatever reads them next.
 */
package free;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.screen.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

public class ButtonIndicator extends Image {

    /**
     * Frame index of the machine-wait animation, cycling 0, 1, 2 every 0.3 s. As a field it can be
     * reassigned from the nested runnables, which could not assign a captured local.
     */
    int waitFrame = 0;
    /**
     * Holds this actor so the anonymous listener and runnables, where this means the inner object,
     * can read the indicator's position.
     */
    Image thisImage;

    /**
     * column and row name the piece's current cell, and columnUptated and rowUpdated name the
     * destination cell. value is the piece code written there, image is the piece actor to move,
     * imageArrayList holds the sibling targets, and count is a flag read during the turn handoff.
     */
    public ButtonIndicator(Group group, String textureName, final float positionX, final float positionY, final float sizeWidth, final float sizeHeight, final Image image, final int column, final int row, final int columnUptated, final int rowUpdated, final int value, final ArrayList<Image> imageArrayList, final int count) {
        super(LudoStar.methods.getTexture(textureName));
        setPosition(positionX, positionY);
        setSize(sizeWidth, sizeHeight);
        group.addActor(this);
        thisImage = this;

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Hides every target at once, this one included, so none can be hit again while
                // the piece slides.
                for (int i = 0; i < imageArrayList.size(); i++) {
                    imageArrayList.get(i).setVisible(false);
                }

                GameScreen.move.play(LudoStar.MUSIC);

                // Slides the piece to this target's corner over 0.4 s, pauses 0.3 s, then applies
                // the move. The matrix is updated only after the animation, so anything reading
                // initialMatrix during those 0.7 s still sees the old position.
                image.addAction(Actions.sequence(Actions.moveTo(thisImage.getX(), thisImage.getY(), .4f),
                        Actions.delay(.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                GameScreen.GAME_POINT++;
                                // Clears the source cell before the destination is written below.
                                Methods.initialMatrix[column][row] = 0;
                                System.out.println(column + "column");
                                System.out.println(row + "row");
                                // Codes 2 and 4 advance toward column index board - 1, and codes 1
                                // and 3 toward index 0. With board 8, a 2 landing on column 7 is
                                // stored as 4, and a 1 landing on column 0 is stored as 3. The
                                // crowning sound plays only for that first promotion, not when a 4
                                // or 3 moves there again. Any other code is copied unchanged.
                                if (value == 2 || value == 4) {
                                    if (columnUptated == Methods.board - 1) {
                                        // reached the last row: becomes a king
                                        Methods.initialMatrix[columnUptated][rowUpdated] = 4;
                                        if (value == 2) {
                                            GameScreen.queen.play(LudoStar.MUSIC);
                                        }
                                    } else {
                                        Methods.initialMatrix[columnUptated][rowUpdated] = value;
                                    }
                                } else if (value == 1 || value == 3) {
                                    if (columnUptated == 0) {
                                        // reached the first row: becomes a king
                                        Methods.initialMatrix[columnUptated][rowUpdated] = 3;
                                        if (value == 1) {
                                            GameScreen.queen.play(LudoStar.MUSIC);
                                        }

                                    } else {
                                        Methods.initialMatrix[columnUptated][rowUpdated] = value;
                                    }
                                } else {
                                    Methods.initialMatrix[columnUptated][rowUpdated] = value;
                                }
                                // Redraws the board from the updated matrix, then drops every
                                // target from its parent, since this move is finished.
                                LudoStar.methods.drawMatrix();

                                for (int i = 0; i < imageArrayList.size(); i++) {
                                    imageArrayList.get(i).remove();
                                }
                                if (count == 0 && value == 2 || value == 4) {
                                    LudoStar.methods.player1 = true;
                                    LudoStar.methods.player2 = false;

                                } else if (count == 0 && value == 1 || value == 3) {
                                    LudoStar.methods.player1 = false;
                                    LudoStar.methods.player2 = true;

                                }

                                // In machine play, records the landing cell in machineInputX and
                                // machineInputY before scheduling the machine's turn.
                                if (LudoStar.methods.machinePlay) {
                                    Methods.machineInputX = columnUptated;
                                    Methods.machineInputY = rowUpdated;

                                    try {
                                        // Picks the wait in seconds before the machine moves: 1 or
                                        // 2, or 1 to 4 when DIFFICULTY is above 0. Shuffling and
                                        // taking the first element gives each choice equal odds.
                                        ArrayList<Integer> arrayList = new ArrayList<Integer>();
                                        arrayList.add(1);
                                        arrayList.add(2);
                                        if (Methods.DIFFICULTY > 0) {
                                            arrayList.add(3);
                                            arrayList.add(4);

                                        }
                                        Collections.shuffle(arrayList);
                                        int random = arrayList.get(0);
                                        // Three stacked frames sit at the same spot. Only one is
                                        // visible at a time, and the loop below rotates which one
                                        // every 0.3 s.
                                        final Image one = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/1.png"));
                                        one.setPosition(235, 1070);
                                        LudoStar.gameStage.addActor(one);


                                        final Image two = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/2.png"));
                                        two.setPosition(235, 1070);
                                        two.setVisible(false);
                                        LudoStar.gameStage.addActor(two);

                                        final Image three = new Image(LudoStar.methods.getTexture("checkers/panel/boardselection/3.png"));
                                        three.setPosition(235, 1070);
                                        three.setVisible(false);
                                        LudoStar.gameStage.addActor(three);

                                        waitFrame = 0;
                                        one.addAction(Actions.forever(Actions.sequence(Actions.delay(.3f),
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (waitFrame == 0) {
                                                            two.setVisible(true);
                                                            three.setVisible(false);
                                                            one.setVisible(false);
                                                            waitFrame++;
                                                        } else if (waitFrame == 1) {
                                                            two.setVisible(false);
                                                            three.setVisible(true);
                                                            one.setVisible(false);
                                                            waitFrame++;
                                                        } else if (waitFrame == 2) {
                                                            two.setVisible(false);
                                                            three.setVisible(false);
                                                            one.setVisible(true);
                                                            waitFrame = 0;
                                                        }

                                                    }
                                                }))));
                                        // Called with 0 before the machine's turn and with 1 again
                                        // 0.6 s after MachineLogic is constructed.
                                        LudoStar.methods.player2Touchable(0);
                                        // The forever animation runs on one, so removing one ends
                                        // it. The machine's turn and the 0.6 s step that follows
                                        // run on the stage's root, which the stage still acts
                                        // after one is removed.
                                        LudoStar.gameStage.addAction(Actions.sequence(Actions.delay(random), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    two.remove();
                                                    three.remove();
                                                    one.remove();
                                                    // Constructing MachineLogic runs the machine's move.
                                                    // An exception from it is printed, and the 0.6 s
                                                    // step still runs because it is a separate action in
                                                    // the sequence.
                                                    new MachineLogic();


                                                } catch (Exception e) {
                                                    System.out.println(e);
                                                }

                                            }
                                        }), Actions.delay(.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                LudoStar.methods.player2Touchable(1);
                                                // Only in machine play is the slid piece actor
                                                // removed here, 0.6 s after the machine's turn.
                                                image.remove();
                                            }
                                        })));
                                    } catch (Exception e) {
                                        System.out.println(e);

                                    }

                                    finally {
                                        // Runs as soon as the wait is scheduled, whether or not
                                        // scheduling threw. So in machine play player2 is true
                                        // during the whole wait, not just once the machine moves.
                                        LudoStar.methods.player2 = true;
                                    }
                                }
                                // Without machine play the highlight flag alternates with the
                                // mover. After a 2 or 4 move with the flag true,
                                // player1Highlight(true) runs and the flag becomes false. After a
                                // 1 or 3 move with the flag false, player2Highlight(false) runs
                                // and the flag becomes true. A move that does not match the flag's
                                // state leaves both unchanged.
                                if (LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay && (value == 2 || value == 4)) {
                                    LudoStar.methods.player1Highlight(LudoStar.methods.highlightBoolean);
                                    LudoStar.methods.highlightBoolean = false;


                                } else if (!LudoStar.methods.highlightBoolean && !LudoStar.methods.machinePlay && (value == 1 || value == 3)) {
                                    LudoStar.methods.player2Highlight(LudoStar.methods.highlightBoolean);
                                    LudoStar.methods.highlightBoolean = true;
                                }
                            }
                        })));

                // Returning true claims the touch, so this listener also receives the later drag
                // and up events, which it ignores.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
    }
}

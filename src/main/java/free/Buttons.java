/*
 * A board piece actor that starts a move when tapped. The touch clears old highlights, plays the
 * select sound, records the piece as LudoStar.methods.currentImage and notes whether it was
 * touched out of turn. The release hides the move indicators and passes the cell, value and actor
 * to player2Logic or player1Logic, according to the turn flags. It then adds an invisible polling
 * actor that waits for the turn flag to flip, then resets the 60 second timer, moves the time
 * label and swaps the top and bottom highlights. The piece also exposes its value, column and row
 * through Btn.
 */
package free;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.screen.GameScreen;

public class Buttons extends Image implements Btn {
    public static Group player1group = new Group();
    public static Group player2Group = new Group();
    /**
     * Piece code taken from the constructor's value and returned by getValue.
     */
    public int gameValue;
    public int column;
    public int row;
    Image btn;

    /**
     * textureName gives the image and also decides the side in the touch handler, where only 1.png
     * and 2.png are checked against the turn flags. piecesName becomes the actor's name.
     */
    public Buttons(Group group, String textureName, String piecesName, float positionX, float positionY, float sizeWidth, float sizeHeight, final int column, final int row, final int value) {
        super(LudoStar.methods.getTexture(textureName));
        setPosition(positionX, positionY);
        setSize(sizeWidth, sizeHeight);
        group.addActor(this);
        this.column = column;
        this.row = row;
        btn = this;

        gameValue = value;

        setName(piecesName);


        addListener(new ClickListener() {
            // Set to 1 by an out-of-turn touch and cleared by the next touch, so it stops only that
            // touch's release from running player1Logic or player2Logic.
            int count = 0;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                count = 0;
                // Removes the highlight actors left by the previous selection and empties the
                // list, so the next selection starts from an empty list.
                if (LudoStar.methods.highlightArraylist.size() > 0) {
                    for (int i = 0; i < LudoStar.methods.highlightArraylist.size(); i++) {
                        LudoStar.methods.highlightArraylist.get(i).remove();
                    }
                    LudoStar.methods.highlightArraylist.clear();
                }
                GameScreen.select.play(LudoStar.MUSIC);
                LudoStar.methods.currentImage = btn;
                // A 1.png piece touched while player1 is false, or a 2.png piece touched while
                // player2 is false, is marked out of turn. Pieces with any other texture name are
                // never marked.
                if (!LudoStar.methods.player1 && textureName.equals("1.png")) {
                    count = 1;
                } else if (!LudoStar.methods.player2 && textureName.equals("2.png")) {
                    count = 1;
                }

                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Hides every move indicator on each release, whether or not a move is started.
                for (int i = 0; i < LudoStar.methods.indicatorList.size(); i++) {
                    LudoStar.methods.indicatorList.get(i).setVisible(false);
                }
                // player2 is tested first, so if both flags were true the release acts for
                // player2. The player1 branch also requires that machine play is off.
                if (count == 0 && LudoStar.methods.player2) {

                    LudoStar.methods.player2Logic(column, row, value, btn, 0);
                    // An invisible helper actor polls every frame until player1 becomes true. Then
                    // it resets the timer to 60, moves the time label to the lower position and
                    // switches the highlights, and removes itself so the poll stops.
                    final Image img = new Image(LudoStar.methods.getTexture("checkers/veg.png"));
                    img.setVisible(false);
                    LudoStar.gameStage.addActor(img);
                    img.addAction(Actions.forever(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (LudoStar.methods.player1) {
                                GameScreen.gameScreen.TIME = 60;
                                GameScreen.gameScreen.timeLabel.setText("" + GameScreen.gameScreen.TIME);
                                GameScreen.topHighlight.setVisible(false);
                                GameScreen.botomHighlight.setVisible(true);
                                GameScreen.gameScreen.timeLabel.setVisible(true);
                                GameScreen.gameScreen.timeLabel.setPosition(100, 1220);
                                img.remove();
                            }

                        }
                    })));

                } else if (count == 0 && LudoStar.methods.player1 && !LudoStar.methods.machinePlay) {

                    // count is 0 in this branch, matching the 0 passed in the player2 branch.
                    LudoStar.methods.player1Logic(column, row, value, btn, count);

                    if (!LudoStar.methods.machinePlay) {
                        // Mirrors the poll above for the other direction. Once player2 is true it
                        // resets the timer to 60, places the label at (100, 200), shows the top
                        // highlight, hides the bottom one and removes itself.
                        final Image img = new Image(LudoStar.methods.getTexture("checkers/veg.png"));
                        img.setVisible(false);
                        LudoStar.gameStage.addActor(img);
                        img.addAction(Actions.forever(Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (LudoStar.methods.player2) {
                                    GameScreen.gameScreen.TIME = 60;
                                    GameScreen.gameScreen.timeLabel.setVisible(true);
                                    GameScreen.gameScreen.timeLabel.setPosition(100, 200);

                                    GameScreen.topHighlight.setVisible(true);
                                    GameScreen.botomHighlight.setVisible(false);
                                    img.remove();

                                }

                            }
                        })));
                    }
                }
            }
        });
    }

    /**
     * Btn accessors. column and row are public fields, so they return the current field values,
     * which start as the constructor's arguments.
     */
    public int getValue() {
        return this.gameValue;
    }

    public int getColumn() {

        return column;
    }

    public int getRow() {

        return row;
    }
}

/*
 * Sets up and runs one checkers game on the shared LudoStar.methods object. show() resets that
 * object's board state, fills the start matrix, and lays out the board, spare pieces, turn
 * highlights and the time label. It then attaches a clock actor that counts the time down and
 * watches both piece counts. render() steps the game stage with a capped delta and draws the
 * background first. Many fields are static and reached through gameScreen, which each new instance
 * replaces.
 */
package free.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvetro.ludo.game.ludostar.LudoStar;

import free.Buttons;
import free.Methods;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * The board screen. It sets up a new game on Methods.board, shows whose turn it is, counts the
 * turn time down and ends the game when a side has no pieces left.
 */
public class GameScreen implements Screen {
    public static GameScreen gameScreen;
    public static int GAME_POINT;
    public static Image topHighlight;
    public static Image botomHighlight;
    public static boolean isPause;
    public static Sound sound, move, select, win, lose, draw, queen, returnChance, cross;
    /**
     * Seconds left, starting at 60 per instance; the clock in show() lowers it by one each second.
     */
    public int TIME = 60;
    public Label timeLabel;
    /**
     * Becomes 1 once the end-of-game check has fired, so the win or lose panel is opened only
     * once.
     */
    public int notTie = 0;
    public ArrayList<ArrayList<Integer>> boardHistory = new ArrayList<>();
    Stage gameStage;
    Stage bgStage;

    public GameScreen(Stage gameStage, Stage bgStage) {
        this.gameStage = gameStage;
        this.bgStage = bgStage;
        gameScreen = this;
    }

    @Override
    public void show() {
        final Methods methods = LudoStar.methods;
        int board = Methods.board;
        GAME_POINT = 0;
        isPause = false;

        // a fresh game: white pawns on the low cols, black on the high cols, on the squares where
        // col + row is even; white moves first
        Methods.initialMatrix = new int[board][board];
        // Rows of pieces per side. On the 8 board this is 8/2-1 = 3, so value 2 fills cols 0..2
        // and value 1 fills cols 5..7, on squares where col+row is even: 4 per column, 12 per
        // side.
        int rows = board / 2 - 1;
        for (int col = 0; col < board; col++) {
            for (int row = 0; row < board; row++) {
                if ((col + row) % 2 == 0 && col < rows) Methods.initialMatrix[col][row] = 2;
                else if ((col + row) % 2 == 0 && col >= board - rows) Methods.initialMatrix[col][row] = 1;
            }
        }
        methods.player1 = false;
        methods.player2 = true;
        methods.highlightBoolean = false;
        // Methods and the Buttons groups outlive a single game, so lists, images and groups left
        // from an earlier game are emptied here.
        methods.highlightArraylist.clear();
        methods.indicatorList.clear();
        methods.currentImage = null;
        methods.objectMatrix = new Image[board][board];
        methods.gameGroup.clear();
        Buttons.player1group.clearChildren();
        Buttons.player2Group.clearChildren();

        Image bgImage = new Image(methods.getTexture("checkers/images/bg.jpg"));
        bgImage.setSize(LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT);
        bgStage.addActor(bgImage);

        // the board spans the screen width: 90 on the 8 board
        methods.sizeX = LudoStar.GAME_WIDTH / board;
        // Cells are square, so the row height copies the column width.
        methods.sizeY = methods.sizeX;
        methods.firstDraW();
        methods.drawMatrix();
        gameStage.addActor(methods.gameGroup);
        // Spare pieces go into the two groups before those groups are added to the stage.
        methods.getExtraGotti(methods.noOfPlayer1, methods.noOfPlayer2, gameStage, Buttons.player1group, Buttons.player2Group);
        gameStage.addActor(Buttons.player1group);
        gameStage.addActor(Buttons.player2Group);

        topHighlight = new Image(methods.getTexture("checkers/images/topHighlight.png"));
        // The top highlight starts visible and the bottom one hidden, marking the side that moves
        // first.
        topHighlight.setPosition(0, 182);
        gameStage.addActor(topHighlight);
        botomHighlight = new Image(methods.getTexture("checkers/images/botomHighlight.png"));
        botomHighlight.setPosition(0, 1205);
        botomHighlight.setVisible(false);
        gameStage.addActor(botomHighlight);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = new BitmapFont(Gdx.files.internal("checkers/panel/statistics/font/fnt-export.fnt"));
        timeLabel = new Label("" + TIME, labelStyle);
        timeLabel.setFontScale(2);
        timeLabel.setPosition(100, 200);
        gameStage.addActor(timeLabel);

        // two players: the movable white pieces are marked first, then the turns alternate
        if (!methods.machinePlay) {
            methods.player2Highlight(methods.highlightBoolean);
            methods.highlightBoolean = true;
        }

        // Counts the turn time down while the label is shown (the game-over panels remove it)
        // and the game is not paused, and ends the game once a side has no pieces.
        Actor clock = new Actor();
        // The delay comes before each run, so the first tick lands one second after show().
        // Actions advance only through gameStage.act, and render() caps its step at 1/30 s. Frames
        // slower than that therefore make the countdown fall behind real time.
        clock.addAction(forever(sequence(delay(1f), run(new Runnable() {
            @Override
            public void run() {
                if (isPause || timeLabel.getStage() == null)
                    return;
                TIME--;
                timeLabel.setText("" + TIME);
                if (TIME <= 0)
                    methods.loseGroup(gameStage, GameScreen.this.bgStage, 2);
            }
        }))));
        // Runs every frame with no delay. It returns at once while both sides still have pieces,
        // or once notTie is set.
        clock.addAction(forever(run(new Runnable() {
            @Override
            public void run() {
                if (notTie != 0 || (methods.noOfPlayer1 != 0 && methods.noOfPlayer2 != 0))
                    return;
                notTie = 1;
                // The last argument to winGroup depends on the mode. Against the machine it is 0.
                // In a two-player game it is 2 when noOfPlayer1 reaches 0 and 1 when noOfPlayer2
                // does.
                if (methods.machinePlay && methods.noOfPlayer2 == 0) {
                    methods.loseGroup(gameStage, GameScreen.this.bgStage, 0);
                } else {
                    win.play(LudoStar.MUSIC);
                    methods.winGroup(gameStage, GameScreen.this.bgStage, methods.machinePlay ? 0 : methods.noOfPlayer1 == 0 ? 2 : 1);
                }
            }
        })));
        gameStage.addActor(clock);

        // Setting catch-back to true keeps Android's back key from leaving the app, so the key
        // reaches keyDown below.
        Gdx.input.setInputProcessor(gameStage);
        Gdx.input.setCatchBackKey(true);
        gameStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // While paused, a second back or escape does not reopen the pause panel; every key
                // is consumed either way.
                if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !isPause) {
                    isPause = true;
                    methods.pauseGroup(gameStage, GameScreen.this.bgStage);
                }
                return true;
            }
        });
    }

    @Override
    public void render(float delta) {
        // A long frame advances actions by at most 1/30 s: a 0.1 s stall moves the clock about
        // 0.033 s.
        gameStage.act(Math.min(delta, 1 / 30f));
        // The background stage is drawn first so the game stage draws over it.
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        gameStage.getViewport().update(width, height);
        // This viewport update does not move the camera, so both cameras are placed at 360,640 by
        // hand. Using one point for both keeps the background aligned with the board.
        gameStage.getCamera().position.x = 360f;
        gameStage.getCamera().position.y = 640f;
        gameStage.getCamera().update();
        bgStage.getViewport().update(width, height);
        bgStage.getCamera().position.x = 360f;
        bgStage.getCamera().position.y = 640f;
        bgStage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Leaving the screen clears both stages; show() rebuilds everything when the screen is
        // shown again.
        dispose();
    }

    @Override
    public void dispose() {
        // Clearing the game stage also removes the clock actor, which stops its actions.
        bgStage.clear();
        gameStage.clear();
    }
}

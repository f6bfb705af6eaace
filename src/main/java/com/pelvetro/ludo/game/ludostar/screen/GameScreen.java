/*
 * Runs one Ludo match on a 480x800 stage. show() builds the board art, the win panel, the dice and
 * the pawn sets for gameMode: two colours in modes 1 and 2, three or four in modes 3 and 4, and in
 * mode 1 the computer plays red. Each turn goes through diceRotated(). It rolls after a short
 * delay and then does one of four things: waits for a touch, moves a lone pawn through
 * pawansMoveClockWise(), picks a pawn for the computer, or queues
 * DiceChanceSelection.changeTurnsPawns on the dummy actor. pawansMoveClockWise() moves one square
 * per action callback until diceValue reaches zero, then handles safe squares, captures, finishing
 * and who rolls next. Almost all state is static, so it outlives the instance, and reset() clears
 * its turn-related part.
 */
package com.pelvetro.ludo.game.ludostar.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.CheckEnemyPosition;
import com.pelvetro.ludo.game.ludostar.DiceChanceSelection;
import com.pelvetro.ludo.game.ludostar.GameResult;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.MatrixPath;
import com.pelvetro.ludo.game.ludostar.MultiPawns;
import com.pelvetro.ludo.game.ludostar.MyActor;
import com.pelvetro.ludo.game.ludostar.MyImage;
import com.pelvetro.ludo.game.ludostar.Pannel;
import com.pelvetro.ludo.game.ludostar.Pawns;
import com.pelvetro.ludo.game.ludostar.PawnsListener;
import com.pelvetro.ludo.game.ludostar.TravelingPath;

import java.util.ArrayList;
import java.util.Random;

/**
 * Implements the libGDX Screen lifecycle. show() builds the stage, batch, background and reward
 * timer, render() runs each frame, pause() and resume() toggle isGameRunning, and hide() disposes
 * everything that show() created.
 */
public class GameScreen implements Screen {

    /**
     * Draws only the background texture, outside the stage.
     */
    private SpriteBatch batch;
    Texture bg;
    /**
     * Holds every actor; its act() drives all animations and all delayed turn logic.
     */
    Stage stage;
    /**
     * Repeating reward-button check started in show(). It is kept so dispose() can cancel it,
     * which stops the task from touching rewardRetry after the stage is gone.
     */
    Timer.Task rewardCheck;

    /**
     * Main layer for the sound button, dice, chance highlight, dummy and pawns.
     * pawansMoveClockWise() re-adds a moving pawn to it at its saved z-index.
     */
    public static Group group;
    /**
     * Win panel layer. show() scales it to zero around its centre, so it stays invisible until
     * something scales it up.
     */
    public static Group groupWin;
    public static Group groupQuit;

    /**
     * Shared by every roll in diceRotated().
     */
    static Random rnd = new Random();

    /**
     * Main dice actor. Its touch listener starts a roll in every setup except rotation 0 with mode
     * 1, where it is hidden and only plays a sound. diceRotated() disables its touch during a
     * roll, and the move code enables it again.
     */
    public static Image imgDiceAnim;
    /**
     * Blinking highlight shown while a colour may roll. diceRotated() hides it at each roll, and
     * the move code shows it again when play can continue.
     */
    public static Image playChanceEfect;
    public static boolean isDiceUsedOnce, isGameRunning, isFirstRollDone;
    /**
     * Only the sets that show() builds for the current gameMode are set by this screen. Because
     * they are static, the rest keep whatever they held before, so every branch on currentColor
     * relies on currentColor naming a colour that was built.
     */
    public static Pawns yellowPawns, greenPawns, redPawns, bluePawns;
    /**
     * Copied from the constructor; show() and every branch on game type read these statics.
     */
    public static int rotation, gameMode;
    /**
     * Path of the colour that is moving now. It is set again from currentColor at the start of
     * each pawansMoveClockWise() step.
     */
    public static ArrayList<Vector2> current;
    /**
     * Square coordinates per colour, filled by TravelingPath.getPath(1..4) in show(). A pawn whose
     * path is p is moved to index p of its colour's list.
     */
    public static ArrayList<Vector2> alPathPositionFirst, alPathPositionSecond, alPathPositionThird, alPathPositionFour;

    /*ADDONS FOR WINING PANNEL*/
    public static Image imgRect, imgWinpannel, imgHome, imgPlayagain, p1win, p2win;
    public static Image p3win, p4win, youwin, youlose, imgQuitYes, imgQuitNo;
    static Image imgwinner, soundBtn;
    public static Image rewardRetry;
    /**
     * Pawn captured by the latest landing, or null. moveBackHome() resets this object rather than
     * its img argument, so both must refer to the same pawn.
     */
    public static MyImage imgReversePawns;

    /*USER DEFINED VARIABLES*/
    public static int currentColor = 1;
    /**
     * Z-index saved just before a moving pawn is removed and re-added to group, so the pawn keeps
     * its draw order.
     */
    static int indexTop;
    /**
     * Face of the last roll, set after the roll's branches have run. It picks the dice image and,
     * once a move ends, decides whether the colour rolls again on a 6 or passes the turn.
     */
    public static int diceRealValue; //for UI
    /**
     * Steps still to move. It starts equal to the roll, and pawansMoveClockWise() takes one per
     * square, so it is 0 when a move ends.
     */
    public static int diceValue;  //for logic
    /*--------CHAKING PURPOSE--------*/
    static int adsCounter = 0;

    /**
     * Pushes the tappable dice off the left side of the world: its x becomes -110 - 100 = -210 on
     * a 480-wide stage.
     */
    public static float diceHideOffset = 100f;
    public static float yellowX = 195f, yellowY = 240f;
    public static float greenX = 40.f, redX = 257f, redY = 612f;
    public static float blueX = 412f, blueY = 395.5f;
    public static float greenY = 457.f;

    public static float gap = 31f;

    /**
     * This is the last path index.
     */
    public static int endPoint = 57;
    public static int endHomePoint = 4;  // last Home point value...
    public static float pawnsWidth = 31, diceSizeReduce = 5;

    public static float timeDely = 4.f;  // change the timing delay...
    /**
     * Path used to walk a captured pawn back. pawanMoveAntiClockWise() sets it from the owner's
     * mainId, and the capture branch passes it on to moveBackHome().
     */
    static ArrayList<Vector2> alAntiClockWise, aLLPawnsPos;
    public static Sprite spriteDice;
    /**
     * Tiny untouchable image that carries delayed Actions.run() callbacks such as turn changes.
     * They tick only through stage.act(), so pausing freezes them and reset() clears them.
     */
    public static Image dicetouch, dummy;

    /**
     * Stores the board rotation and game mode in statics that show() and the turn logic read;
     * nothing is built until show() runs.
     */
    public GameScreen(int rotationMain, int gameModeMain) {
        GameScreen.rotation = rotationMain;
        GameScreen.gameMode = gameModeMain;
    }

    public static ArrayList<Integer> al1 = new ArrayList<Integer>();
    public static ArrayList<Integer> al2 = new ArrayList<Integer>();
    public static ArrayList<Integer> al3 = new ArrayList<Integer>();
    public static ArrayList<Integer> al4 = new ArrayList<Integer>();

    public static ArrayList<MyImage> alOverLaped = new ArrayList<MyImage>();
    public static ArrayList<MyImage> alPriviousPos = new ArrayList<MyImage>();

    /**
     * Builds the whole scene. Actors added straight to stage, such as the banners, board and
     * reward button, come before group, groupWin and groupQuit, so they draw beneath those layers.
     * The stage becomes the input processor only after everything exists.
     */
    @Override
    public void show() {
        stage = new Stage();
        // A fixed 480x800 world that extends in one direction to fit other aspect ratios; every
        // coordinate below is in this world.
        stage.setViewport(new ExtendViewport(480, 800));
        group = new Group();
        groupWin = new Group();
        groupQuit = new Group();

        //SETTING

        groupWin.setSize(480, 800);
        groupWin.setOrigin(groupWin.getWidth() / 2, groupWin.getHeight() / 2);
        // Scale 0 around the centre hides the win panel while its children keep their positions
        // for a later scale-up.
        groupWin.setScale(0, 0);

        // Runs before any path list or pawn set below is made.
        MatrixPath.getPosition();
        isGameRunning = true;
        batch = new SpriteBatch();

        //BACKGROUND
        bg = new Texture(Gdx.files.internal("gameplay/gamebg.jpg"));
        // The icon shows LudoStar's mute state at the moment the screen opens.
        soundBtn = new Image(MyActor.getTexture((LudoStar.isMuted == false) ? "gameplay/music_on.png" : "gameplay/music_off.png"));
        soundBtn.setPosition(220f, 760f);
        soundBtn.setSize(40, 40);
        group.addActor(soundBtn);

        soundBtn.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LudoStar.toggleSound();
                // Sets a new drawable after the toggle so the icon matches the new state; each tap
                // makes a fresh Sprite.
                soundBtn.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture((LudoStar.isMuted == false) ? "gameplay/music_on.png" : "gameplay/music_off.png"))));

                // Returning false means the listener does not take this touch, so it receives no
                // touchUp for it.
                return false;
            }
        });

        // Colour banners and player labels per mode. Mode 1 gives red the android label, and modes
        // 2 to 4 give each seat a player label. Any other gameMode shows only the board.
        if (gameMode == 1) {
            MyActor.getImage("gameplay/yellow.png", 2.5f, 102f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/red.png", 283f, 675f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player1.png", 9.5f, 140f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/android.png", 368f, 715f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
        } else if (gameMode == 2) {
            MyActor.getImage("gameplay/yellow.png", 2.5f, 102f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/red.png", 283f, 675f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);

            MyActor.getImage("gameplay/player1.png", 9.5f, 140f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player2.png", 368f, 715f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
        } else if (gameMode == 3) {
            MyActor.getImage("gameplay/yellow.png", 2.5f, 102f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/green.png", 2.5f, 675f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/red.png", 283f, 675f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);

            MyActor.getImage("gameplay/player1.png", 9.5f, 140f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player2.png", 9.5f, 715f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player3.png", 368f, 715f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);


        } else if (gameMode == 4) {
            MyActor.getImage("gameplay/yellow.png", 2.5f, 102f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/green.png", 2.5f, 675f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/red.png", 283f, 675f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/blue.png", 283f, 102f, 199f, 98f, 1f, 1, true, Touchable.disabled, stage);

            MyActor.getImage("gameplay/player1.png", 9.5f, 140f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player2.png", 9.5f, 715f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player3.png", 368f, 715f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
            MyActor.getImage("gameplay/player4.png", 368f, 140f, 101f, 25, 1f, 1, true, Touchable.disabled, stage);
        }

        // Board art turned by rotation degrees. Only rotation 0 also gets pawns in modes 3 and 4.
        MyActor.getImage("gameplay/board.png", 0, 200f, 0, 0, 1f, 0, true, Touchable.disabled, stage).setRotation(rotation);

        //WINING PANNEL

        imgRect = MyActor.getImage("image/blackrect.png", -100f, -100f, 680f, 1000f, 1f, 1f, false, Touchable.disabled, groupWin);
        imgWinpannel = MyActor.getImage("resultpanel/panelbase.png", 38.5f, 325f, 403f, 278f, 1f, 1f, false, Touchable.disabled, groupWin);

        imgHome = new Image(MyActor.getTexture("resultpanel/home.png"));
        imgHome.setSize(129f, 62f);  //Image size change
        imgHome.setPosition(90f, 362f);

        imgPlayagain = new Image(MyActor.getTexture("resultpanel/playagain.png"));
        imgPlayagain.setSize(129f, 62f);  //Image size change
        imgPlayagain.setPosition(270f, 362f);

        p1win = MyActor.getImage("resultpanel/player1win.png", 130f, 455f, 219f, 33f, 1f, 1f, false, Touchable.disabled, groupWin);
        p2win = MyActor.getImage("resultpanel/player2win.png", 130f, 455f, 219f, 33f, 1f, 1f, false, Touchable.disabled, groupWin);

        p3win = MyActor.getImage("resultpanel/player3win.png", 130f, 455f, 219f, 33f, 1f, 1f, false, Touchable.disabled, groupWin);
        p4win = MyActor.getImage("resultpanel/player4win.png", 130f, 455f, 219f, 33f, 1f, 1f, false, Touchable.disabled, groupWin);

        youwin = MyActor.getImage("resultpanel/youwin.png", 130f, 455f, 219f, 33f, 1f, 1f, false, Touchable.disabled, groupWin);
        youlose = MyActor.getImage("resultpanel/youlose.png", 130f, 455f, 219f, 33f, 1f, 1f, false, Touchable.disabled, groupWin);

        rewardRetry = new Image(MyActor.getTexture("watchvideo.png"));
        // Sets the unscaled centre at x = 270 and the bottom at y = 110, then draws the button at
        // 80% size. It stays hidden until the timer finds a loaded video.
        rewardRetry.setPosition(270f - rewardRetry.getWidth() / 2, 110f);
        rewardRetry.setScale(0.8f);
        rewardRetry.setVisible(false);
        stage.addActor(rewardRetry);
        // The first check runs after 60 s and then every 150 s, until the screen is hidden. The
        // reward button shows only once a video has loaded.
        rewardCheck = Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The null check lets the screen run without an ad object; in that case the button
                // never appears.
                if (LudoStar.adsObj != null && LudoStar.adsObj.isRewardVideoLoaded()) {
                    rewardRetry.setVisible(true);
                }
            }
        }, 60f, 150f);
        rewardRetry.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Hides the button after each request, so it returns only when a later timer run
                // finds a loaded video.
                if (LudoStar.adsObj != null)
                    LudoStar.adsObj.showRewardVideo();
                rewardRetry.setVisible(false);
                return false;
            }
        });

        // Created before the dice so that actions can be queued on it from the very first roll.
        dummy = MyActor.getImage("gameplay/yellow.png", 0f, -100f, 0.f, 0.f, 0.01f, 0.01f, true, Touchable.disabled, group);

        // Rotation 0 in mode 1 gets a small hidden dice whose touch only plays a sound. Every
        // other setup gets a large dice parked off screen whose touch starts a roll.
        if (rotation == 0 && GameScreen.gameMode == 1) {
            imgDiceAnim = MyActor.getImage("dice/1.png", 240f, 102.5f, 40f, 40f, 1f, 1f, false, Touchable.enabled, group);
            imgDiceAnim.setVisible(false);
            imgDiceAnim.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                    return false;
                }
            });
        } else {
            imgDiceAnim = MyActor.getImage("dice/1.png", -110f - diceHideOffset, 112.5f, 80f, 80f, 1f, 1f, true, Touchable.enabled, group);
            imgDiceAnim.setVisible(true);
            imgDiceAnim.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Starts the roll first, then plays the dice sound at 60% volume.
                    diceRotated();
                    LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                    return false;
                }
            });
        }

        if (gameMode == 1) {
            playChanceEfect = MyActor.getImage("gameplay/rect_efect.png", 6f, 205f, 188f, 188f, 1f, 1f, true, Touchable.enabled, group);
            // Fades out and back in, 0.5 s each, forever: a 1 s blink cycle. Both branches build
            // the same highlight.
            playChanceEfect.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(.5f), Actions.fadeIn(.5f))));
        } else {
            playChanceEfect = MyActor.getImage("gameplay/rect_efect.png", 6f, 205f, 188f, 188f, 1f, 1f, true, Touchable.enabled, group);
            playChanceEfect.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(.5f), Actions.fadeIn(.5f))));
        }

        // Paths and pawn sets per mode. Player numbers 1 to 4 are yellow, green, red and blue, the
        // same numbering as currentColor. Modes 3 and 4 build them only when rotation is 0.
        if (gameMode == 1) {
            alPathPositionFirst = TravelingPath.getPath(1); //TRAVELING PATH FOR PLAYER 1
            alPathPositionThird = TravelingPath.getPath(3);//TRAVELING PATH FOR PLAYER 3
            yellowPawns = new Pawns("yellow", group, 1);
            redPawns = new Pawns("red", group, 3);
            // Marks red as the computer player. diceRotated() and the move code then handle colour
            // 3 in mode 1 without waiting for touches.
            redPawns.isSystemChaal = true;

        } else if (gameMode == 2) {
            alPathPositionFirst = TravelingPath.getPath(1); //TRAVELING PATH FOR PLAYER 1
            alPathPositionThird = TravelingPath.getPath(3);//TRAVELING PATH FOR PLAYER 3
            yellowPawns = new Pawns("yellow", group, 1);
            redPawns = new Pawns("red", group, 3);
        } else if (gameMode == 3 && rotation == 0) {
            alPathPositionFirst = TravelingPath.getPath(1); //TRAVELING PATH FOR PLAYER 1
            alPathPositionSecond = TravelingPath.getPath(2); //TRAVELING PATH FOR PLAYER 2
            alPathPositionThird = TravelingPath.getPath(3);//TRAVELING PATH FOR PLAYER 3
            yellowPawns = new Pawns("yellow", group, 1);
            greenPawns = new Pawns("green", group, 2);
            redPawns = new Pawns("red", group, 3);
        } else if (gameMode == 4 && rotation == 0) {
            alPathPositionFirst = TravelingPath.getPath(1); //TRAVELING PATH FOR PLAYER 1
            alPathPositionSecond = TravelingPath.getPath(2); //TRAVELING PATH FOR PLAYER 2
            alPathPositionThird = TravelingPath.getPath(3);//TRAVELING PATH FOR PLAYER 3
            alPathPositionFour = TravelingPath.getPath(4);//TRAVELING PATH FOR PLAYER 4
            yellowPawns = new Pawns("yellow", group, 1);
            greenPawns = new Pawns("green", group, 2);
            redPawns = new Pawns("red", group, 3);
            bluePawns = new Pawns("blue", group, 4);
        }

        stage.addListener(new InputListener() {
            public boolean keyDown(InputEvent event, int keycode) {
                // Escape opens the quit panel on the desktop the same way the Android back key does.
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    Pannel.QuitPannel();
                }
                return false;
            }
        });

        // Added after the per-mode images, so these layers draw on top and the win and quit panels
        // cover the board.
        stage.addActor(group);
        stage.addActor(groupWin);
        stage.addActor(groupQuit);

        // From here on, all touch and key events go to this stage, including the back and escape
        // handler.
        Gdx.input.setInputProcessor(stage);  //LOADING THE INPUT IN STAGE.

    }


    /**
     * Rolls for currentColor (1 yellow, 2 green, 3 red, 4 blue) and decides what happens next. It
     * shows the colour's dice feedback at once. After 0.4 s of stage time it draws the value and
     * runs one branch: wait for a touch, move a lone pawn, pick a pawn for the computer, or pass
     * the turn after a delay. The dice and every colour's dice image become untouchable before the
     * delay, so no second roll can start until the move code enables them again.
     */
    public static void diceRotated() {
        if (playChanceEfect != null) {
            playChanceEfect.setVisible(false);
        }
        // Yellow shows its dice image; the other colours restart and show their roll animation.
        if (currentColor == 1) {
            yellowPawns.imgDiceColour.setVisible(true);
            yellowPawns.animation.reset();
        } else if (currentColor == 2) {
            greenPawns.animation.reset();
            greenPawns.animation.setVisible(true);
        } else if (currentColor == 3) {
            redPawns.animation.reset();
            redPawns.animation.setVisible(true);
        } else if (currentColor == 4) {
            bluePawns.animation.reset();
            bluePawns.animation.setVisible(true);
        }

        // The 0.4 s delay lets the roll animation play. It runs on imgDiceAnim, so it needs
        // stage.act() and stalls while the game is paused.
        imgDiceAnim.addAction(Actions.sequence(Actions.delay(.4f), Actions.run(new Runnable() {
            @Override
            public void run() {


                // no pawn out yet: the roll is drawn from 4..6
                if ((currentColor == 1 && !yellowPawns.isParentActive) ||
                        (currentColor == 3 && !redPawns.isParentActive) ||
                        (currentColor == 2 && !greenPawns.isParentActive) ||
                        (currentColor == 4 && !bluePawns.isParentActive)) {

                    // nextInt(3) + 4 gives 4, 5 or 6. isParentActive becomes true on a 6 below,
                    // and false again when a capture leaves the colour with no active pawn.
                    diceValue = rnd.nextInt(3) + 4;
                } else {
                    // nextInt(6) + 1 gives 1 to 6.
                    diceValue = rnd.nextInt(6) + 1;

                }

                // If chikeingtripleSix reports true for the current colour, the 6 is replaced by a
                // reroll of 1 to 5, so a 6 cannot stand here. Only the branch matching
                // currentColor runs.
                if (currentColor == 1 && diceValue == 6 && yellowPawns.chikeingtripleSix(diceValue)) {
                    diceValue = rnd.nextInt(5) + 1;
                } else if (currentColor == 3 && diceValue == 6 && redPawns.chikeingtripleSix(diceValue)) {
                    diceValue = rnd.nextInt(5) + 1;

                } else if (currentColor == 2 && diceValue == 6 && greenPawns.chikeingtripleSix(diceValue)) {
                    diceValue = rnd.nextInt(5) + 1;

                } else if (currentColor == 4 && diceValue == 6 && bluePawns.chikeingtripleSix(diceValue)) {
                    diceValue = rnd.nextInt(5) + 1;
                }


                // After the roll, yellow's dice image and the other colours' animations are shown
                // again.
                if (currentColor == 1) {
                    yellowPawns.imgDiceColour.setVisible(true);
                } else if (currentColor == 2) {
                    greenPawns.animation.setVisible(true);
                } else if (currentColor == 3) {
                    redPawns.animation.setVisible(true);
                } else if (currentColor == 4) {
                    bluePawns.animation.setVisible(true);
                }

 //YELLLOW PAWANS THRESHHOLOD LINE WORK..

                if (currentColor == 1 && diceValue == 6 && !yellowPawns.isParentActive) {
                    // A first 6 records the roll, marks yellow active and calls addActionInPawns.
                    // No pawn is moved here; the next step is left to what addActionInPawns set
                    // up.
                    yellowPawns.inserttripleSix(diceValue);
                    yellowPawns.isParentActive = true;
                    yellowPawns.addActionInPawns(diceValue);


                } else if (currentColor == 1 && diceValue < 6 && !yellowPawns.isParentActive) {
                    // Yellow has no pawn out and rolled below 6. The roll is still recorded, and
                    // the turn passes after 1 s, longer than the 0.6 s used by the other colours.
                    yellowPawns.inserttripleSix(diceValue);

                    dummy.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            DiceChanceSelection.changeTurnsPawns("userdice <6");
                        }
                    })));
                } else if (currentColor == 1 && yellowPawns.isParentActive) {
                    // Yellow has a pawn out. If any pawn is still at home (path -1) and the roll
                    // is 6, the empty branch below does nothing more, leaving the choice open.
                    yellowPawns.inserttripleSix(diceValue);
                    yellowPawns.addActionInPawns(diceValue);
                    
//A PAWN STILL AT HOME AND A SIX: THE PLAYER CHOOSES...
                    if (((yellowPawns.child1.path == -1 && diceValue == 6) ||
                            (yellowPawns.child2.path == -1 && diceValue == 6) ||
                            (yellowPawns.child3.path == -1 && diceValue == 6) ||
                            (yellowPawns.child4.path == -1 && diceValue == 6)) == true) {


                    } else {
                        // With at most one active pawn, it moves automatically if the move fits.
                        // Example: path 53 with a 4 gives 57, which is not above endPoint, so the
                        // pawn moves; with a 5 it gives 58 and the turn passes. With two or more
                        // active pawns nothing more happens here.
                        if (Pawns.checkChildActive(yellowPawns) <= 1) {

                            MyImage singleChild = Pawns.retunSingleChild(yellowPawns);

                            // A null singleChild also passes the turn.
                            if (singleChild != null && (singleChild.path + diceValue) <= endPoint) {
                                // The pawn becomes untouchable and its owner's pawn actions are
                                // removed before the move starts, and allTouchDisbale() runs
                                // afterwards, so no tap can start a second move while this one
                                // runs.
                                singleChild.setTouchable(Touchable.disabled);
                                singleChild.parent.removeAction();
                                pawansMoveClockWise(singleChild);
                                CheckEnemyPosition.allTouchDisbale();

                            } else {
                                dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        DiceChanceSelection.changeTurnsPawns("user no hints");
                                    }
                                })));
                            }

                        }
                    }


                }


// RED TIRCLE WORK..

                else if (gameMode == 1 && currentColor == 3 && diceValue == 6 && !redPawns.isParentActive) {
                    // Computer red (mode 1) with no pawn out and a 6 sends the first pawn still at
                    // home through the same handler a touch would use. These mode-1 red branches
                    // come before the generic red ones, so those apply to red only in other modes.
                    redPawns.inserttripleSix(diceValue);
                    redPawns.isParentActive = true;
                    // The first pawn at home in child order comes out, as child1 may have
                    // finished already.
                    for (MyImage child : new MyImage[]{redPawns.child1, redPawns.child2, redPawns.child3, redPawns.child4}) {
                        if (child.path == -1) {
                            PawnsListener.touchDownWork(child);
                            break;
                        }
                    }

                } else if (gameMode == 1 && currentColor == 3 && diceValue < 6 && !redPawns.isParentActive) {
                    // Computer red with no pawn out and a roll below 6: the roll is recorded and
                    // the turn passes after 0.6 s.
                    redPawns.inserttripleSix(diceValue);
                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            DiceChanceSelection.changeTurnsPawns("system<6");
                        }
                    })));
                } else if (gameMode == 1 && currentColor == 3 && redPawns.isParentActive) {
                    // Computer red with pawns out picks its move in this order. First comes a move
                    // found by checkingOverLappingPawns against yellow. Then, on a 6, a pawn at
                    // home. Then hightPath's pick, or the lone active pawn.
                    redPawns.inserttripleSix(diceValue);

                    if (diceValue == 6) {
                        // A non-null result is acted on through its first element only.
                        MyImage[] chakingEnemy = CheckEnemyPosition.checkingOverLappingPawns(redPawns, diceValue, 26, yellowPawns);

                        if (chakingEnemy != null) {
                            PawnsListener.touchDownWork(chakingEnemy[0]);
                        } else if (chakingEnemy == null) {

                            // Scans child1 to child4 and takes the first pawn at home, so on a 6 a
                            // new pawn comes out before any other move is tried.
                            MyImage homeChild = null;
                            if (redPawns.child1.path == -1) {
                                homeChild = redPawns.child1;
                            } else if (redPawns.child2.path == -1) {
                                homeChild = redPawns.child2;
                            } else if (redPawns.child3.path == -1) {
                                homeChild = redPawns.child3;
                            } else if (redPawns.child4.path == -1) {
                                homeChild = redPawns.child4;
                            }

                            if (homeChild != null) {
                                PawnsListener.touchDownWork(homeChild);
                            } else if (homeChild == null) {

                                // Computed before the active count is checked, but used only when
                                // two or more pawns are active; a null result then passes the
                                // turn.
                                MyImage multiPawnsChild = redPawns.hightPath(redPawns, diceValue);

                                // With one or no active pawn the lone-pawn rule applies: the pawn
                                // moves only if path + 6 stays within endPoint, otherwise the turn
                                // passes after 0.6 s.
                                if (Pawns.checkChildActive(redPawns) <= 1) {
                                    MyImage singleChild = Pawns.retunSingleChild(redPawns);
                                    if (singleChild != null && (singleChild.path + diceValue) <= endPoint) {

                                        singleChild.setTouchable(Touchable.disabled);
                                        singleChild.parent.removeAction();
                                        pawansMoveClockWise(singleChild);
                                        CheckEnemyPosition.allTouchDisbale();
                                    } else {
                                        dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                DiceChanceSelection.changeTurnsPawns("system no Hints");
                                            }
                                        })));
                                    }
                                } else {
                                    if (multiPawnsChild != null) {
                                        PawnsListener.touchDownWork(multiPawnsChild);
                                    } else {
                                        dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                DiceChanceSelection.changeTurnsPawns("system no Hints 2");
                                            }
                                        })));

                                    }
                                }
                            }
                        }
                    } else if (diceValue < 6) {

                        // Same order below 6, without the home-pawn step.
                        MyImage[] chakingEnemy = CheckEnemyPosition.checkingOverLappingPawns(redPawns, diceValue, 26, yellowPawns);

                        if (chakingEnemy != null) {
                            PawnsListener.touchDownWork(chakingEnemy[0]);
                        } else if (chakingEnemy == null) {
                            MyImage multiPawnsChild = redPawns.hightPath(redPawns, diceValue);

                            if (Pawns.checkChildActive(redPawns) <= 1) {
                                MyImage singleChild = Pawns.retunSingleChild(redPawns);

                                if (singleChild != null && (singleChild.path + diceValue) <= endPoint) {

                                    singleChild.setTouchable(Touchable.disabled);
                                    singleChild.parent.removeAction();

                                    pawansMoveClockWise(singleChild);
                                    CheckEnemyPosition.allTouchDisbale();
                                } else {
                                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            DiceChanceSelection.changeTurnsPawns("dice <6 && no Active");
                                        }
                                    })));
                                }
                            } else {
                                if (multiPawnsChild != null) {
                                    PawnsListener.touchDownWork(multiPawnsChild);
                                } else {
                                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            DiceChanceSelection.changeTurnsPawns("dice <6 && no Active 2");
                                        }
                                    })));
                                }
                            }
                        }
                    }
                }

                // RED PAWN WORK (HUMAN PLAYER)....

                else if (currentColor == 3 && diceValue == 6 && !redPawns.isParentActive) {
                    // Human red, used when gameMode is not 1. It follows yellow's flow, except
                    // that a pass after a roll below 6 waits 0.6 s instead of 1 s.
                    redPawns.inserttripleSix(diceValue);
                    redPawns.isParentActive = true;
                    redPawns.addActionInPawns(diceValue);
                } else if (currentColor == 3 && diceValue < 6 && !redPawns.isParentActive) {
                    redPawns.inserttripleSix(diceValue);
                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            DiceChanceSelection.changeTurnsPawns(" game>1 current colour 3");

                        }
                    })));
                } else if (currentColor == 3 && redPawns.isParentActive) {
                    redPawns.inserttripleSix(diceValue);
                    redPawns.addActionInPawns(diceValue);

                    // A 6 with a pawn at home leaves the choice open; otherwise the lone-pawn rule
                    // decides.
                    if (((redPawns.child1.path == -1 && diceValue == 6) ||
                            (redPawns.child2.path == -1 && diceValue == 6) ||
                            (redPawns.child3.path == -1 && diceValue == 6) ||
                            (redPawns.child4.path == -1 && diceValue == 6)) == true) {

                    } else {
                        if (Pawns.checkChildActive(redPawns) <= 1) {

                            MyImage singleChild = Pawns.retunSingleChild(redPawns);

                            if (singleChild != null && (singleChild.path + diceValue) <= endPoint) {

                                singleChild.setTouchable(Touchable.disabled);
                                singleChild.parent.removeAction();
                                pawansMoveClockWise(singleChild);
                                CheckEnemyPosition.allTouchDisbale();


                            } else {

                                dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        DiceChanceSelection.changeTurnsPawns("red user");
                                    }
                                })));
                            }

                        }
                    }

                }



//GREEN WORK..

                else if (currentColor == 2 && diceValue == 6 && !greenPawns.isParentActive) {
                    // Green follows the same human flow as red. Green exists only in modes 3 and 4
                    // with rotation 0.
                    greenPawns.inserttripleSix(diceValue);
                    greenPawns.isParentActive = true;
                    greenPawns.addActionInPawns(diceValue);

                } else if (currentColor == 2 && diceValue < 6 && !greenPawns.isParentActive) {
                    greenPawns.inserttripleSix(diceValue);
                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            DiceChanceSelection.changeTurnsPawns(" greenPawns<6");
                        }
                    })));
                } else if (currentColor == 2 && greenPawns.isParentActive) {
                    greenPawns.inserttripleSix(diceValue);
                    greenPawns.addActionInPawns(diceValue);

                    if (((greenPawns.child1.path == -1 && diceValue == 6) ||
                            (greenPawns.child2.path == -1 && diceValue == 6) ||
                            (greenPawns.child3.path == -1 && diceValue == 6) ||
                            (greenPawns.child4.path == -1 && diceValue == 6)) == true) {

                    } else {
                        if (Pawns.checkChildActive(greenPawns) <= 1) {

                            MyImage singleChild = Pawns.retunSingleChild(greenPawns);

                            if (singleChild != null && (singleChild.path + diceValue) <= endPoint) {

                                singleChild.setTouchable(Touchable.disabled);
                                singleChild.parent.removeAction();
                                pawansMoveClockWise(singleChild);
                                CheckEnemyPosition.allTouchDisbale();

                            } else {

                                dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        DiceChanceSelection.changeTurnsPawns(" greenPawns");
                                    }
                                })));
                            }

                        }
                    }

                }

                //BLUE PAWN WORK....
                else if (currentColor == 4 && diceValue == 6 && !bluePawns.isParentActive) {
                    // Blue follows the same flow. Only mode 4 with rotation 0 builds blue.
                    bluePawns.inserttripleSix(diceValue);
                    bluePawns.isParentActive = true;
                    bluePawns.addActionInPawns(diceValue);

                } else if (currentColor == 4 && diceValue < 6 && !bluePawns.isParentActive) {
                    bluePawns.inserttripleSix(diceValue);
                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            DiceChanceSelection.changeTurnsPawns(" blue change turn");
                        }
                    })));
                } else if (currentColor == 4 && bluePawns.isParentActive) {
                    bluePawns.inserttripleSix(diceValue);
                    bluePawns.addActionInPawns(diceValue);


                    if (((bluePawns.child1.path == -1 && diceValue == 6) ||
                            (bluePawns.child2.path == -1 && diceValue == 6) ||
                            (bluePawns.child3.path == -1 && diceValue == 6) ||
                            (bluePawns.child4.path == -1 && diceValue == 6)) == true) {

                    } else {
                        if (Pawns.checkChildActive(bluePawns) <= 1) {

                            MyImage singleChild = Pawns.retunSingleChild(bluePawns);

                            if (singleChild != null && (singleChild.path + diceValue) <= endPoint) {

                                singleChild.setTouchable(Touchable.disabled);
                                singleChild.parent.removeAction();
                                pawansMoveClockWise(singleChild);
                                CheckEnemyPosition.allTouchDisbale();

                            } else {

                                dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        DiceChanceSelection.changeTurnsPawns(" blue pawns chance");
                                    }
                                })));
                            }

                        }
                    }

                }

                // Copies the roll into diceRealValue. Any move started above has not taken a step
                // yet, because each step's callback runs only after 0.3 s of actions, so diceValue
                // still holds the roll here.
                diceRealValue = diceValue;
                if (currentColor == 1) {
                    // Shows the face as dice/<value>.png on the current colour's dice image; a 5,
                    // for example, loads dice/5.png.
                    yellowPawns.imgDiceColour.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
                    if (yellowPawns.imgDiceColour != null) {
                        yellowPawns.imgDiceColour.setVisible(true);
                    }

                } else if (currentColor == 2) {
                    greenPawns.imgDiceColour.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
                    if (greenPawns.imgDiceColour != null) {
                        greenPawns.imgDiceColour.setVisible(true);
                    }

                } else if (currentColor == 3) {
                    redPawns.imgDiceColour.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
                    if (redPawns.imgDiceColour != null) {
                        redPawns.imgDiceColour.setVisible(true);
                    }
                } else if (currentColor == 4) {
                    bluePawns.imgDiceColour.setDrawable(new SpriteDrawable(new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
                    if (bluePawns.imgDiceColour != null) {
                        bluePawns.imgDiceColour.setVisible(true);
                    }
                }

            }
        })));
        // Runs at once, before the delayed roll, so neither the dice nor any colour's dice image
        // can be tapped during the roll.
        imgDiceAnim.setTouchable(Touchable.disabled);
        desible();
    }


    /**
     * Turns off touch on the dice image of every colour in play: yellow and red in modes 1 and 2,
     * green as well in mode 3, and all four in any other mode, which needs green and blue to
     * exist.
     */
    public static void desible() {
        if (gameMode == 1 || gameMode == 2) {
            yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
            redPawns.imgDiceColour.setTouchable(Touchable.disabled);
        } else if (gameMode == 3) {
            yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
            redPawns.imgDiceColour.setTouchable(Touchable.disabled);
            greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
        } else {
            yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
            redPawns.imgDiceColour.setTouchable(Touchable.disabled);
            bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
            greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Enables touch again on the current colour's dice image only. A colour not in the mode, or a
     * gameMode outside 1 to 4, gets nothing enabled.
     */
    public static void touchEnable() {
        if (gameMode == 1 || gameMode == 2) {
            if (currentColor == 1) {
                yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
            } else if (currentColor == 3) {
                redPawns.imgDiceColour.setTouchable(Touchable.enabled);
            }
        } else if (gameMode == 3) {
            if (currentColor == 1) {
                yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
            } else if (currentColor == 2) {
                greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
            } else if (currentColor == 3) {
                redPawns.imgDiceColour.setTouchable(Touchable.enabled);
            }
        } else if (gameMode == 4) {
            if (currentColor == 1) {
                yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
            } else if (currentColor == 2) {
                greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
            } else if (currentColor == 3) {
                redPawns.imgDiceColour.setTouchable(Touchable.enabled);
            } else if (currentColor == 4) {
                bluePawns.imgDiceColour.setTouchable(Touchable.enabled);
            }
        }
    }

    /**
     * Moves img one square per call and calls itself until diceValue reaches 0. A 3 from path 10
     * visits indices 10, 11 and 12 and leaves path at 13. Each step squashes the pawn to 85%
     * height for 0.1 s and then slides for 0.2 s, about 0.3 s per square. When the last step ends
     * it handles safe squares, captures, finishing and who rolls next. img.path must be 0 or more,
     * since it indexes the list.
     */
    public static void pawansMoveClockWise(final MyImage img) {

        // Chosen again on every step from currentColor, so the turn must not change while a move
        // runs.
        if (currentColor == 1) {
            current = alPathPositionFirst;
        } else if (currentColor == 2) {
            current = alPathPositionSecond;
        } else if (currentColor == 3) {
            current = alPathPositionThird;
        } else if (currentColor == 4) {
            current = alPathPositionFour;
        }

        // Steps stop at endPoint (57). The automatic moves in diceRotated() check path + roll <=
        // 57 before starting; at 57 or beyond this call does nothing.
        if (img.path < endPoint) {

            final float x = current.get(img.path).x;
            final float y = current.get(img.path).y;


            // Re-adds img to group at the z-index it had, so it keeps its draw order.
            indexTop = img.getZIndex();
            img.remove();
            group.addActorAt(indexTop, img);
            img.addAction(Actions.sequence(Actions.scaleTo(1.f, 0.85f, 0.1f), Actions.moveTo(x, y, 0.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (LudoStar.isMuted == false) {
                        LudoStar.pawnmove.setVolume(LudoStar.pawnmove.play(), .6f);
                    }

                    // Restores the pawn's normal scale before the next step.
                    img.setScale(Pawns.scalePawns);
                    // path is incremented after the slide, so after each step path is one more
                    // than the index the pawn stands on.
                    img.path++;
                    diceValue--;
                    if (diceValue <= 0) {

                        // Landing on path 1, 9, 14, 22, 27, 35, 40 or 48 runs no capture check.
                        // Below 6 the turn passes after 0.6 s. A 6 gives another roll: automatic
                        // for computer red, by touch otherwise.
                        if (img.path == 1 || img.path == 9 || img.path == 14 || img.path == 22 || img.path == 27 ||
                                img.path == 35 || img.path == 40 || img.path == 48) {

                            if (diceRealValue < 6) {
                                dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        DiceChanceSelection.changeTurnsPawns( " space case");

                                    }
                                })));

                                if (playChanceEfect != null) {
                                    playChanceEfect.setVisible(true);
                                }
                            } else {
                                if (playChanceEfect != null) {
                                    playChanceEfect.setVisible(true);
                                }
                                if (currentColor == 3 && gameMode == 1) {
                                    desible();
                                    imgDiceAnim.setTouchable(Touchable.disabled);
                                    dummy.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (LudoStar.isMuted == false) {
                                                LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                                            }
                                            diceRotated();
                                        }
                                    })));
                                } else {
                                    touchEnable();
                                    imgDiceAnim.setTouchable(Touchable.enabled);
                                }

                                if (playChanceEfect != null) {
                                    playChanceEfect.setVisible(true);
                                }
                            }
                            // Rearranges the pawns sharing the square, then clears isSafe on the
                            // pawn that moved.
                            MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);

                            img.isSafe = false;

                        } else {
                            // On any other square, collidePawns returns the pawn that img hit, or
                            // null.
                            imgReversePawns = CheckEnemyPosition.collidePawns(img);

                            if (imgReversePawns != null) {
                                if (LudoStar.isMuted == false) {
                                    LudoStar.kill.setVolume(LudoStar.kill.play(), .5f);
                                }
                                // Marked safe while it walks home; moveBackHome clears the flag
                                // when it arrives.
                                imgReversePawns.isSafe = true;   //SAFE CONDITION

                                MultiPawns.chakingMultipleOnSamePosFriendEnemy(imgReversePawns);

                                // Walks the captured pawn back from index path - 1, the square it
                                // stands on. No turn change is queued here; moveBackHome enables
                                // the dice again when the walk ends, so a capture earns another
                                // roll.
                                moveBackHome(imgReversePawns, alAntiClockWise, imgReversePawns.path - 1);


                            } else if (diceRealValue < 6) {

                                // Below 6 and not finished, the turn passes after 0.6 s. Reaching
                                // exactly 57 with a roll below 6 still opens the result panel and
                                // gives another roll.
                                if (img.path != endPoint) {
                                    dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            DiceChanceSelection.changeTurnsPawns( " 2spaici");
                                        }
                                    })));
                                } else {

//----IF REACHED IN END POINT...
                                    GameResult.resultPannel(img);

                                    if (currentColor == 3 && gameMode == 1 && imgReversePawns == null) {

                                        dummy.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                imgDiceAnim.setTouchable(Touchable.disabled);
                                                desible();
                                                if (LudoStar.isMuted == false) {
                                                    LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                                                }
                                                diceRotated();
                                            }
                                        })));

                                    } else {

                                        touchEnable();

                                    }

                                    imgDiceAnim.setTouchable(Touchable.enabled);
                                }

                                // Runs in both the pass case and the finish case.
                                img.isSafe = false;
                                MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
                            } else {

//----IF IN LAST HOME PATH....
                                if (img.path >= endPoint) {
                                    // A 6 that ends at 57 also reports the finish. Either way the
                                    // colour rolls again, automatically after 0.5 s for computer
                                    // red.
                                    GameResult.resultPannel(img);
                                }


                                if (currentColor == 3 && gameMode == 1 && imgReversePawns == null) {

                                    dummy.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgDiceAnim.setTouchable(Touchable.disabled);
                                            desible();
                                            diceRotated();
                                            if (LudoStar.isMuted == false) {
                                                LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                                            }
                                        }
                                    })));


                                } else {
                                    touchEnable();

                                }

                                imgDiceAnim.setTouchable(Touchable.enabled);

                                if (playChanceEfect != null) {

                                    playChanceEfect.setVisible(true);
                                }


                                img.isSafe = false;
                                MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
                            }

                            if (currentColor == 3 && gameMode == 1 && imgReversePawns == null) {
                                int winCounter = img.parent.winCounter;

                            }
                        }

                    } else {

                        pawansMoveClockWise(img);
                    }
                }
            })));
        }

    }

    /**
     * True for every path from 1 to 56 inclusive and false otherwise, so -1 (home), 0, and 57 or
     * beyond all give false.
     */
    public static boolean isOnSpacialPath(MyImage img) {
        return ((img.path == 1) || (img.path == 9) || (img.path == 14) || (img.path == 22) || (img.path == 27) ||
                (img.path == 35) || (img.path == 40) || (img.path == 48) ||
                (img.path == 2) || (img.path == 3) || (img.path == 4) || (img.path == 5) || (img.path == 6) ||
                (img.path == 7) || (img.path == 8) || (img.path == 10) || (img.path == 11) || (img.path == 12) ||
                (img.path == 13) || (img.path == 15) || (img.path == 16) || (img.path == 17) || (img.path == 18) ||
                (img.path == 19) || (img.path == 20) || (img.path == 21) || (img.path == 23) || (img.path == 24) ||
                (img.path == 25) || (img.path == 26) || (img.path == 28) || (img.path == 29) || (img.path == 30) ||
                (img.path == 31) || (img.path == 32) || (img.path == 33) || (img.path == 34) || (img.path == 36) ||
                (img.path == 37) || (img.path == 38) || (img.path == 39) || (img.path == 41) || (img.path == 42) ||
                (img.path == 43) || (img.path == 44) || (img.path == 45) || (img.path == 46) || (img.path == 47) ||
                (img.path == 49) || (img.path == 50) || (img.path == 51) || (img.path == 52) || (img.path == 53) ||
                (img.path == 54) || (img.path == 55) || (img.path == 56));
    }


    /**
     * Copies the path list of the pawn's owner, chosen by mainId 1 to 4, into alAntiClockWise. It
     * moves nothing, and for any other mainId the field keeps its old value.
     */
    public static void pawanMoveAntiClockWise(MyImage imgAnti) {

        if (imgAnti.parent.mainId == 1) {

            alAntiClockWise = alPathPositionFirst;
        } else if (imgAnti.parent.mainId == 2) {
            alAntiClockWise = alPathPositionSecond;
        } else if (imgAnti.parent.mainId == 3) {
            alAntiClockWise = alPathPositionThird;
        } else if (imgAnti.parent.mainId == 4) {
            alAntiClockWise = alPathPositionFour;

        }


    }

    /**
     * Walks img backwards through al from index n down to 0, 0.05 s per square, then sends the
     * captured pawn to its home spot over 0.5 s. Example: a pawn captured at path 10 is called
     * with n = 9 and visits 9 down to 0, ten squares in 0.5 s. A negative n does nothing.
     */
    public static void moveBackHome(final MyImage img, final ArrayList<Vector2> al, final int n) {
        if (n >= 0) {
            img.addAction(Actions.sequence(Actions.moveTo(al.get(n).x, al.get(n).y, 0.05f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Recurses one index lower; the callback at index 0 completes the capture.
                    if (n - 1 >= 0) {
                        moveBackHome(img, al, n - 1);
                    } else if (n >= 0) {

                        // The home position comes from img's owner, but the move and the resets
                        // below act on imgReversePawns, which the capture branch set to the same
                        // pawn.
                        Vector2 point = img.parent.getDrawDefult();

                        imgReversePawns.addAction(Actions.moveTo(point.x, point.y, .5f));

                        // A path of -1 marks the pawn as at home again.
                        imgReversePawns.path = -1;
                        imgReversePawns.isSafe = false;
                        img.setScale(Pawns.scalePawns);
                        // Counting after the reset means that capturing a colour's only active
                        // pawn sends that colour back to the 4 to 6 roll.
                        if (Pawns.checkChildActive(img.parent) == 0) {
                            img.parent.isParentActive = false; //now we can rotate the chideren
                        }

                        // Hands the next roll to the capturing colour: by touch for a human,
                        // automatically after 0.5 s for computer red.
                        imgDiceAnim.setTouchable(Touchable.enabled);
                        touchEnable();


                        if (playChanceEfect != null) {
                            playChanceEfect.setVisible(true);
                        }
                        if (currentColor == 3 && gameMode == 1) {
                            dummy.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    diceRotated();
                                    if (LudoStar.isMuted == false) {
                                        LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                                    }
                                }
                            })));
                        }


                    }
                }
            })));
        }
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //Batch is only used for background image In the craete 1st image is loaded in batch and then stage 2 draw
        batch.begin();
        // Drawn in window pixels and stretched to fill the window; resize() sets the batch
        // projection to match.
        batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        // The stage is drawn every frame, even while paused, so the board stays visible.
        stage.draw();//batch draw and stage draw( act() and draw() ) is stage work...
        // Actions, including the delayed turn changes on dummy, advance only while isGameRunning is
        // true. pause() sets it false and freezes play.
        if (isGameRunning == true) {
            stage.act();
        }       //UPDATION

    }

    @Override
    public void resize(int width, int height) {
        // The viewport is updated without centring its camera, so the lines below centre it on
        // (240, 400), the middle of the 480x800 world.
        stage.getViewport().update(width, height);
        batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);

        stage.getCamera().position.x = 240;
        stage.getCamera().position.y = 400;
        stage.getCamera().update();
    }

    @Override
    public void pause() {
        // Stops stage.act(), which freezes animations and queued turn changes.
        isGameRunning = false;

    }

    @Override
    public void resume() {
        isGameRunning = true;
    }

    /**
     * Disposes everything on hide; show() creates the stage, batch, background and timer afresh.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        // Cancels the reward timer first so it cannot run against a disposed stage.
        rewardCheck.cancel();
        stage.dispose();
        batch.dispose();
        bg.dispose();
    }

    /**
     * Returns the turn to yellow and clears the roll values and flags. It uses dummy, so show()
     * must have run first. Pawns, paths and panels are left unchanged.
     */
    public static void reset() {


        currentColor = 1;
        diceRealValue = 0;
        diceValue = 0;
        GameScreen.isGameRunning = true;

        GameScreen.isFirstRollDone = false;

        // Drops queued delayed callbacks, such as pending turn changes, so they do not fire in the
        // next game.
        if (dummy.getActions().size > 0) {
            dummy.clearActions();
        }
    }

}

/*
 * Shows the menu screen, with a logo, a play button and a carousel of 13 level thumbnails that
 * moves one step per arrow tap, plus an exit panel raised by Escape or Back. show() builds both
 * stages and loads the images, then placeThumbnails and imageListener lay out and wire the
 * carousel around the static index count. Each slide animates the visible thumbnails for
 * actionDuration, then an AlphaAction's end() moves count by one modulo 13 and rebuilds the
 * carousel. Tapping the centre thumbnail or the play button opens GameScreen for that index, and
 * hide() disposes the screen.
 */
package marbles;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;

import java.util.ArrayList;

public class MenuScreen implements Screen{
    /**
     * Holds the logo, play button, arrows, carousel group and, once raised, the exit panel; it is
     * the stage set as the input processor.
     */
    Stage MenuPlusLevelScreenStage;
    /**
     * Holds only what LudoStar.drawBg puts there; render draws it but never calls act() on it.
     */
    Stage bgStage;
    /**
     * The carousel group holds only the seven thumbnails placed by placeThumbnails; each slide
     * clears and refills it.
     */
    Group exitPanelGroup,MenuPlusLevelScreenGroup = new Group();
    Image exitPanelImage,yesBtn,noBtn,gameIcon,gameName;

    Label gameIconName;
    BitmapFont bitmapFont;
    Label.LabelStyle labelStyle;
    PegDrawLogic pegDrawLogic;
    Image playBtn;
    /**
     * Index i holds the image from peg/(i+1).png, so the list runs from 0 to 12.
     */
    ArrayList<Image> imagesArrayList = new ArrayList<Image>();
    /**
     * The seven slot references are reassigned on every rebuild to the images around count, from
     * three left of centre to three right.
     */
    Image front,frontLeft,frontLeftLeft,frontLeftLeftLeft,frontRight,frontRightRight,frontRightRightRight;
    Image btnLeft,btnRight;
    /**
     * Centre slot geometry, in group coordinates; slides tween thumbnails into and out of this
     * slot and the side slots below.
     */
    float fX = 160;
    float fY = 440;
    float fW = 400;
    float fH = 400;
    float fA = 1.f;

    /**
     * Slot just left of centre: 75 units left of the centre slot and shorter, but with the same
     * vertical middle (490 + 300/2 = 640 = 440 + 400/2).
     */
    float fLX = 85;
    float fLY = 490;
    float fLW = 400;
    float fLH = 300;
    float fLA = 0.75f;

    /**
     * Mirror of the left slot, 75 units right of centre, with the same middle height and alpha.
     */
    float fRX = 235;
    float fRY = 490;
    float fRW = 400;
    float fRH = 300;
    float fRA = 0.75f;

    /**
     * Length in seconds of every slide tween; the carousel is rebuilt only when it has elapsed.
     */
    float actionDuration = 0.2f;
    Image image;
    /**
     * Static, so the centred level index (0 to 12) survives a new MenuScreen and the menu reopens
     * on the last centred level.
     */
    static int count=0;
    static boolean settingStatus=true;
    Image soundOnImage,soundOffImage;

    @Override
    public void show() {

        pegDrawLogic = new PegDrawLogic();

        MenuPlusLevelScreenStage = new Stage(new ExtendViewport(LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT));
        bgStage=new Stage();

        LudoStar.drawBg("peg/menubg.jpg",bgStage);

        // Slot y values are relative to this group, so the centre slot spans y 530 to 930 on the
        // stage.
        MenuPlusLevelScreenGroup.setPosition(0,90);

        gameName=new Image(getTexture("peg/logo.png"));
        gameName.setBounds(160,1000,400,200);
        MenuPlusLevelScreenStage.addActor(gameName);

        playBtn=new Image(getTexture("peg/play.png"));
        playBtn.setBounds(210,330,300,113);
        MenuPlusLevelScreenStage.addActor(playBtn);
        playBtn.toFront();
        gameName.toFront();
        // Adding an actor already on the stage moves it to the end of the root's children, so the
        // logo draws after the play button.
        MenuPlusLevelScreenStage.addActor(gameName);

        //------------EXITPanel---------//
        exitPanelGroup = new Group();
        // Reads LoadAssets statics, so LoadAssets.loadTexture() must have run before show(), or
        // these images and the label font are null.
        Image bgPanel = new Image(LoadAssets.bgBlackTexture);
        bgPanel.setBounds(0, 0, LudoStar.GAME_WIDTH, LudoStar.GAME_HEIGHT);
        exitPanelGroup.addActor(bgPanel);

        exitPanelImage = new Image(LoadAssets.getTexture("peg/exit.png"));
        // The x and y come from the texture's natural size, since the image still has that size
        // here, and only then is it resized to 620 by 500.
        exitPanelImage.setBounds((LudoStar.GAME_WIDTH / 2f - exitPanelImage.getWidth() / 2), LudoStar.GAME_HEIGHT / 2f - exitPanelImage.getHeight() / 2, 620, 500);
        exitPanelGroup.addActor(exitPanelImage);

        yesBtn = new Image(LoadAssets.getTexture("peg/yes.png"));
        yesBtn.setBounds(80, 430, 250, 75);
        exitPanelGroup.addActor(yesBtn);


        yesBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Game) (Gdx.app.getApplicationListener())).setScreen(new MainScreen());
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        noBtn = new Image(LoadAssets.getTexture("peg/no.png"));
        noBtn.setBounds(395, 430, 250, 75);
        exitPanelGroup.addActor(noBtn);

        noBtn.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the group only detaches it; the Back key handler can add the same group
                // again.
                exitPanelGroup.remove();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        gameIcon = new Image(LoadAssets.getTexture("peg/100.png"));
        gameIcon.setBounds(150, 760, 100, 100);
        exitPanelGroup.addActor(gameIcon);

        labelStyle = new Label.LabelStyle();
        labelStyle.font = bitmapFont = LoadAssets.bitmapFont;
        labelStyle.fontColor = Color.WHITE;
        gameIconName = new Label("SOLITAIRE", labelStyle);
        gameIconName.setFontScale(2);
        gameIconName.setPosition(400, 800);
        gameIconName.setAlignment(Align.center);
        gameIconName.setScale(0.2f);

        exitPanelGroup.addActor(gameIconName);


        //---------end-------------//

        btnRight = new Image(getTexture("peg/next.png"));
        btnRight.setBounds(600, 650, 108, 158);

        btnLeft = new Image(getTexture("peg/previous.png"));
        btnLeft.setBounds(12, 650, 108, 158);

        soundOnImage = new Image(getTexture("peg/soundOn.png"));
        soundOnImage.setBounds(580,200,100,100);

        soundOffImage = new Image(getTexture("peg/soundOff.png"));
        soundOffImage.setBounds(580,200,100,100);

        // toBack reorders an icon only among its parent's children; each tap on the on icon also
        // adds a further listener to the off icon.
        soundOnImage.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                soundOnImage.toBack();
                soundOffImage.addListener(new ClickListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        soundOffImage.toBack();
                        return super.touchDown(event, x, y, pointer, button);
                    }
                });
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        for (int i=0;i<13; i++){

            // These textures are built directly, so they keep the default filter rather than the
            // linear one set by getTexture; dispose() releases them.
            image = new Image(new Texture("peg/" + (i + 1) + ".png"));
            image.setName(i+"");
            imagesArrayList.add(image);
        }

        // The first layout uses the static count, so a returning menu starts on the level centred
        // before.
        placeThumbnails(count);
        imageListener(count);
        MenuPlusLevelScreenStage.addActor(MenuPlusLevelScreenGroup);
        btnLeft.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A tap while the right arrow's slide still runs is ignored.
                if (!btnRight.isTouchable())
                    return false;
                // Disabling this arrow marks a slide as running; the right arrow checks the flag,
                // and end() below clears it.
                btnLeft.setTouchable(Touchable.disabled);
                // Every visible thumbnail moves one slot right: the hidden far-left one fades up
                // into the outer-left slot, and each other takes its right neighbour's geometry
                // and alpha.
                frontLeftLeftLeft.addAction(new ParallelAction(Actions.moveTo(10, 540, actionDuration), Actions.sizeTo(400, 200, actionDuration),Actions.alpha(0.5f, actionDuration)));
                frontLeftLeft.addAction(new ParallelAction(Actions.moveTo(fLX, fLY, actionDuration), Actions.sizeTo(fLW, fLH, actionDuration),Actions.alpha(fLA, actionDuration)));
                frontLeft.addAction(new ParallelAction(Actions.moveTo(fX, fY, actionDuration), Actions.sizeTo(fW, fH, actionDuration),Actions.alpha(fA, actionDuration)));
                front.addAction(new ParallelAction(Actions.moveTo(fRX, fRY, actionDuration), Actions.sizeTo(fRW, fRH, actionDuration),Actions.alpha(fRA, actionDuration)));
                frontRight.addAction(new ParallelAction(Actions.moveTo(310, 540, actionDuration), Actions.sizeTo(400, 200, actionDuration),Actions.alpha(0.5f, actionDuration)));

                // The outer-right thumbnail's alpha tween is the one whose end() rebuilds the
                // carousel, once all the parallel tweens have run for the same duration.
                AlphaAction alphaAction = new AlphaAction(){
                    @Override
                    protected void end() {
                        MenuPlusLevelScreenGroup.clear();
                        count--;
                        // Wraps below zero, so from count 0 a left tap centres level 12.
                        if (count==-1){
                            count=12;
                        }
                        placeThumbnails(count);
                        imageListener(count);
                        System.out.println(count);
                        btnLeft.setTouchable(Touchable.enabled);
                    }
                };alphaAction.setAlpha(0.f);
                alphaAction.setDuration(actionDuration);
                // The outer-right thumbnail shrinks into the hidden right slot while fading to 0.
                frontRightRight.addAction(new ParallelAction(Actions.moveTo(235, 540, actionDuration), Actions.sizeTo(400, 100, actionDuration),alphaAction));

                // Returning false leaves the touch unhandled, so this listener gets no later
                // touchUp or drag events for it.
                return false;
            }
        });

        btnRight.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!btnLeft.isTouchable())
                    return false;
                // Disabling this arrow marks a right slide as running until its end() re-enables
                // it; the left arrow refuses taps meanwhile.
                btnRight.setTouchable(Touchable.disabled);
                // Mirror of the left slide: each thumbnail takes its left neighbour's slot, and
                // the outer-left one fades out into the hidden left slot.
                frontLeftLeft.addAction(new ParallelAction(Actions.moveTo(55, 540, actionDuration), Actions.sizeTo(400, 100, actionDuration),Actions.alpha(0.f,actionDuration)));
                frontLeft.addAction(new ParallelAction(Actions.moveTo(10, 540, actionDuration), Actions.sizeTo(400, 200, actionDuration),Actions.alpha(0.5f, actionDuration)));
                front.addAction(new ParallelAction(Actions.moveTo(fLX, fLY, actionDuration), Actions.sizeTo(fLW, fLH, actionDuration),Actions.alpha(fLA, actionDuration)));
                frontRight.addAction(new ParallelAction(Actions.moveTo(fX, fY, actionDuration), Actions.sizeTo(fW, fH, actionDuration),Actions.alpha(fA, actionDuration)));
                frontRightRight.addAction(new ParallelAction(Actions.moveTo(235, 490, actionDuration), Actions.sizeTo(400, 300, actionDuration),Actions.alpha(0.75f, actionDuration)));

                AlphaAction alphaAction = new AlphaAction(){
                    @Override
                    protected void end() {
                        MenuPlusLevelScreenGroup.clear();
                        count++;
                        // Wraps at 13, so from count 12 a right tap centres level 0.
                        if (count==13){
                            count=0;
                        }
                        placeThumbnails(count);
                        imageListener(count);
                        System.out.println(count);
                        btnRight.setTouchable(Touchable.enabled);
                    }
                };alphaAction.setAlpha(0.5f);
                alphaAction.setDuration(actionDuration);
                // The hidden far-right thumbnail fades up to 0.5 in the outer-right slot, and its
                // tween's end() triggers the rebuild.
                frontRightRightRight.addAction(new ParallelAction(Actions.moveTo(310, 540, actionDuration), Actions.sizeTo(400, 200, actionDuration),alphaAction));
                return false;
            }
        });

        MenuPlusLevelScreenStage.addActor(btnLeft);
        MenuPlusLevelScreenStage.addActor(btnRight);
        // Re-adding moves the carousel group to the end of the stage's children, so it draws
        // after, and above, both arrows.
        MenuPlusLevelScreenStage.addActor(MenuPlusLevelScreenGroup);

        //------------exit panel-----------//
        Gdx.input.setCatchBackKey(true);
        // With no keyboard focus set, the stage sends key events to its root actor, which is where
        // this listener sits.
        MenuPlusLevelScreenStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Escape or Back shows the exit panel, and pressing again only moves the panel to
                // the front.
                if (keycode == Input.Keys.ESCAPE||keycode== Input.Keys.BACK ) {
                    MenuPlusLevelScreenStage.addActor(exitPanelGroup);
                }
                return super.keyDown(event, keycode);
            }
        });
        // Only the menu stage gets input; the background stage receives no events.
        Gdx.input.setInputProcessor(MenuPlusLevelScreenStage);
    }

    /**
     * Picks the seven thumbnails around count, wrapping indices modulo 13, and snaps each to its
     * slot's bounds and alpha. For count 1 the indices from far left to far right are 11, 12, 0,
     * 1, 2, 3, 4. Farther slots are added first, so nearer ones and finally the centre draw on
     * top.
     */
    public void placeThumbnails(int count){

        // Only offsets down to -3 occur, since count stays within 0 to 12; for count 0 this gives
        // -3, which becomes 10.
        int countLeftLeftLeft = count - 3;
        if (countLeftLeftLeft == -1) {
            countLeftLeftLeft = 12;
        }
        if (countLeftLeftLeft == -2) {
            countLeftLeftLeft = 11;
        }
        if (countLeftLeftLeft == -3) {
            countLeftLeftLeft = 10;
        }
        frontLeftLeftLeft = imagesArrayList.get(countLeftLeftLeft);
        // An AlphaAction left at zero duration sets the alpha on the stage's next act() and then
        // finishes, so the alpha is not applied at once.
        AlphaAction alphaActionLeftLeftLeft = new AlphaAction();
        alphaActionLeftLeftLeft.setAlpha(0.f);
        frontLeftLeftLeft.addAction(alphaActionLeftLeftLeft);
        frontLeftLeftLeft.setBounds(55, 540, 400, 100);
        MenuPlusLevelScreenGroup.addActor(frontLeftLeftLeft);

        //right
        int countRightRightRight = count + 3;
        if (countRightRightRight == 13) {
            countRightRightRight = 0;
        }
        if (countRightRightRight == 14) {
            countRightRightRight = 1;
        }
        if (countRightRightRight == 15) {
            countRightRightRight = 2;
        }
        frontRightRightRight = imagesArrayList.get(countRightRightRight);
        AlphaAction alphaActionRightRightRight = new AlphaAction();
        alphaActionRightRightRight.setAlpha(0.f);
        frontRightRightRight.addAction(alphaActionRightRightRight);
        frontRightRightRight.setBounds(235, 540, 400, 100);
        MenuPlusLevelScreenGroup.addActor(frontRightRightRight);


        //left
        int countFrontLeftLeft = count - 2;
        if (countFrontLeftLeft == -1) {
            countFrontLeftLeft = 12;
        }
        if (countFrontLeftLeft == -2) {
            countFrontLeftLeft = 11;
        }
        frontLeftLeft = imagesArrayList.get(countFrontLeftLeft);
        AlphaAction alphaActionLeftLeft = new AlphaAction();
        alphaActionLeftLeft.setAlpha(0.5f);
        frontLeftLeft.addAction(alphaActionLeftLeft);
        frontLeftLeft.setBounds(10, 540, 400, 200);
        MenuPlusLevelScreenGroup.addActor(frontLeftLeft);

        //right
        int countFrontRightRight = count + 2;
        if (countFrontRightRight == 13) {
            countFrontRightRight = 0;
        }
        if (countFrontRightRight == 14) {
            countFrontRightRight = 1;
        }
        frontRightRight = imagesArrayList.get(countFrontRightRight);
        AlphaAction alphaActionRightRight = new AlphaAction();
        alphaActionRightRight.setAlpha(0.5f);
        frontRightRight.addAction(alphaActionRightRight);
        frontRightRight.setBounds(310, 540, 400, 200);
        MenuPlusLevelScreenGroup.addActor(frontRightRight);

        //left
        int countFrontLeft = count - 1;
        if (countFrontLeft == -1) {
            countFrontLeft = 12;
        }
        frontLeft = imagesArrayList.get(countFrontLeft);
        AlphaAction alphaActionLeft = new AlphaAction();
        alphaActionLeft.setAlpha(fLA);
        frontLeft.addAction(alphaActionLeft);
        frontLeft.setBounds(fLX, fLY, fLW, fLH);
        MenuPlusLevelScreenGroup.addActor(frontLeft);

        //right
        int countRight = count + 1;
        if (countRight == 13) {
            countRight = 0;
        }
        frontRight = imagesArrayList.get(countRight);
        AlphaAction alphaActionRight = new AlphaAction();
        alphaActionRight.setAlpha(fRA);
        frontRight.addAction(alphaActionRight);
        frontRight.setBounds(fRX, fRY, fRW, fRH);
        MenuPlusLevelScreenGroup.addActor(frontRight);

        //front
        front = imagesArrayList.get(count);
        AlphaAction alphaActionFront = new AlphaAction();
        alphaActionFront.setAlpha(fA);
        front.addAction(alphaActionFront);
        front.setBounds(fX, fY, fW, fH);
        MenuPlusLevelScreenGroup.addActor(front);
    }



    /**
     * The centre image and the play button each get one listener, for the new centre, every time
     * the centre changes. An image that has been centred before keeps its last listener, which
     * still opens its own level.
     */
    public void imageListener(final int countLocal){

    imagesArrayList.get(countLocal).clearListeners();
    imagesArrayList.get(countLocal).addListener(new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // countLocal is final, so each listener keeps the index from the time it was added;
            // index 4, for example, is the thumbnail from peg/5.png.
            PegDrawLogic.countLevel = countLocal;
            ((Game) (Gdx.app.getApplicationListener())).setScreen(new GameScreen());
            return super.touchDown(event, x, y, pointer, button);
        }
    });

        // The play button's listener is replaced on every carousel change, so one tap opens the
        // level at the centre once.
        playBtn.clearListeners();
        playBtn.addListener(new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            PegDrawLogic.countLevel = countLocal;

            ((Game) (Gdx.app.getApplicationListener())).setScreen(new GameScreen());
            return super.touchDown(event, x, y, pointer, button);
        }
    });
}



    @Override
    public void render(float delta) {

        // The clear colour is opaque red, and the background stage drawn next is meant to cover
        // it.
        Gdx.gl.glClearColor(1.f, 0.f, 0.f, 1.f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background draws first so the menu stage paints over it; the menu stage's act()
        // advances slide tweens by the frame time.
        bgStage.draw();
        MenuPlusLevelScreenStage.act();
        MenuPlusLevelScreenStage.draw();

    }

    @Override
    public void resize(int width, int height) {
        MenuPlusLevelScreenStage.getViewport().update(width, height);
        // The viewport update leaves the camera uncentred, so it is placed at the middle of the
        // fixed game size here.
        MenuPlusLevelScreenStage.getCamera().position.x = LudoStar.GAME_WIDTH / 2f;
        MenuPlusLevelScreenStage.getCamera().position.y = LudoStar.GAME_HEIGHT / 2f;
        MenuPlusLevelScreenStage.getCamera().update();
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
        // Game.setScreen calls hide() on the outgoing screen, so leaving the menu frees these
        // resources, and this instance cannot be shown again.
        dispose();
    }

    @Override
    public void dispose() {
        // Both stages and the textures this screen loaded in show(), the background's among
        // them, are released here.
        for (Image loaded : imagesArrayList)
            ((TextureRegionDrawable) loaded.getDrawable()).getRegion().getTexture().dispose();
        // The cast assumes the first actor drawBg put on the background stage is an Image backed
        // by a TextureRegionDrawable.
        for (Image loaded : new Image[]{(Image) bgStage.getActors().first(), gameName, playBtn, btnLeft, btnRight, soundOnImage, soundOffImage})
            ((TextureRegionDrawable) loaded.getDrawable()).getRegion().getTexture().dispose();
        // Disposing a stage frees its own batch but not the textures its actors draw, which is why
        // the loops above release them first.
        MenuPlusLevelScreenStage.dispose();
        bgStage.dispose();
    }



    /**
     * Same as LoadAssets.getTexture: each call creates a new linear-filtered texture that this
     * screen must release.
     */
    public Texture getTexture(String path) {
        Texture texture = new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

}

/*
 * Runs a tic-tac-toe round on screen. The constructor builds a GamePlayHandler from the chosen
 * settings. show() loads textures, a sound and a font, resets the handler, then lays out the grid,
 * buttons and labels; input goes first to the stage and then to this class. Each render() frame
 * draws both stages, rebuilds the piece images from the handler's cross and circle lists, calls
 * verifier and copies the handler's message and score into the labels. Touches that no actor takes
 * reach touchDown, which passes the world point to the handler. hide() frees what show() made.
 */
package com.pelvetro.ludo.game.ludostar.tictac.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.tictac.GameConstants;
import com.pelvetro.ludo.game.ludostar.tictac.GameOptions;
import com.pelvetro.ludo.game.ludostar.tictac.GamePlayHandler;
import com.pelvetro.ludo.game.ludostar.tictac.GameSettings;
import com.pelvetro.ludo.game.ludostar.tictac.Player;
import com.pelvetro.ludo.game.ludostar.tictac.ShapeData;
import com.pelvetro.ludo.game.ludostar.tictac.dialogs.ExitDialog;

public class TicTacToeScreen extends InputAdapter implements Screen {


    private LudoStar game;
    public GamePlayHandler gamePlayHandler;
    private Stage stage;
    private Stage bgStage;
    private Texture bgTexture;
    private Texture crossTexture;
    private Texture circleTexture;
    private Texture horizontalTexture;
    private Texture verticalTexture;
    /**
     * Holds only piece images; renderPieces empties and refills it on every frame.
     */
    Group crossCircleGroup;
    private Image backButton;
    private Texture backTexture;
    private Texture refreshTexture;
    private Image restartButton;
    private Label gameMessages;
    private Label gameScore;
    private I18NBundle i18NBundle;
    private Sound sound;
    private BitmapFont bitmapFont;

    public TicTacToeScreen(LudoStar game, GameSettings gameSettings) {


        this.game = game;
         gamePlayHandler = new GamePlayHandler(game,gameSettings);


    }


    /**
     * Adds the two inner lines in each direction, 5 units thick, on a board whose lower-left
     * corner is (60, 230). The lines sit one and two cell widths or heights from that corner,
     * splitting the board into three columns and three rows.
     */
    private void drawBoard() {
        Image vImg1 = new Image(verticalTexture);
        vImg1.setBounds(GameConstants.CELL_SIZE.x + 60, 230, 5, GameConstants.BOARD_SIZE.y);
        Image vImg2 = new Image(verticalTexture);
        vImg2.setBounds(GameConstants.CELL_SIZE.x * 2 + 60, 230, 5, GameConstants.BOARD_SIZE.y);

        Image hImg1 = new Image(horizontalTexture);
        hImg1.setBounds(60, GameConstants.CELL_SIZE.y * 2 + 230, GameConstants.BOARD_SIZE.x, 5);
        Image hImg2 = new Image(horizontalTexture);
        hImg2.setBounds(60, GameConstants.CELL_SIZE.y + 230, GameConstants.BOARD_SIZE.x, 5);

        stage.addActor(vImg1);
        stage.addActor(vImg2);
        stage.addActor(hImg1);
        stage.addActor(hImg2);

    }

    /**
     * Rebuilds the pieces instead of tracking changes, so the group always matches the handler's
     * lists, at the cost of new Image objects for every piece on every frame. Crosses are added
     * before circles, so any overlapping circle draws on top.
     */
    private void renderPieces() {
        crossCircleGroup.clear();

        for (ShapeData shape : gamePlayHandler.getCrosses()) {
            Image cro = new Image(crossTexture);
            cro.setPosition(shape.getPositionX(), shape.getPositionY());
            crossCircleGroup.addActor(cro);
        }
        for (ShapeData shape : gamePlayHandler.getCircles()) {
            Image cir = new Image(circleTexture);
            cir.setPosition(shape.getPositionX(), shape.getPositionY());
            crossCircleGroup.addActor(cir);
        }


    }

    @Override
    public void show() {

        bgStage = new Stage();
        bgTexture = new Texture("tictac/bg.jpg");
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        drawBg(bgTexture, bgStage);
        sound=Gdx.audio.newSound(Gdx.files.internal("resources/board-sound.wav"));
        crossTexture = new Texture("tictac/cross.png");
        crossTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        circleTexture = new Texture("tictac/circle.png");
        circleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        backTexture = new Texture("tictac/back.png");
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        refreshTexture = new Texture("tictac/refresh.png");
        refreshTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The handler is reset before the code below reads its players, mode and messages, so each
        // show() starts from the state gamePlayInitializer sets.
        gamePlayHandler.gamePlayInitializer();
        horizontalTexture = new Texture("tictac/h.png");
        horizontalTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        verticalTexture = new Texture("tictac/v.png");
        verticalTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        stage = new Stage(new ExtendViewport(GameConstants.WORLD_SIZE.x, GameConstants.WORLD_SIZE.y));
        // The stage comes first, so touches its actors handle, such as the back and restart taps,
        // stop there. Other input falls through to this class's touchDown and keyUp.
        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(stage);
        im.addProcessor(this);

        Gdx.input.setInputProcessor(im);
        drawBoard();
        // Added after the grid lines and before the buttons and labels, so pieces draw above the
        // lines and below the later actors.
        crossCircleGroup = new Group();
        stage.addActor(crossCircleGroup);

        // The bundle must already be loaded in the asset manager; otherwise get() throws.
        i18NBundle = game.getAssets().getManager().get("resources/messages", I18NBundle.class);
        //back button

        backButton = new Image(backTexture);
        backButton.setPosition(10,GameConstants.WORLD_SIZE.y-backButton.getHeight());
        backButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new MainMenuScreen(game));
            }
        });
        restartButton = new Image(refreshTexture);
        restartButton.setPosition(GameConstants.WORLD_SIZE.x-restartButton.getWidth()-10,GameConstants.WORLD_SIZE.y-restartButton.getHeight());
        restartButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The handler's AI movement task is cancelled before gamePlayInitializer runs, so
                // the reset is the last thing this tap does to the handler.
                gamePlayHandler.getPlayerAIMovementTask().cancel();
                gamePlayHandler.gamePlayInitializer();
            }
        });
        stage.addActor(backButton);
        stage.addActor(restartButton);
        bitmapFont=new BitmapFont(Gdx.files.internal("tictac/score-export.fnt"));
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        // Every label shares labelStyle, so this 0.625 scale applies to all text on the screen.
        // Linear filtering on the font texture keeps the scaled glyphs smooth.
        bitmapFont.getData().setScale(0.625f);
        Label.LabelStyle labelStyle =new Label.LabelStyle();
        labelStyle.font=bitmapFont;
        //game mode title
        String gameTitle="";
        // Multiplayer shows the localised "MultiPlayer" text from the bundle; any other mode shows
        // the difficulty's toString().
        if (gamePlayHandler.getGamePlayMode()==GameSettings.GamePlayMode.MULTIPLAYER)
        {
            gameTitle=i18NBundle.get("MultiPlayer");
        }
        else
        {
            gameTitle=gamePlayHandler.getDifficulty().toString();
        }
        Label gameNode=new Label(gameTitle,labelStyle);
        gameNode.setPosition(240-gameNode.getWidth()/2,730);
        stage.addActor(gameNode);

        //player one
        Image playerOneTile=new Image(gamePlayHandler.getPlayerOne().getPlayerType()== Player.PlayerType.PLAYER_TYPE_X ? crossTexture : circleTexture);
        playerOneTile.setPosition(10,150);
        // Scaling is about the default origin (0, 0), so the tile shrinks toward its lower-left
        // corner and its set position stays fixed.
        playerOneTile.setScale(0.5f);
        stage.addActor(playerOneTile);

        Label playerOneTag=new Label(gamePlayHandler.getPlayerOne().getName(),labelStyle);
        playerOneTag.setPosition(10,120);
        stage.addActor(playerOneTag);

        //player two
        Image playerTwoTile=new Image(gamePlayHandler.getPlayerTwo().getPlayerType()== Player.PlayerType.PLAYER_TYPE_O ? circleTexture : crossTexture);
        playerTwoTile.setPosition(GameConstants.WORLD_SIZE.x-playerTwoTile.getWidth()+20,150);
        playerTwoTile.setScale(0.5f);
        stage.addActor(playerTwoTile);

        Label playerTwoTag=new Label(gamePlayHandler.getPlayerTwo().getName(),labelStyle);
        playerTwoTag.setPosition(playerTwoTile.getX(),120);
        stage.addActor(playerTwoTag);


        // Starts at "0 : 0"; render() overwrites it on every frame with getGameScore().
        gameScore = new Label("0 : 0",labelStyle);
        gameScore.setPosition(200,120);
        stage.addActor(gameScore);

        gameMessages=new Label(gamePlayHandler.messages(), labelStyle);
        // Centred using the first message's width; later texts set in render() keep this x.
        gameMessages.setPosition(240-gameMessages.getWidth()/2,670);
        stage.addActor(gameMessages);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        bgStage.draw();
        // The stage is drawn before renderPieces, so pieces rebuilt in this frame first appear on
        // the next one. verifier then receives the stage, and the labels show whatever message and
        // score it leaves.
        stage.act(delta);
        stage.draw();
        renderPieces();
        gamePlayHandler.verifier(stage);
        gameMessages.setText(gamePlayHandler.messages());
        gameScore.setText(gamePlayHandler.getGameScore());

    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // The touch is turned into world coordinates, so handleTouch receives the world point.
        Vector2 touchPos = new Vector2(x, y);
        // unproject flips the screen's downward y and applies the viewport, so handleTouch gets a
        // point in the same units as drawBoard's (60, 230) corner.
        touchPos = stage.getViewport().unproject(touchPos);
        // The sound plays only when handleTouch returns true and effects are enabled. The method
        // always returns true; this class is the last processor in the multiplexer.
        if(gamePlayHandler.handleTouch(touchPos) && GameOptions.getInstance().isFxEnabled())
        sound.play(1f);
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Only Back opens the exit dialog here. keyUp returns false, so the event is not marked
        // handled.
        if (keycode== Input.Keys.BACK)
        {
            new ExitDialog(stage);
        }

        return false;
    }

    @Override
    public void resize(int width, int height) {
        // As on the menu, the viewport update leaves the camera where it was, so the camera is
        // centred on (240, 400) by hand and updated.
        stage.getViewport().update(width,height);
        stage.getCamera().position.x=240;
        stage.getCamera().position.y=400;
        stage.getCamera().update();

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // Hiding frees what show() made; returning to this screen depends on show() making it
        // again.
        dispose();
    }

    @Override
    public void dispose() {
        // Frees both stages, all seven textures, the sound and the font that show() creates; the
        // handler is left as it is.
        stage.dispose();
        bgStage.dispose();
        bgTexture.dispose();
        crossTexture.dispose();
        circleTexture.dispose();
        backTexture.dispose();
        refreshTexture.dispose();
        horizontalTexture.dispose();
        verticalTexture.dispose();
        sound.dispose();
        bitmapFont.dispose();
    }


    /**
     * Uses the same cover scaling as the menu: the larger of the width and height ratios scales
     * both sides, and the image is centred on the window so any overflow is cropped evenly.
     */
    private void drawBg(Texture texture, Stage stage) {
        Image image = new Image(texture);
        stage.addActor(image);
        float height = image.getHeight();
        float width = image.getWidth();
        final float deviceHeight = Gdx.graphics.getHeight();
        final float deviceWidth = Gdx.graphics.getWidth();
        final float scaleY = deviceHeight / height;
        final float scaleX = deviceWidth / width;
        if (scaleX < scaleY)
            image.setSize(image.getWidth() * scaleY, image.getHeight() * scaleY);
        else
            image.setSize(image.getWidth() * scaleX, image.getHeight() * scaleX);
        image.setPosition(Gdx.graphics.getWidth() / 2 - image.getWidth() / 2, Gdx.graphics.getHeight() / 2 - image.getHeight() / 2);
    }

}

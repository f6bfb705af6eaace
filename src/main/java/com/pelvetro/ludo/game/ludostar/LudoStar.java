/*
 * Serves as the libGDX application object. It loads the ludo sound effects, the settings stores
 * and the sounds of the free.screen game into static fields, and shows the loading screen. It then
 * builds two stages and loads assets through LoadAssets and Assets before create returns. Other
 * classes reach everything through the static fields, such as isMuted and adsObj, which GameResult
 * reads. The reward-video counter is read at start and on resume and written back on pause, so it
 * survives the app going to the background.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.pelvetro.ludo.game.ludostar.screen.LoadingScreen;
import com.pelvetro.ludo.game.ludostar.tictac.assets.Assets;

import free.Methods;
import free.screen.GameScreen;
import free.screen.MainScreen;

import marbles.LoadAssets;

public class LudoStar extends Game 
{
	public final static int ROW_COUNT = 9;
	public final static int COLUMN_COUNT = 9;
    public final static int PEG_WIDTH = 75;
    public final static int PEG_HEIGHT = 75;
    public final static float START_Y_GAP = 962.5f;
    public final static float Y_GAP = 20;
    public final static float START_X_GAP = 2.5f;
    public final static float X_GAP = 5;
    private Preferences pref;
	public static Stage gameStage, bgStage;
	public static LudoStar gameObj;
	public static Sound singlehome,dice,kill,pawnmove,won,lose;
	public static Preferences boardPref;
	public static Preferences soundPreferences;
	Preferences keyPreferences;
	public static Preferences musicPreferences;
	public static Preferences easypref1,easypref2,easypref3,mediumpref1,mediumpref2,mediumpref3,expertpref1,expertpref2,expertpref3;
	public static Methods methods;
	public static Float MUSIC;
	public static int reLodeCountVariable;
    public static int EASY1,EASY2,EASY3,MEDIUM1,MEDIUM2,MEDIUM3,EXPERT1,EXPERT2,EXPERT3;
    public static boolean isMuted;
    public static String GAME_NAME = "LudoStar";
    private Assets assets;
    public static Music bgmusic;
	/***** Game Screen Size *****/
	public static float GAME_WIDTH = 720f;
	public static float GAME_HEIGHT = 1280f;
	
	public static AerservAds adsObj;

    public static Sound final2;
	
	/**
	 * Stores the ads object in a static so screens can reach it without a reference to this
	 * instance, and records this instance in gameObj.
	 */
	public LudoStar(AerservAds adsObj) {
		LudoStar.adsObj=adsObj;
		gameObj = this;
	}
	/**
	 * Sets neither static, so adsObj stays null unless it is set elsewhere. GameResult checks for
	 * null before showing an interstitial.
	 */
	public LudoStar() {
		
	}
	
	@Override
	public void create() 
	{
		_getVideoCount();
		
		kill = Gdx.audio.newSound(Gdx.files.internal("sound/pawncut.ogg"));
		dice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.ogg"));
		singlehome = Gdx.audio.newSound(Gdx.files.internal("sound/singlehome.ogg"));
		pawnmove = Gdx.audio.newSound(Gdx.files.internal("sound/pawnmove.ogg"));
		lose = Gdx.audio.newSound(Gdx.files.internal("sound/lose.ogg"));
		won = Gdx.audio.newSound(Gdx.files.internal("sound/win.ogg"));
		((Game) Gdx.app.getApplicationListener()).setScreen(new LoadingScreen());
		// The loading screen was set above through Game.setScreen, which calls its show at once.
		// That screen therefore starts before these preferences, the stages and the assets exist.
		boardPref = Gdx.app.getPreferences("board");
		soundPreferences = Gdx.app.getPreferences("sound");
        musicPreferences = Gdx.app.getPreferences("music");
        keyPreferences = Gdx.app.getPreferences("key");
        easypref1 = Gdx.app.getPreferences("easy1");  
        easypref2 = Gdx.app.getPreferences("easy2");
        easypref3 = Gdx.app.getPreferences("easy3");
        mediumpref1 = Gdx.app.getPreferences("medium1");
        mediumpref2= Gdx.app.getPreferences("medium2");
        mediumpref3 = Gdx.app.getPreferences("medium3");
        expertpref1 = Gdx.app.getPreferences("expert1");
        expertpref2 = Gdx.app.getPreferences("expert2");
        expertpref3 = Gdx.app.getPreferences("expert3");
        methods = new Methods();
        
        // getInteger returns 0 for a key that was never stored, so each of these nine values
        // starts at 0 on a fresh install.
        EASY1 = easypref1.getInteger("easy1");
        EASY2 = easypref2.getInteger("easy2");
        EASY3 = easypref3.getInteger("easy3");
        MEDIUM1 = mediumpref1.getInteger("medium1");
        MEDIUM2 = mediumpref2.getInteger("medium2");
        MEDIUM3 = mediumpref3.getInteger("medium3");
        EXPERT1 = expertpref1.getInteger("expert1");
        EXPERT2 = expertpref2.getInteger("expert2");
        EXPERT3 = expertpref3.getInteger("expert3");

        // launchKey stays 0 until the block below stores 1, which is how a first launch is told
        // apart. On later launches the stored board, sound and music values are kept as read.
        int launchKey = keyPreferences.getInteger("key");
        MainScreen.volume = soundPreferences.getFloat("sound");
        MUSIC = musicPreferences.getFloat("music");
        Methods.board = boardPref.getInteger("board");
        // first launch: store default board and volume settings
        if(launchKey == 0){
        	Methods.board = 8;
        	boardPref.putInteger("board", Methods.board);
        	boardPref.flush();
            MUSIC = 0.7f;
            MainScreen.volume = 0.7f;
            keyPreferences.putInteger("key", 1);
            keyPreferences.flush();
            musicPreferences.putFloat("music",0.7f);
            musicPreferences.flush();
            soundPreferences.putFloat("sound",0.7f);
            soundPreferences.flush();
        }
        // These sounds belong to the MainScreen and GameScreen of free.screen, not the ludo screen
        // of the same name. GameScreen.sound reuses the MainScreen instance.
        MainScreen.sound = methods.getSound("checkers/music1.ogg",MainScreen.sound);
        GameScreen.sound = MainScreen.sound;
        GameScreen.move = methods.getSound("checkers/teamsound/delete20.mp3",GameScreen.move);
        GameScreen.select = methods.getSound("checkers/teamsound/click.mp3",GameScreen.select);
        GameScreen.win = methods.getSound("checkers/teamsound/win.ogg",GameScreen.win);
        GameScreen.lose = methods.getSound("checkers/teamsound/lose.mp3",GameScreen.win);
        GameScreen.draw = methods.getSound("checkers/teamsound/draw.mp3",GameScreen.win);
        GameScreen.queen = methods.getSound("checkers/teamsound/queen2.mp3",GameScreen.sound);
        GameScreen.returnChance = methods.getSound("checkers/teamsound/delete4.mp3",GameScreen.sound);
        GameScreen.cross = methods.getSound("checkers/teamsound/select.ogg",GameScreen.sound);	
		// gameStage widens its world to keep the 720 by 1280 aspect ratio, while bgStage stretches
		// to fill the window.
		gameStage = new Stage(new ExtendViewport(GAME_WIDTH, GAME_HEIGHT));
		bgStage = new Stage(new StretchViewport(GAME_WIDTH, GAME_HEIGHT));
		LoadAssets.loadTexture();
		assets = new Assets();
		getAssets().load();
		// finishLoading blocks until every queued asset is loaded, so create returns with Assets
		// ready to use.
		getAssets().getManager().finishLoading();
	}
	
	public void _getVideoCount()
 	{
 		// Defaults to 3 when no count has been saved yet.
 		reLodeCountVariable = Gdx.app.getPreferences(GAME_NAME).getInteger("rewardVideo",3);
 	}
 	
 	public static void _saveVideoCount()
 	{
 		Preferences pref = Gdx.app.getPreferences(GAME_NAME);
 		pref.putInteger("rewardVideo",reLodeCountVariable);
 		pref.flush();
 	}
	
	@Override
 	public void dispose() 
 	{
 		super.dispose();
 		// super.dispose hides the current screen first, and the stages and asset manager are
 		// released after it.
 		gameStage.dispose();
 		bgStage.dispose();
 		getAssets().getManager().dispose();
 	}
 	@Override
 	public void pause() 
 	{
 		super.pause();
 		// Saving on pause keeps the count if the app is killed while in the background.
 		_saveVideoCount();
 	}
 	@Override
 	public void resume() 
 	{
 		super.resume();
 		_getVideoCount();
 	}
	
		/**
		 * Flips isMuted, the sound switch of the Ludo and tic-tac-toe screens.
		 */
		public static void toggleSound(){
			if(!isMuted)
				isMuted = true;
			else if(isMuted)
				isMuted = false;
		}

		/**
		 * Sizes and the centre are taken in window pixels from Gdx.graphics. For example, a 720 by
		 * 1280 image on a 1080 by 2400 window gives widthScale 1.5 and heightScale 1.875. The
		 * larger scale is used, so the image becomes 1350 by 2400 and is placed at x -135,
		 * cropping 135 pixels on each side.
		 */
		public static void drawBg(String path, Stage stage) {
			Texture mapTex = new Texture(path);
			mapTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Image img = new Image(mapTex);
			float height = img.getHeight();
			float width = img.getWidth();

			float h = Gdx.graphics.getHeight();
			float w = Gdx.graphics.getWidth();
			float heightScale = h / height;
			float widthScale = w / width;

			// scale to cover the whole screen, keeping the aspect ratio
			if (widthScale < heightScale) {
				img.setSize(img.getWidth() * heightScale, img.getHeight() * heightScale);
			} else {
				img.setSize(img.getWidth() * widthScale, img.getHeight() * widthScale);
			}
			img.setPosition(
					Gdx.graphics.getWidth() / 2 - img.getWidth() / 2,
					Gdx.graphics.getHeight() / 2 - img.getHeight() / 2);
			stage.addActor(img);
		}
		public Assets getAssets(){
			return assets;
		}
	
}

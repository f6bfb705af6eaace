/*
 * Builds the libGDX main menu: show() creates a stage and a background texture, places the menu
 * images into the static group through MyActor.getImage, and gives each button a touch listener.
 * Most buttons show an interstitial through LudoStar.adsObj when it exists, then hand the
 * application's Game a new screen. The like, share and privacy buttons only call the ads object.
 * The local play button instead opens a player-count panel built in showSelectPannel on
 * groupPannel, and keeps the menu untouchable until the panel's close button clears it. render
 * draws the background with a separate batch sized to the window, then the stage. hide disposes
 * everything, and the next show() rebuilds it all.
 */
package com.pelvetro.ludo.game.ludostar.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.LudoStar;
import com.pelvetro.ludo.game.ludostar.MyActor;
import com.pelvetro.ludo.game.ludostar.tictac.screens.MainMenuScreen;

import marbles.MenuScreen;

public class MainScreen implements Screen{
	
	/**
	 * Uses a 480x800 ExtendViewport, so every x, y and size passed to getImage below is in that
	 * virtual space, not in screen pixels.
	 */
	Stage stage;
	private SpriteBatch batch;
	private Texture bg;
	Image imgLocalPlay,imgSystemPlay,share,like,imgprivacybtn,imgPegSolitaire,imgcheckers,imgtictactoe;
	/**
	 * Added to the y of every panel piece, so the panel sits at 240+40=280 and the close button at
	 * 475+40=515.
	 */
	float panelPositionTop=40;
	
	/**
	 * Recreated on each show(); the listeners reach these through the static fields rather than
	 * through locals.
	 */
	static Group group,groupPannel,gameQuit;
	
	@Override
	public  void show() {
		
		group = new Group();
		gameQuit = new Group();
		groupPannel = new Group();
		
		groupPannel.setPosition(0, 0);
		gameQuit.setPosition(0, 0);
		// A new Group has zero size, so this origin is (0,0); with scale 0 this group and anything
		// added to it draw at zero size.
		gameQuit.setOrigin(gameQuit.getWidth()/2, gameQuit.getHeight()/2);
		gameQuit.setScale(0);
		
		stage = new Stage(new ExtendViewport(480, 800));
		
		batch = new SpriteBatch();
		bg = new Texture(Gdx.files.internal("gameplay/gamebg.jpg"));
		Boolean visibility=true;
		// The title's returned Image is dropped because it is not touchable; the buttons keep
		// theirs so listeners can be attached below.
		MyActor.getImage("menupage/title.png", 40, 610, 400,208, 1, 1, visibility, Touchable.disabled, group);
		imgSystemPlay=MyActor.getImage("menupage/computer.png", 10, 360, 238,181, 1, 1, visibility, Touchable.enabled, group);
		imgLocalPlay=MyActor.getImage("menupage/local.png", 245, 360, 238,181, 1, 1, visibility, Touchable.enabled, group);		
		like=MyActor.getImage("menupage/like.png", 15, 120, 137,60, 1, 1, visibility, Touchable.enabled, group);
		share=MyActor.getImage("menupage/share.png", 330, 120, 137,60, 1, 1, visibility, Touchable.enabled, group);
		imgprivacybtn=MyActor.getImage("menupage/privacy.png", 172, 120, 137,60, 1, 1, visibility, Touchable.enabled, group);
		imgPegSolitaire=MyActor.getImage("menupage/pegsolitaire.png", 20, 210, 119,90, 1, 1, visibility, Touchable.enabled, group);
		imgcheckers=MyActor.getImage("menupage/checker.png", 340, 210, 119,90, 1, 1, visibility, Touchable.enabled, group);
		imgtictactoe=MyActor.getImage("menupage/tictactoe.png", 195, 210, 90,90, 1, 1, visibility, Touchable.enabled, group);
		
		
		// Catches BACK and ESCAPE for the whole stage and exits the app; returning false lets the
		// key and touch events carry on to other listeners.
		stage.addListener(new ClickListener(){

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Input.Keys.BACK || keycode==Input.Keys.ESCAPE) {
					Gdx.app.exit();
				}
				return false;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return false;
			}
		});
		
		// setScreen calls hide() on this screen, which disposes the stage running this listener.
		// Computer play passes 1 as the second GameScreen argument, while the panel buttons pass
		// 2, 3 and 4.
		imgSystemPlay.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Game g=(Game)Gdx.app.getApplicationListener();
				if(LudoStar.adsObj!=null)
				{
					LudoStar.adsObj.showIntersitial();
				}
				g.setScreen(new GameScreen(0, 1));
				return false;
			}
			
		});
		imgPegSolitaire.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(LudoStar.adsObj!=null)
				{
					LudoStar.adsObj.showIntersitial();
				}
				((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
				return false;
			}
			
		});
		imgcheckers.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(LudoStar.adsObj!=null)
				{
					LudoStar.adsObj.showIntersitial();
				}
				((Game)Gdx.app.getApplicationListener()).setScreen(new free.screen.MainScreen(LudoStar.gameStage,LudoStar.bgStage ));
				return false;
			}
			
		});
		imgtictactoe.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(LudoStar.adsObj!=null)
				{
					LudoStar.adsObj.showIntersitial();
				}
				((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen(LudoStar.gameObj));
				return false;
			}
			
		});
		imgLocalPlay.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Blocks touches on the menu buttons under the panel; only the panel's close
				// button turns them back on.
				group.setTouchable(Touchable.disabled);
				if(LudoStar.adsObj!=null)
				{
					LudoStar.adsObj.showIntersitial();
				}
				showSelectPannel();
				
				return false;
			}
			
		});
		
		
		// Each of these three buttons only calls the ads object, and does nothing when
		// LudoStar.adsObj is null.
		if(share!=null)
		share.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(LudoStar.adsObj!=null)
				{
					LudoStar.adsObj.shareIt();
				}
				return false;
			}
			
		});
		
		
		if(like!=null)
		like.addListener(new InputListener(){
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(LudoStar.adsObj!=null)
					{
						// The rate link is opened only when getRateIt() returns non-null.
						if(LudoStar.adsObj.getRateIt()!=null)
						{
							Gdx.net.openURI(LudoStar.adsObj.getRateIt());
						}
					}
					
					return false;
				}
				
			});
		
		if(imgprivacybtn!=null)
		imgprivacybtn.addListener(new InputListener(){
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// The privacy link is opened only when the privacy URL is non-null.
					if(LudoStar.adsObj!=null)
					{
						if(LudoStar.adsObj.getPrivacyURL()!=null)
						{
							Gdx.net.openURI(LudoStar.adsObj.getPrivacyURL());
						}
					}
					
					return false;
				}
				
			});
		
		
		// Adding order sets draw order and hit order: the menu is drawn first, the panel over it,
		// and gameQuit on top.
		stage.addActor(group);
		stage.addActor(groupPannel);
		stage.addActor(gameQuit);
		
		// The stage must be the input processor for both the button listeners and keyDown to
		// receive events. setCatchBackKey keeps Android from handling BACK itself, so the app
		// exits through keyDown.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey( true );
		
	}
	
	
	public void showSelectPannel()
	{
		// Builds the panel only when it is empty, so repeated taps do not stack duplicate images
		// and listeners. The close button clears it, so the next open builds it again.
		if(groupPannel.getChildren().size==0)
		{
		// Spans from -100 to 580 by -100 to 900, overhanging the 480x800 world by 100 units on
		// every side. It is untouchable, so it does not catch touches itself.
		MyActor.getImage("image/blackrect.png", -100, -100, 680, 1000, 1, 1,true, Touchable.disabled, groupPannel);

		MyActor.getImage("image/selectionpannel.png", 40, 240+panelPositionTop, 400, 277, 1, 1, true, Touchable.disabled, groupPannel);
		
		Image btnclose=MyActor.getImage("image/closebtn.png", 380, 475+panelPositionTop, 37, 39, 1, 1, true, Touchable.enabled, groupPannel);
		
		
		
		Image btn2p=MyActor.getImage("image/2p.png", 90, 295+panelPositionTop, 89, 92, 1, 1, true, Touchable.enabled, groupPannel);
		
		Image btn3p=MyActor.getImage("image/3p.png", 198, 295+panelPositionTop, 89, 92, 1, 1, true, Touchable.enabled, groupPannel);
		
		Image btn4p=MyActor.getImage("image/4p.png", 305, 295+panelPositionTop, 89, 92, 1, 1, true, Touchable.enabled, groupPannel);
		
			
		// After a 0.5 s delay, scales the panel group to 1 over 0.1 s.
		groupPannel.addAction(Actions.delay(0.5f,
				Actions.sequence(
						Actions.scaleTo(1, 1, 0.1f),
						Actions.run(new Runnable() {
							public void run() {
							}
						})
						)));
		
		
		btn2p.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen(0,2));
				return false;
			}
			
		});
		
		btn3p.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen(0,3));
				
				return false;
			}
			
		});
		
		btn4p.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen(0,4));
				
				return false;
			}
			
		});
		
		
		btnclose.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Removing all children empties the group, so the size check in showSelectPannel
				// passes again on the next open.
				groupPannel.clear();
				group.setTouchable(Touchable.enabled);
				return false;
			}
			
		});
		
		
		}
	}
	
	
	@Override
	public void render(float delta) {
		// The background is drawn in window pixels, using the projection set in resize, before the
		// stage draws in world units on top.
		Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(bg,  0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
		stage.draw();
		// Actions advance after drawing, so their changes appear on the following frame.
		stage.act();
	}
	
	
	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// Matches the batch to window pixels so the background drawn at (0,0,width,height) fills
		// the window exactly.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		// Centers the camera on the 480x800 world, at (240, 400), after the viewport update.
		stage.getCamera().position.x = 480 / 2;
		stage.getCamera().position.y = 800 / 2;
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
		// show() builds all of these again, so the menu can be shown once more.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bg.dispose();
	}

}

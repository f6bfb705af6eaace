/*
 * Shows a splash screen with the title image and a loading bar that fills over time, then switches
 * the game to MainScreen. show builds the stage and textures, render draws the background and then
 * advances the stage, and hide releases everything through dispose.
 */
package com.pelvetro.ludo.game.ludostar.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.pelvetro.ludo.game.ludostar.MyActor;

public class LoadingScreen implements Screen{
	
	private Stage stage;
	private SpriteBatch batch;
	private Texture bg, texture;
	/**
	 * loadingProgress runs from 0 toward 1 in steps of 0.01. Multiplied by 320, it gives the
	 * filled width of the bar in stage units.
	 */
	private float loadingProgress;


	@Override
	public void show() {

		// Stage coordinates live in a 480 by 800 virtual space, whose centre resize later assigns
		// to the camera.
		stage = new Stage(new ExtendViewport(480, 800));
		batch = new SpriteBatch();

		bg = new Texture(Gdx.files.internal("gameplay/gamebg.jpg"));


		Group group=new Group();
		stage.addActor(group);

		MyActor.getImage("menupage/title.png", 40, 550, 400, 208, 1, 1, true, Touchable.disabled, group);

		Image loding=new Image(MyActor.getTexture("image/lodingpagebase.png"));
		loding.setSize(320,43);
		loding.setPosition(70,360);
		group.addActor(loding);
		
		texture=new Texture(Gdx.files.internal("image/lodingbartop.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        // The fill bar uses the same position and size as the base image, 70,360 and 320 by 43, so
        // it overlays the base exactly.
        final Progress progressbar=new Progress(group, texture,70,360,320,43);
        loadingProgress=0.0f;
		
        // Fill the bar by 1% every 0.02s, then switch to the main menu
        progressbar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.02f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// At one tick per 0.02 seconds, reaching 1.0 takes about 100 ticks, roughly two
				// seconds. Using >= catches a float sum that lands just past 1.0.
				loadingProgress+=0.01f;
				progressbar.setxy(loadingProgress*320);
				if (loadingProgress>=1.0f) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen());
				}
			}
		}))));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// The batch projection is set to raw pixels in resize, so the background stretches to the
		// whole window regardless of the stage viewport.
		batch.draw(bg,0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		
		stage.draw();
        // act runs after draw, so changes made by the bar's action appear on the next frame.
        stage.act();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
        // This recentres the camera on the middle of the 480 by 800 virtual space after the
        // viewport update.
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
		// Game.setScreen calls hide on the outgoing screen, so switching to MainScreen also
		// releases this screen's stage, batch and textures.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bg.dispose();
		texture.dispose();
	}
	
}

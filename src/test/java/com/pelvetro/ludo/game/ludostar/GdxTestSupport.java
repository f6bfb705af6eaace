package com.pelvetro.ludo.game.ludostar;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Runs the real game as the desktop launcher joins it ({@code new LudoStar(null)}), on libGDX's
 * headless backend with a mocked GL, on the test's own thread: no display, no render loop.
 */
public final class GdxTestSupport {
	/**
	 * Relative to the user's home directory, as startGame() deletes it.
	 */
	private static final String PREFS = ".prefs-ludostar-test/";

	private GdxTestSupport() {
	}

	/** A new game with fresh preferences, created as the launcher's application would. */
	public static LudoStar startGame() {
		// Deletes the saved preferences so every test starts from the game's defaults.
		deleteAll(new File(System.getProperty("user.home"), PREFS));
		// null as the desktop launcher passes it.
		LudoStar game = new LudoStar(null);
		// A GL that compiles and links every shader and answers 0 to everything else.
		GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glCreateShader":
					case "glCreateProgram":
					case "glGenTexture": // a texture's handle, which its dispose() sets back to 0
						return 1;
					case "glGetShaderiv":
						((IntBuffer) args[2]).put(0, 1);
						return null;
					case "glGetProgramiv":
						((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
						return null;
					default:
						Class<?> type = method.getReturnType();
						// Unlisted methods return false, 0 or null by their return type; void
						// methods get null.
						return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
					}
				});
		Gdx.gl = Gdx.gl20 = gl;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = PREFS;
		// With the loop empty, nothing on the backend's thread drives the game; it is created on
		// this thread below.
		new HeadlessApplication(game, config) {
			@Override
			protected void mainLoop() {
				// the test thread drives the game
			}
		};
		// stage.act() and the like read the frame time from here: one 1/60 s frame, as advance() renders
		Gdx.graphics = new MockGraphics() {
			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}
		};
		// the headless input drops the screens' input processors: keep them for tests to read
		Gdx.input = new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		// The headless loop never calls create(), so it is called here.
		game.create();
		return game;
	}

	/** A field of the object, private or not, as the screens keep what they load in fields. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			// getDeclaredField sees only the object's own class, not its superclasses.
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Renders the current screen for the given seconds of game time, running posted work as the loop does. */
	public static void advance(float seconds) {
		// t sums 1/60f in float, so the frame count can come out one more than seconds*60.
		// advance(1) gives about 60 frames.
		for (float t = 0; t < seconds; t += 1 / 60f) {
			((HeadlessApplication) Gdx.app).executeRunnables();
			LudoStar.gameObj.getScreen().render(1 / 60f);
		}
		((HeadlessApplication) Gdx.app).executeRunnables();
	}

	/** Waits for libGDX timers in real time, then runs what they posted. */
	public static void waitTimers(float seconds) {
		try {
			// libGDX timers run on their own thread in real time, so only a real sleep lets them
			// fire.
			Thread.sleep((long) (seconds * 1000));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		((HeadlessApplication) Gdx.app).executeRunnables();
	}

	/** A touch down and up at the actor's centre, as the stage would deliver a tap. */
	public static void tap(Actor actor) {
		// Fires straight at the actor instead of hit-testing. It reaches the actor even when
		// something covers it or it is not touchable.
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		fire(actor, InputEvent.Type.touchDown, at.x, at.y);
		fire(actor, InputEvent.Type.touchUp, at.x, at.y);
	}

	/**
	 * One input event on the actor at the given stage point. It takes no touch focus: the stage
	 * would end that focus at the touch up, and left behind, the next stage.clear() would hand the
	 * listener a second touch up.
	 */
	public static void fire(Actor actor, InputEvent.Type type, float x, float y) {
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(actor.getStage());
		event.setStageX(x);
		event.setStageY(y);
		event.setPointer(0);
		event.setButton(0);
		event.setTouchFocus(false);
		actor.fire(event);
	}

	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteAll(child);
		// Children go first, since a non-empty directory won't delete; failures are ignored.
		file.delete();
	}
}

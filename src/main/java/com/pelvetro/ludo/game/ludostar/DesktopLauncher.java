package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Desktop start, standing in for the Android host: the real game with no ads object. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(LudoStar.GAME_NAME);
		// This matches the 480x800 world the screens are laid out in.
		config.setWindowedMode(480, 800);
		// There is no ads object on desktop.
		new Lwjgl3Application(new LudoStar(null), config);
	}
}

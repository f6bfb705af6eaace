package com.pelvetro.ludo.game.ludostar;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Android start: the game view in a layout, with MyAds as the game's ads and platform object. */
public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		MyAds ads = new MyAds(this, layout);
		// The game view goes into the layout MyAds was given, so ads and game share one content
		// view.
		layout.addView(initializeForView(new LudoStar(ads), new AndroidApplicationConfiguration()));
		setContentView(layout);
	}
}

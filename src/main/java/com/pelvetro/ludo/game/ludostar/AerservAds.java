package com.pelvetro.ludo.game.ludostar;

/**
 * What the game asks of its platform: ads, sharing and the store and privacy addresses.
 * Android's is {@link MyAds}; the desktop launcher passes none.
 */
public interface AerservAds {
	/**
	 * Called from within the game; no ad object exists on desktop.
	 */
	void showIntersitial();

	void shareIt();

	String getRateIt();

	String getPrivacyURL();

	/**
	 * Lets a reward be offered only while a video is ready to show.
	 */
	boolean isRewardVideoLoaded();

	void showRewardVideo();
}

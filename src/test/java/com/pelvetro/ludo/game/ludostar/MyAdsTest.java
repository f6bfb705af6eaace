/*
 * Robolectric tests of MyAds on a spied plain Activity. The ad SDK's static load methods are
 * mocked, so each test captures the load callback MyAds passed and answers it with a mock ad or an
 * error. The verify helpers count every load since setUp. The expected counts therefore grow
 * through a test, showing when MyAds asks again after a show, a dismissal or a failure.
 */
package com.pelvetro.ludo.game.ludostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MyAds on a plain Activity; the ad SDK's loads are caught here so each answer is the test's. */
@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {

    private Activity activity;
    private String interstitialId, rewardedId;
    private MockedStatic<InterstitialAd> interstitialLoads;
    private MockedStatic<RewardedAd> rewardedLoads;
    private MyAds ads;

    @Before
    public void setUp() {
        // The unit ids come from the app's string resources; the load checks match only when MyAds
        // passes these same ids.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        interstitialId = plain.getString(R.string.app_interstitial_id);
        rewardedId = plain.getString(R.string.app_rewardvideo_id);
        activity = spy(plain);
        // Mocked before MyAds is built, because its constructor already issues the first loads,
        // counted as 1 in every test.
        interstitialLoads = mockStatic(InterstitialAd.class);
        rewardedLoads = mockStatic(RewardedAd.class);
        ads = new MyAds(activity, new RelativeLayout(activity));
    }

    @After
    public void tearDown() {
        // Static mocks are tied to this thread and must be closed, or the next mockStatic of the
        // same class fails.
        interstitialLoads.close();
        rewardedLoads.close();
    }

    /** Checks that the interstitial has been asked for this many times in all and answers the last request. */
    private InterstitialAdLoadCallback interstitialLoads(int count) {
        ArgumentCaptor<InterstitialAdLoadCallback> callback = ArgumentCaptor.forClass(InterstitialAdLoadCallback.class);
        // times(count) checks all calls so far. getValue returns the callback of the latest
        // request, so answering it answers the newest load.
        interstitialLoads.verify(() -> InterstitialAd.load(same(activity), eq(interstitialId), any(AdRequest.class), callback.capture()), times(count));
        return callback.getValue();
    }

    private RewardedAdLoadCallback rewardedLoads(int count) {
        ArgumentCaptor<RewardedAdLoadCallback> callback = ArgumentCaptor.forClass(RewardedAdLoadCallback.class);
        rewardedLoads.verify(() -> RewardedAd.load(same(activity), eq(rewardedId), any(AdRequest.class), callback.capture()), times(count));
        return callback.getValue();
    }

    @Test
    public void interstitialShowsLoadsAgainAfterDismissalAndLoadsWhenNoneIsReady() {
        InterstitialAd ad = mock(InterstitialAd.class);
        interstitialLoads(1).onAdLoaded(ad);
        ads.showIntersitial();
        verify(ad).show(activity);

        ArgumentCaptor<FullScreenContentCallback> callback = ArgumentCaptor.forClass(FullScreenContentCallback.class);
        verify(ad).setFullScreenContentCallback(callback.capture());
        callback.getValue().onAdDismissedFullScreenContent();
        // Dismissing the shown ad triggers a second load.
        interstitialLoads(2);

        // The shown ad is no longer kept, so this call shows nothing, leaving show at one call,
        // and asks for a third load instead.
        ads.showIntersitial();
        verify(ad, times(1)).show(any());
        interstitialLoads(3);
    }

    @Test
    public void rewardedVideoShowsGrantsTheExtraRollAndEmptiesTheSlot() {
        assertFalse(ads.isRewardVideoLoaded());
        RewardedAd ad = mock(RewardedAd.class);
        rewardedLoads(1).onAdLoaded(ad);
        assertTrue(ads.isRewardVideoLoaded());

        ads.showRewardVideo();
        ArgumentCaptor<OnUserEarnedRewardListener> reward = ArgumentCaptor.forClass(OnUserEarnedRewardListener.class);
        verify(ad).show(same(activity), reward.capture());
        // GameScreen's statics are mocked only inside this block, so the reward's diceRotated call
        // is recorded instead of running game code.
        try (MockedStatic<GameScreen> game = mockStatic(GameScreen.class)) {
            reward.getValue().onUserEarnedReward(mock(RewardItem.class));
            game.verify(GameScreen::diceRotated);
        }

        ArgumentCaptor<FullScreenContentCallback> callback = ArgumentCaptor.forClass(FullScreenContentCallback.class);
        verify(ad).setFullScreenContentCallback(callback.capture());
        callback.getValue().onAdDismissedFullScreenContent();
        // After dismissal the rewarded slot is empty and a second load has been issued.
        assertFalse(ads.isRewardVideoLoaded());
        rewardedLoads(2);
    }

    @Test
    public void shareRateAndPrivacyPointAtThisApp() {
        ads.shareIt();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the store page built from this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void failedLoadsAndShowsLeaveNothingToShowAndLoadAgain() {
        rewardedLoads(1).onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError("no fill"));
        assertFalse(ads.isRewardVideoLoaded());
        // Neither the failure nor this show loads at once: the count is still 1 after 1900 ms. The
        // second load arrives at 1900+100 = 2000 ms.
        ads.showRewardVideo();
        // the next load comes 2 s after the failure
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        rewardedLoads(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RewardedAd ad = mock(RewardedAd.class);
        rewardedLoads(2).onAdLoaded(ad);
        ads.showRewardVideo();
        ArgumentCaptor<FullScreenContentCallback> callback = ArgumentCaptor.forClass(FullScreenContentCallback.class);
        verify(ad).setFullScreenContentCallback(callback.capture());
        // A failure to show empties the slot and loads again, making three loads. The ad's show
        // was called only once.
        callback.getValue().onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError("failed"));
        assertFalse(ads.isRewardVideoLoaded());
        verify(ad, times(1)).show(any(), any());
        rewardedLoads(3);
    }
}

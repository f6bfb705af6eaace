// Stand-in for the Google Mobile Ads SDK, which is not served here: only what MyAds calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Every load succeeds; callbacks come later on the main thread, never inside the call. */
public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shown, watched to the end (the reward is granted), then dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Handler main = new Handler(Looper.getMainLooper());
        // If no callback was set, this throws NullPointerException, whereas the SDK can show
        // without one.
        main.post(callback::onAdShowedFullScreenContent);
        main.post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
        main.post(callback::onAdDismissedFullScreenContent);
    }
}

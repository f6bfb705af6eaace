/*
 * Manages Google Mobile Ads for one activity: the constructor reads the ad unit and test device
 * ids from string resources, initializes the SDK, applies test device settings and starts loading
 * one rewarded and one interstitial ad. Each ad kind sits in a single field that stays null until
 * a load succeeds and is set back to null once that ad is dismissed or fails to show. The show
 * methods read those fields: an empty interstitial slot starts a new load instead of showing,
 * while the rewarded ad reloads after each dismissal or failed show and retries failed loads with
 * a growing delay. Share text, store address and privacy address come from here too.
 */
package com.pelvetro.ludo.game.ludostar;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.pelvetro.ludo.game.ludostar.screen.GameScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyAds implements AerservAds {

    /**
     * Used as the context for every load, show and intent, and as the source of all string
     * resources read here.
     */
    private Activity activityObj;
    private AdView adView;
    private RelativeLayout layout;
    /**
     * The rewarded ad ready to show, or null while none is loaded; isRewardVideoLoaded reports
     * exactly this.
     */
    private RewardedAd mRewardedAd;
    private String interstitial_id, app_test_device1, rewardVieo_id;
    private ArrayList<String> testDeviceId;
    /**
     * The interstitial ready to show, or null; while it holds an ad, createInterstitial starts no
     * further load.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set true when a rewarded load starts and false when that load succeeds or fails.
     */
    boolean isLoading;
    /**
     * Count of consecutive rewarded load failures; it sets the retry delay and goes back to zero
     * on a successful load.
     */
    int retryAttempt;

    public MyAds(Activity activityObj, RelativeLayout layout) {
        this.activityObj = activityObj;
        this.layout = layout;

        interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_test_device1 = activityObj.getString(R.string.test_device_id);
        rewardVieo_id = activityObj.getString(R.string.app_rewardvideo_id);

        // The completion listener is empty, so the loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(activityObj, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from devices listed as test devices receive test ads instead of live ones.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(CollectionUtils.listOf(app_test_device1)).build());

        List<String> testDeviceIds = Arrays.asList("1BC20DD96F93CD40D6B1DB31FBE0C3E5");
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        // Starting both loads here gives them time to finish before the first show call.
        loadRewardedAd();

        createInterstitial();

        testDeviceId = new ArrayList<>();
        testDeviceId.add(activityObj.getString(R.string.device_GAID));

    }

    public void createInterstitial() {
        // Loading is asynchronous: the field is filled only in onAdLoaded, and while it holds an
        // ad this method does nothing.
        if (mInterstitialAd == null)
            InterstitialAd.load(activityObj, interstitial_id, getRequest(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = ad;
                            // Attached once per loaded ad, so that ad's single show reports its
                            // dismissal or failure here.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd = null;
                                    }
                                    // Loading the next ad right after dismissal means one is
                                    // usually ready for the next showIntersitial call.
                                    createInterstitial();
                                    System.out.println("Ads Close");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    if (mInterstitialAd != null) {
                                        // After a failed show the slot is emptied but no new load
                                        // starts; the next showIntersitial call starts one
                                        // instead of showing.
                                        mInterstitialAd = null;
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    System.out.println("Ads show");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load is not retried here; the next showIntersitial call
                            // retries it.
                            mInterstitialAd = null;
                        }
                    }
            );

    }

    /**
     * Posts to the UI thread; if nothing is loaded the call only starts a load and shows nothing
     * this time, so a call made while the slot is empty never displays an ad.
     */
    public void showIntersitial() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activityObj);
                } else {
                    createInterstitial();
                }
            }
        });
    }

    /**
     * A fresh default request for each load, with no targeting or extras.
     */
    public AdRequest getRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Does nothing while an ad is held, so a delayed retry that fires after a later successful
     * load does not replace that ad.
     */
    private void loadRewardedAd() {

        if (mRewardedAd == null) {
            isLoading = true;

            RewardedAd.load(activityObj, rewardVieo_id,
                    getRequest(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("ContentValues", loadAdError.getMessage());
                            mRewardedAd = null;
                            isLoading = false;
                            // Loads again after 2, 4, 8 ... and at most 64 seconds, so a load that
                            // failed, for example with no network at startup, is not the last.
                            retryAttempt++;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> loadRewardedAd(), 1000L << Math.min(6, retryAttempt));
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            Log.d("ContentValues", "onAdLoaded");
                            isLoading = false;
                            // After this reset, the next failure sets retryAttempt to 1, so a new
                            // failure series starts again from the 2-second delay.
                            retryAttempt = 0;

                        }
                    });
        }
    }

    /**
     * Returns without effect when no rewarded ad is loaded, so callers check isRewardVideoLoaded
     * first to know whether anything will show. The content callback is set before showing so that
     * both a dismissal and a failed show empty the slot and start the next load.
     */
    public void showRewardVideo() {

        if (mRewardedAd == null) {
            return;
        }

        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("ContentValues", "onAdFailedToShowFullScreenContent");
                // A failed show empties the slot and loads the next ad, as a dismissal does.
                mRewardedAd = null;
                loadRewardedAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                mRewardedAd = null;
                loadRewardedAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.

            }
        });

        // The show runs on the UI thread; the reward listener runs only when the user earns the
        // reward, not on every dismissal.
        activityObj.runOnUiThread(() -> mRewardedAd.show(activityObj, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                GameScreen.diceRotated();
            }
        }));
    }

    /**
     * True only between a successful load and the dismissal or failed show of that ad.
     */
    public boolean isRewardVideoLoaded() {
        return mRewardedAd != null;
    }

    /** Opens the system share sheet with the store address of this app. */
    public void shareIt() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The shared text is the store address from getRateIt, and the chooser title is the app
        // name.
        send.putExtra(Intent.EXTRA_TEXT, getRateIt());
        activityObj.startActivity(Intent.createChooser(send, activityObj.getString(R.string.app_name)));
    }

    /**
     * Builds the store details page address from the running package name, so it follows the
     * installed application id.
     */
    public String getRateIt() {
        return "https://play.google.com/store/apps/details?id=" + activityObj.getPackageName();
    }

    /**
     * Read from a string resource, not built from the package name like getRateIt.
     */
    public String getPrivacyURL() {
        return activityObj.getString(R.string.privacy_url);
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not served here: only what MyAds calls.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK interface, this stub has no getAmount or getType.
 */
public interface RewardItem {
}

// Stand-in for the Google Mobile Ads SDK, which is not served here: only what MyAds calls.
package com.google.android.gms.ads;

/** MyAds only declares a field of this type. */
public class AdView {
}

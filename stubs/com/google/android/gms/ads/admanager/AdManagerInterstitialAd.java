/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: every load fails with no fill.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * An Ad Manager full-screen ad; the code only declares one, and none is ever loaded.
 */
public abstract class AdManagerInterstitialAd extends InterstitialAd {
}

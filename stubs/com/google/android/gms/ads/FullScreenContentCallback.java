/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: every load fails with no fill.
 */
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad. The stand-in never shows one, so none is ever called.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

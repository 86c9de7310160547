/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: every load fails with no fill.
 */
package com.google.android.gms.ads;

/**
 * A banner size; only the standard banner is used.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

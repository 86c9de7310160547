/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: every load fails with no fill.
 */
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing: the stand-in answers every request with no fill.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

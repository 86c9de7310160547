/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: every load fails with no fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The one answer of the stand-in: a "No fill." failure, posted to the main looper once a request's
 * round trip has passed, as the SDK answers after asking its server.
 */
public final class NoFill {
    /** The SDK's code for a request that got no ad. */
    public static final int CODE = 3;
    public static final String MESSAGE = "No fill.";
    /** The time a request takes before its answer arrives. */
    public static final long REQUEST_MILLIS = 500;

    private NoFill() {
    }

    /** Posts onAdFailedToLoad(no fill) to the listener, if there is one. */
    static void report(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onAdFailedToLoad(new LoadAdError(CODE, MESSAGE)),
                REQUEST_MILLIS);
    }
}

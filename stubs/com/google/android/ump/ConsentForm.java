/*
 * Stand-in for the Google User Messaging Platform (consent) SDK, which is not served here: the
 * consent information update succeeds and no consent form is available.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * A consent form; the stand-in never loads one.
 */
public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

/*
 * Stand-in for the Google User Messaging Platform (consent) SDK, which is not served here: the
 * consent information update succeeds and no consent form is available.
 */
package com.google.android.ump;

/**
 * Parameters of a consent information update; the stand-in needs none of them.
 */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

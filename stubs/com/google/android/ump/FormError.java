/*
 * Stand-in for the Google User Messaging Platform (consent) SDK, which is not served here: the
 * consent information update succeeds and no consent form is available.
 */
package com.google.android.ump;

/**
 * An error of the consent SDK: a code and a message.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

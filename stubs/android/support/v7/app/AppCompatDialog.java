/*
 * Stand-in for the old support library's AppCompatDialog, which the rating dialog library's bytecode
 * extends: it is the AndroidX AppCompatDialog under the old name.
 */
package android.support.v7.app;

import android.content.Context;

/**
 * The library calls this constructor, onCreate(Bundle) and show(); the last two are inherited.
 */
public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {

    public AppCompatDialog(Context context) {
        super(context);
    }
}

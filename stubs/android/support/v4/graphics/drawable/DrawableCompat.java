/*
 * Stand-in for the old support library's DrawableCompat, which the rating dialog library's bytecode
 * calls: it hands each call to the AndroidX DrawableCompat.
 */
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static void setTint(Drawable drawable, int tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
    }
}

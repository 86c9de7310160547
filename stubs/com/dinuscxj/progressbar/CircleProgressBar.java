/*
 * Stand-in for the circle progress bar library, which is not served here: a bare view (the code only
 * declares a field of this type).
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view with nothing of its own.
 */
public class CircleProgressBar extends View {

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

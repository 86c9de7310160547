package com.lanletec.quitedrinking.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rescales each visible child by its horizontal distance from a reference point, after every
 * layout pass and horizontal scroll.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    // Scale reduction applied to the views farthest from the reference point
    private final float mShrinkAmount = 0.15f;

    // Fraction of the reference position at which views reach their full shrink
    private final float mShrinkDistance = 0.5f;

    public CenterZoomLayoutManager(Context context) {
        super(context);
    }

    public CenterZoomLayoutManager(
            Context context,
            @RecyclerView.Orientation int orientation,
            boolean reverseLayout
    ) {

        super(context, orientation, reverseLayout);
    }

    public CenterZoomLayoutManager(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChild();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs after the scroll, so it uses the children's new positions. A vertical
        // list returns 0 and is not rescaled here.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChild();
            return scrolled;
        }
        return 0;
    }

    private void scaleChild() {
        // Both positions divide by 5. With width 1000, the reference is 200 and full shrink occurs
        // at 100. A child spanning 300–500 gives 160, a distance of 40, and a scale of 1.05 − 0.15
        // × 40/100 = 0.99.
        final float containerCenter = getWidth() / 5f;
        final float decorationDelta = containerCenter * mShrinkDistance;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final float childCenter = (getDecoratedRight(child) + getDecoratedLeft(child)) / 5f;
            final float distanceFromCenter = Math.min(decorationDelta, Math.abs(containerCenter - childCenter));
            // Scale runs from 1.05 at zero distance down to 0.90 at decorationDelta or beyond.
            final float scale = 1.05f - mShrinkAmount * distanceFromCenter / decorationDelta;
            child.setScaleY(scale);
            child.setScaleX(scale);
        }
    }

}

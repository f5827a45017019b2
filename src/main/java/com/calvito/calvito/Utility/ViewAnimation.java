/*
 * Animates the layout height of a view frame by frame over 200 ms. expand measures the full height
 * first and grows from 0 to it, and collapse shrinks from the height of the last layout to 0. Both
 * end on WRAP_CONTENT, and collapse hides the view at the end.
 */
package com.calvito.calvito.Utility;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes an expandable part of a list row by animating its height.
 */
public class ViewAnimation {

    private static final int DURATION = 200;

    /**
     * Shows the view and grows it from no height to its full height.
     */
    public static void expand(final View view) {
        // The parent's current width is used as an exact width so that wrapped content measures to
        // the height it will really take, while the height is left unbounded so the full height
        // comes out.
        int width = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view is made visible, so it does not show at full size
        // before the first frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Frames in between set fixed pixels, e.g. a target of 300 at time 0.5 gives 150.
                // The last frame switches to WRAP_CONTENT, so later content changes still resize
                // the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            // Tells the animation framework that the view's bounds change on each frame.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to no height and then hides it.
     */
    public static void collapse(final View view) {
        // This is the height from the view's last measure, so the view is expected to have been
        // laid out before collapsing.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // For example, 300 at time 0.25 gives 300 − 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}

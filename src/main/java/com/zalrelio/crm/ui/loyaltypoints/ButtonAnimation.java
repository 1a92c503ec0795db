/*
 * Animates a view's layout width from its width at construction to a target width, writing the
 * layout params and requesting layout on each frame.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ButtonAnimation extends Animation {

    private int mStartWidth;
    private View mView;
    private int mWidth;

    public ButtonAnimation(View view, int width) {
        mView = view;
        mWidth = width;
        // The start width is captured here, so the view should already be laid out; before layout
        // getWidth returns 0.
        mStartWidth = view.getWidth();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = mView.getLayoutParams();

        // Linear step truncated to int: from 100 px toward 300 px, interpolatedTime 0.5 gives 100
        // + 200 * 0.5 = 200 px.
        int width = mStartWidth + (int) (((mWidth - mStartWidth) * interpolatedTime));
        lp.width = width;
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

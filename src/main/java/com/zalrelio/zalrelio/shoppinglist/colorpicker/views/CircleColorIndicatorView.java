package com.zalrelio.zalrelio.shoppinglist.colorpicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.zalrelio.zalrelio.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * Draws a translucent filled circle behind its children, inset slightly from the laid-out bounds;
 * the fill color is changed through setIndicatorColor.
 */
@EViewGroup(R.layout.circle_indicator_view)
public class CircleColorIndicatorView extends RelativeLayout {

    private final Paint mCirclePaint = new Paint();

    private RectF mFulldrawingRectF;

    public CircleColorIndicatorView(Context context) {
        super(context);

        mCirclePaint.setAntiAlias(true);

        int indicatorColor = context.getResources().getColor(R.color.kis_medium_grey);
        mCirclePaint.setColor(indicatorColor);
        // Set after setColor, because setColor replaces the alpha with the color's own; 80 of 255
        // leaves the grey about a third opaque.
        mCirclePaint.setAlpha(80);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Has no visible effect while the style is FILL; it only matters if the style is switched
        // to a stroke.
        mCirclePaint.setStrokeWidth(dpToPixels(4));
    }

    /**
     * Rounds half up, for example 4 dp at density 2.625 gives (int)(10.5 + 0.5) = 11 px.
     */
    private int dpToPixels(int dp) {
        // Get the Screen Density
        float scale = getContext().getResources().getDisplayMetrics().density;

        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas pCanvas) {
        // Relies on onLayout having run first; before the first layout the rect is still null.
        pCanvas.drawCircle(
                mFulldrawingRectF.centerX(),
                mFulldrawingRectF.centerY(),
                mFulldrawingRectF.width() / 2,
                mCirclePaint);
        // The circle is drawn before the children, so any child views sit on top of it.
        super.dispatchDraw(pCanvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int padding = dpToPixels(2);
        // Built in the view's own coordinates, matching the canvas, from the laid-out width and
        // height.
        mFulldrawingRectF = new RectF(padding, padding, right - left - padding, bottom - top - padding);
    }

    public void setIndicatorColor(int indicatorColor) {
        // setColor resets the alpha to the new color's own alpha, so the current alpha is restored
        // afterwards to keep the circle translucent.
        final int alpha = mCirclePaint.getAlpha();
        mCirclePaint.setColor(indicatorColor);
        mCirclePaint.setAlpha(alpha);
        invalidate();
    }
}

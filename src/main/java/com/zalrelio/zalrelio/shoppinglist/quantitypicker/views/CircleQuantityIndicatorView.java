/*
 * Draws a quantity badge: behind its inflated text label it paints a faint grey ring and a darker
 * filled disc of half the ring's radius, then lets the children draw on top. The drawing bounds
 * are computed in onLayout and read in dispatchDraw, so layout must have happened before the first
 * draw; setIndicatorText only swaps the label's text.
 */
package com.zalrelio.zalrelio.shoppinglist.quantitypicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.SystemUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup (R.layout.circle_indicator_view)
public class CircleQuantityIndicatorView extends RelativeLayout
{
    @ViewById(R.id.indicator_text) protected TextView mIndicatorTextView;
    // Null until the first onLayout, then inset by 2 dp on every side of the view.
    private RectF mFulldrawingRectF;
    private Context mContext;

    public CircleQuantityIndicatorView(Context context)
    {
        super(context);
        mContext = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.kis_medium_grey));
        // Alpha is set after setColor because setColor also overwrites the alpha with the colour's
        // own.
        paint.setAlpha(80);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the circle's edge, so a 4 dp stroke reaches 2 dp outward, which
        // is exactly the inset made in onLayout and keeps the ring inside the view.
        paint.setStrokeWidth(SystemUtil.getPixelsFromDp(mContext,4));
        canvas.drawCircle(mFulldrawingRectF.centerX(), mFulldrawingRectF.centerY(),
                mFulldrawingRectF.width() / 2, paint);
        paint.setColor(getResources().getColor(R.color.kis_secondary_dark_grey));
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.FILL);
        // Half the ring's radius: a 100 px wide rect gives a ring of radius 50 and a disc of
        // radius 25.
        canvas.drawCircle(mFulldrawingRectF.centerX(), mFulldrawingRectF.centerY(),
                mFulldrawingRectF.width() / 2 / 2, paint);

        // Called last so the text label is painted over both circles.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right,
                            final int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        int strokeWidth = SystemUtil.getPixelsFromDp(mContext,2);
        // Built in the view's own coordinates from its width and height, since left/top/right/bottom
        // are relative to the parent.
        mFulldrawingRectF =
                new RectF(strokeWidth, strokeWidth, (right - left) - strokeWidth,
                        (bottom - top) - strokeWidth);

    }

    public void setIndicatorText(final String text)
    {
        mIndicatorTextView.setText(text);
        mIndicatorTextView.invalidate();
    }
}

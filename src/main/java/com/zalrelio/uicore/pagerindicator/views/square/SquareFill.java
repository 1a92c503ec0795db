/*
 * Draws a filled square indicator for the selected page, sized from a radius and colored from a
 * fill color. The constructors store the attribute set and read the color and radius from it in
 * init. onMeasure then sizes the view to twice the radius plus padding and records the anchor the
 * square is drawn from. Before drawing, onDraw calls drawSelectedShape, which both configures the
 * shared paint and supplies the alpha test, so the draw depends on that call. setParams can later
 * replace the fill color from a PagerIndicator.
 */
package com.zalrelio.uicore.pagerindicator.views.square;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.pagerindicator.PagerIndicator;
import com.zalrelio.uicore.pagerindicator.views.ViewAttributes;

import org.androidannotations.annotations.EView;

/**
 * View class for visualizing a filled square.
 */
@EView
public class SquareFill extends View implements ViewAttributes {

    /**
     * Kept so init can read styled attributes after the superclass constructor returns; the
     * single-argument constructor leaves it null.
     */
    private AttributeSet mAttributeSet;
    /**
     * One paint reused for every draw; drawSelectedShape sets its color and fill style, not this
     * initializer.
     */
    private Paint mInnerShape = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by onMeasure to the radius, so it is 0 until the first measure pass.
     */
    private float mXPosition;
    private float mYPosition;
    private int mFillColor;
    private int mFillRadius;

    public SquareFill(Context context) {
        super(context);
        init();
    }

    public SquareFill(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Must be assigned before init, which reads it.
        mAttributeSet = attrs;
        init();
    }

    public SquareFill(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAttributeSet = attrs;
        init();
    }

    public SquareFill(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mAttributeSet = attrs;
        init();
    }

    private void init() {
        // Attributes come from the DefaultPagerIndicator_ styleable; the fill color is taken from
        // its pagerStrokeColor entry.
        TypedArray customArray = getContext().obtainStyledAttributes(mAttributeSet,
                R.styleable.DefaultPagerIndicator_);

        try {
            mFillColor = customArray.getColor(R.styleable.DefaultPagerIndicator__pagerStrokeColor,
                    ContextCompat.getColor(getContext(), R.color.kis_red));
            // The radius is read as a plain integer and falls back to a dimension in pixels when
            // the attribute is absent.
            mFillRadius = customArray.getInt(R.styleable.DefaultPagerIndicator__pagerRadius,
                    getResources().getDimensionPixelOffset(R.dimen.circleDefaultStrokeRadius));
        } finally {
            // Recycling in finally returns the array even if a read throws; it must not be used
            // afterwards.
            customArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing before a usable size or with a fully transparent color. drawSelectedShape
        // also sets the paint's color and style, so the drawRect below relies on this call having
        // run.
        if (mXPosition < 0 || mYPosition < 0 || mFillRadius <= 0 || drawSelectedShape().getAlpha() <= 0) {
            return;
        }

        // With radius 8 and no padding the view is 16 by 16 and both anchors are 8, so the square
        // spans 4 to 12 on each axis: an 8 by 8 square centered in the view.
        canvas.drawRect(mXPosition / 2, mYPosition / 2, mXPosition * 1.5f, mYPosition * 1.5f, mInnerShape);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);

        // The horizontal anchor is the radius, while the vertical anchor is half the measured
        // height, truncated by integer division before it becomes a float.
        mXPosition = mFillRadius;
        mYPosition = height / 2;

        setMeasuredDimension(width, height);
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Wrap-content style specs get the natural size from getCalculatedHeight without being
        // clamped to the offered size; exact specs take the given size.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = getCalculatedHeight();
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = 0;
        }

        return result;
    }

    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = getCalculatedWidth();
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * Draw the selected item.
     *
     * @return paint which corresponds to the shape of the selected item.
     */
    public Paint drawSelectedShape() {
        // Sets state on the shared paint on each call, so the latest mFillColor takes effect on
        // the next draw.
        mInnerShape.setColor(mFillColor);
        mInnerShape.setStyle(Paint.Style.FILL);

        return mInnerShape;
    }

    @Override
    public int getCalculatedHeight() {
        // For example, radius 8 with 2 pixels of top and bottom padding gives 8*2+2+2 = 20.
        return mFillRadius * 2 +
                getPaddingTop() +
                getPaddingBottom();
    }

    @Override
    public int getCalculatedWidth() {
        return mFillRadius * 2 +
                getPaddingLeft() +
                getPaddingRight();
    }

    @Override
    public int getHalfBaseWidth() {
        // Half of the side the square occupies without padding.
        return mFillRadius;
    }

    @Override
    public void setParams(PagerIndicator attrs) {
        int fillColor = attrs.getSelectedColor();

        // Zero is treated as "not set", so the current color stays; a color value of 0 (fully
        // transparent black) can never be applied this way.
        mFillColor = fillColor != 0 ? fillColor : mFillColor;
    }
}

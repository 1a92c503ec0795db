/*
 * Draws one unselected pager dot as a circle: an inner fill in the gap color plus an outline in
 * the stroke color. Sizes and colors come first from styled attributes in init and can then be
 * replaced from a PagerIndicator through setParams. onMeasure derives the view size and the circle
 * center from those fields, and onDraw draws around that center, so parameter changes only show
 * after the next measure and draw pass. getFillView supplies the matching selected dot, a
 * CircleFill built through CircleFill_.build.
 */
package com.zalrelio.uicore.pagerindicator.views.circle;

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
import com.zalrelio.uicore.pagerindicator.views.ViewIndicator;

import org.androidannotations.annotations.EView;

/**
 * You can customize the CirclePagerIndicator with following properties.
 * <br/>
 * <b>pagerRadius</b>(Optional) - The pagerIndicator - Radius in px.<br/>
 * <b>pagerStrokeWidth</b>(Optional) - The pagerIndicator - StrokeWidth for non selected indicator.<br/>
 * <b>pagerStrokeColor</b>(Optional) - The pagerIndicator - StrokeColor for non selected indicator.<br/>
 * <b>spaceGabColor</b>(Optional) - The pagerIndicator - Color filling the inside of the not selected indicators.<br/>
 * <br/>
 * <b>android:layout_height</b> (Optional) - The pagerIndicator - Height. Can be dp, px or wrap_content<br/>
 * <b>android:layout_width</b> (Optional) - The pagerIndicator - Width. Can be dp, px or wrap_content<br/>
 * <br/>
 * <b>Example</b> usage in Activities or Fragments
 * <pre>
 * {@code
 * <frameLayout>
 * <com.zalrelio.uicore.pagerindicator.views.circle.CircleStroke
 *        android:layout_width="0dp"
 *        android:layout_height="wrap_content"
 *        app:pagerStrokeColor="@color/kis_red" />
 *</frameLayout>
 * }
 * </pre>
 */

@SuppressWarnings("unused")
@EView
public class CircleStroke extends View implements ViewIndicator, ViewAttributes {
    /**
     * Radius and stroke width are in pixels; both add up to the half width reported by
     * getHalfBaseWidth.
     */
    private int mStrokeColor, mSpaceGapColor, mStrokeWidth, mStrokeRadius;
    /**
     * Both paints are reused and reconfigured from the fields on every draw rather than once at
     * setup.
     */
    private Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mInterShape = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Circle center, written in onMeasure; before the first measure both stay 0.
     */
    private float mXPosition, mYPosition;
    private AttributeSet mAttributeSet;

    public CircleStroke(Context context) {
        super(context);
        init();
    }

    public CircleStroke(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mAttributeSet = attrs;
        init();
    }

    public CircleStroke(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAttributeSet = attrs;
        init();
    }

    public CircleStroke(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mAttributeSet = attrs;
        init();
    }

    /**
     * Reapplies color and width on each call so changes made by setParams reach the outline
     * without rebuilding the paint.
     */
    private Paint drawOuterShape() {
        mStroke.setColor(mStrokeColor);
        mStroke.setStrokeWidth(mStrokeWidth);
        mStroke.setStyle(Paint.Style.STROKE);
        return mStroke;
    }

    private Paint drawUnselectedShape() {
        mInterShape.setColor(mSpaceGapColor);
        mInterShape.setStyle(Paint.Style.FILL);
        return mInterShape;
    }

    /**
     * setup Attributes and default values
     */
    private void init() {
        // With the one-argument constructor mAttributeSet is still null, so no layout attributes
        // are read and the defaults below are used.
        TypedArray typedArray = getContext().obtainStyledAttributes(mAttributeSet, R.styleable.DefaultPagerIndicator_);
        try {
            mStrokeColor = typedArray.getColor(R.styleable.DefaultPagerIndicator__pagerStrokeColor, ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
            // The default width is a dimension resource turned into whole pixels.
            mStrokeWidth = typedArray.getColor(R.styleable.DefaultPagerIndicator__pagerStrokeWidth, (int) getResources().getDimensionPixelOffset(R.dimen.circle_indicator_default_stroke_width));
            // The default inner fill is transparent, so unless a gap color is set only the outline
            // shows.
            mSpaceGapColor = typedArray.getColor(R.styleable.DefaultPagerIndicator__spaceGabColor, ContextCompat.getColor(getContext(), android.R.color.transparent));
            // The radius is read as a plain integer, so it is taken as pixels with no dp
            // conversion.
            mStrokeRadius = typedArray.getInt(R.styleable.DefaultPagerIndicator__pagerRadius, (int) getResources().getDimensionPixelOffset(R.dimen.circleDefaultStrokeRadius));
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }
    }

    /**
     * EXACTLY uses the given size; AT_MOST and UNSPECIFIED both use the content size, even when
     * that is larger than an AT_MOST limit.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return getCalculatedHeight();
            case MeasureSpec.UNSPECIFIED:
                return getCalculatedHeight();
            default:
                return 0;
        }
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return getCalculatedWidth();
            case MeasureSpec.UNSPECIFIED:
                return getCalculatedWidth();
            default:
                return 0;
        }
    }

    @Override
    public int getCalculatedHeight() {
        // The full stroke width is counted on each side; radius 8, stroke 2 and padding 4 top and
        // bottom give (8 + 2) * 2 + 8 = 28.
        return (mStrokeRadius + mStrokeWidth) * 2 + this.getPaddingTop() + this.getPaddingBottom();
    }

    @Override
    public int getCalculatedWidth() {
        return (mStrokeRadius + mStrokeWidth) * 2 + this.getPaddingLeft() + this.getPaddingRight();
    }

    /**
     * Each call builds a new fill view.
     */
    @Override
    public View getFillView() {
        return CircleFill_.build(getContext());
    }

    @Override
    public int getHalfBaseWidth() {
        return mStrokeRadius + mStrokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The check also passes before the first measure, when both positions are still 0.
        if (mXPosition >= 0 && mYPosition >= 0) {
            // balanceDiff is the field width minus the width last set on the paint; with radius 8
            // and stroke 2 the first draw gives 2, since the paint still has width 0, and later
            // draws give 2 - 2 = 0, both different from 8, so the fill is drawn.
            int balanceDiff = mStrokeWidth;
            if (mStroke.getStrokeWidth() > 0) {
                balanceDiff = (int) (balanceDiff - mStroke.getStrokeWidth());
            }
            if (balanceDiff != mStrokeRadius) {
                // The fill is drawn before the outline so the outline paints over its edge.
                canvas.drawCircle(mXPosition, mYPosition, mStrokeRadius, drawUnselectedShape());
            }
            // A zero radius or zero width skips the outline entirely.
            if (mStrokeRadius != 0 && mStrokeWidth != 0) {
                canvas.drawCircle(mXPosition, mYPosition, mStrokeRadius, drawOuterShape());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        // The center is offset by the left padding, the radius and the full stroke width, assuming
        // the view is exactly its base width.
        mXPosition = mStrokeRadius + mStrokeWidth + getPaddingLeft();//calculated assuming view width == base width!
        // The vertical center follows the measured height, including an EXACTLY height, while the
        // horizontal center does not.
        mYPosition = height / 2f;
        setMeasuredDimension(width, height);
    }

    @Override
    public void setParams(PagerIndicator pagerIndicator) {
        // For radius and both colors 0 means keep the current value, so a fully transparent color
        // cannot be set here; stroke width uses -1 for that instead, so 0 is accepted and turns
        // the outline off in onDraw.
        this.mStrokeRadius = (pagerIndicator.getRadius() != 0) ? pagerIndicator.getRadius() : this.mStrokeRadius;
        this.mStrokeWidth = (pagerIndicator.getStrokeWidth() != -1) ? pagerIndicator.getStrokeWidth() : this.mStrokeWidth;
        this.mSpaceGapColor = (pagerIndicator.getSpaceGabColor() != 0) ? pagerIndicator.getSpaceGabColor() : this.mSpaceGapColor;
        this.mStrokeColor = (pagerIndicator.getStrokeColor() != 0) ? pagerIndicator.getStrokeColor() : this.mStrokeColor;
    }
}

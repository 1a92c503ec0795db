/*
 * Draws an outlined square indicator for unselected pages and supplies a filled SquareFill_ as the
 * matching selected view. Construction reads the stroke color, stroke width, gap color and radius
 * from styled attributes. setParams can override any of them with non-zero values from a
 * PagerIndicator. onMeasure sizes the view to twice the radius plus stroke width, plus padding.
 * onDraw strokes and then fills one rectangle of that size, using two reused paints that
 * drawOuterShape and drawUnselectedShape configure on each call.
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
import com.zalrelio.uicore.pagerindicator.views.ViewIndicator;

import org.androidannotations.annotations.EView;

@EView
public class SquareStroke extends View implements ViewIndicator, ViewAttributes {

    /**
     * Stroke paint; its stroke width stays at the Paint default of zero until drawOuterShape first
     * runs, and onDraw's width test relies on that.
     */
    private Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill paint for the gap color, painted over the stroke rectangle.
     */
    private Paint mInterShape = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AttributeSet mAttributeSet;

    private int mRadius;
    private int mStrokeWidth;
    /**
     * Defaults to transparent, so unless it is set the fill pass draws nothing visible.
     */
    private int mSpaceGabColor;
    private int mStrokeColor;

    private float mXPosition;
    private float mYPosition;

    public SquareStroke(Context context) {
        super(context);
        init();
    }

    public SquareStroke(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Assigned before init, which reads it; the one-argument constructor leaves it null.
        mAttributeSet = attrs;
        init();
    }

    public SquareStroke(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAttributeSet = attrs;
        init();
    }

    public SquareStroke(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mAttributeSet = attrs;
        init();
    }

    private void init() {
        //Initialize all parameters first.
        TypedArray customArray = getContext().obtainStyledAttributes(mAttributeSet, R.styleable.DefaultPagerIndicator_);

        try {
            // Defaults to a grey color resource when the attribute is absent.
            mStrokeColor = customArray.getColor(R.styleable.DefaultPagerIndicator__pagerStrokeColor,
                    ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));

            // Falls back to a dimension in pixels when the attribute is absent.
            mStrokeWidth = customArray.getColor(R.styleable.DefaultPagerIndicator__pagerStrokeWidth,
                    getResources().getDimensionPixelOffset(R.dimen.circle_indicator_default_stroke_width));

            mSpaceGabColor = customArray.getColor(R.styleable.DefaultPagerIndicator__spaceGabColor,
                    ContextCompat.getColor(getContext(), android.R.color.transparent));

            // The radius is read as a plain integer, with a pixel dimension as the fallback.
            mRadius = customArray.getInt(R.styleable.DefaultPagerIndicator__pagerRadius,
                    getResources().getDimensionPixelOffset(R.dimen.circleDefaultStrokeRadius));
        } finally {
            // The array is returned even if a read throws and is not touched afterwards.
            customArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mXPosition < 0 || mYPosition < 0) {
            return;
        }

        //Draw the shape only if the remaining stroke width differs from the radius and the stroke paint is visible.
        int strokeWidth = mStrokeWidth;
        // Subtracts the width the stroke paint already holds. With stroke width 2 and radius 8,
        // the first draw finds a paint width of 0 and compares 2 with 8. Once drawOuterShape has
        // set the paint to 2, later draws compare 0 with 8, and drawing proceeds either way.
        strokeWidth = mPaintStroke.getStrokeWidth() > 0 ? (int) (strokeWidth - mPaintStroke.getStrokeWidth()) : strokeWidth;

        if (strokeWidth != mRadius) {
            // Besides the alpha test, this call sets the stroke paint's color, width and style
            // used by the drawRect below, so it must come first.
            if (drawOuterShape().getAlpha() <= 0) {
                return;
            }

            // The outline covers the whole natural size starting at the view's origin, not offset
            // by padding.
            canvas.drawRect(0, 0, getCalculatedWidth(), getCalculatedHeight(), mPaintStroke);
            // Drawn second so the gap color covers the interior inside the stroke; with the
            // transparent default only the stroke shows.
            canvas.drawRect(0, 0, getCalculatedWidth(), getCalculatedHeight(), drawUnselectedShape());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);

        // Used only by onDraw's negative-position check; the rectangles are placed from the origin
        // instead.
        mXPosition = mRadius + (float) mStrokeWidth;
        mYPosition = (float) height / 2;

        setMeasuredDimension(width, height);
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Wrap-content specs use the natural size without clamping; exact specs use the given
        // size.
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
     * Draw the unselected item.
     *
     * @return paint which corresponds to the outer stroke of the unselected item.
     */
    public Paint drawOuterShape() {
        // Reapplied on every call, so values changed by setParams take effect at the next draw.
        mPaintStroke.setColor(mStrokeColor);
        mPaintStroke.setStrokeWidth(mStrokeWidth);
        mPaintStroke.setStyle(Paint.Style.STROKE);

        return mPaintStroke;
    }

    /**
     * Draw the gap between stroke and actual stroke color.
     *
     * @return paint which corresponds to the inner fill of the unselected item.
     */
    public Paint drawUnselectedShape() {
        mInterShape.setColor(mSpaceGabColor);
        mInterShape.setStyle(Paint.Style.FILL);

        return mInterShape;
    }

    @Override
    public int getCalculatedHeight() {
        // Radius 8 and stroke 2 with no padding give (8+2)*2 = 20 pixels.
        return ((mRadius + mStrokeWidth) * 2) +
                getPaddingTop() +
                getPaddingBottom();
    }

    @Override
    public int getCalculatedWidth() {
        return ((mRadius + mStrokeWidth) * 2) +
                getPaddingLeft() +
                getPaddingRight();
    }

    @Override
    public int getHalfBaseWidth() {
        // Half the natural side length without padding: the radius plus the stroke width.
        return mRadius + mStrokeWidth;
    }

    @Override
    public void setParams(PagerIndicator attrs) {
        int rd = attrs.getRadius();
        int sw = attrs.getStrokeWidth();
        int swc = attrs.getSpaceGabColor();
        int sc = attrs.getStrokeColor();

        // Zero means "keep current", so none of these four values can be set to zero through
        // setParams.
        mRadius = rd != 0 ? rd : mRadius;
        mStrokeWidth = sw != 0 ? sw : mStrokeWidth;
        mSpaceGabColor = swc != 0 ? swc : mSpaceGabColor;
        mStrokeColor = sc != 0 ? sc : mStrokeColor;
    }

    @Override
    public View getFillView() {
        // Each call creates a new filled view without attributes, so its color starts at
        // SquareFill's default until setParams is applied to it.
        return SquareFill_.build(getContext());
    }
}

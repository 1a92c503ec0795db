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

import org.androidannotations.annotations.EView;

/**
 * You can customize the FillPagerIndicator with following properties.
 * <br/>
 * <br/>
 * <b>fillColor</b>(Optional) - The color of the fill drawn when an item is selected.<br/>
 * <b>fillRadius</b>(Optional) - The radius of the draw item in px.<br/>
 * <b>android:layout_height</b> (Optional) - The pagerIndicator - Height. Can be dp, px or wrap_content<br/>
 * <b>android:layout_width</b> (Optional) - The pagerIndicator - Width. Can be dp, px or wrap_content<br/>
 * <br/>
 * <b>Example</b> usage in Activities or Fragments
 * <pre>
 * {@code
 * <frameLayout>
 * <com.zalrelio.uicore.pagerindicator.views.circle.CircleFill
 *        android:layout_width="wrap_content"
 *        android:layout_height="wrap_content" />
 *</frameLayout>
 * }
 * </pre>
 */

@SuppressWarnings("unused")
@EView
public class CircleFill extends View implements ViewAttributes {
    /**
     * Color of the filled dot, resolved from the fillColor attribute in init and replaced in
     * setParams only when the indicator supplies a non-zero color.
     */
    private int mFillColor;

    // Adjust the indicator size.
    private int mFillRadius;

    //Position for the center of the drawn shape in the X dimension
    private float mXPosition;

    //Position for the center of the drawn shape in the Y dimension
    private float mYPosition;

    //Paint object used to draw the indicator.
    private Paint mInnerShape = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Held so that init, which runs after super returns, can read the XML attributes; it stays
     * null for the single-argument constructor, and then init falls back to the resource defaults.
     */
    private AttributeSet mAttributeSet;

    public CircleFill(Context context) {
        super(context);
        init();
    }

    public CircleFill(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mAttributeSet = attrs;
        init();
    }

    public CircleFill(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAttributeSet = attrs;
        init();
    }

    public CircleFill(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mAttributeSet = attrs;
        init();
    }

    /**
     * Reads fillColor and fillRadius, falling back to the resource color and dimension when an
     * attribute is absent. fillRadius is read with getInt, so it is a plain pixel count, not a
     * dimension.
     */
    private void init() {
        TypedArray typedArray = getContext().obtainStyledAttributes(mAttributeSet, R.styleable.DefaultPagerIndicator_);
        try {
            mFillColor = typedArray.getColor(R.styleable.DefaultPagerIndicator__fillColor, ContextCompat.getColor(getContext(), R.color.kis_red));
            mFillRadius = typedArray.getInt(R.styleable.DefaultPagerIndicator__fillRadius, (int) getResources().getDimensionPixelOffset(R.dimen.fillRadius));
        } finally {
            // The TypedArray is recycled in finally so that it is released even if a lookup
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * EXACTLY keeps the parent's size. AT_MOST and UNSPECIFIED both return the calculated height,
     * even when that is bigger than the AT_MOST limit.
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

    /**
     * Re-applies color and fill style on every draw, so a color changed through setParams shows up
     * on the next frame without a new Paint.
     */
    public Paint drawSelectedShape() {
        mInnerShape.setColor(mFillColor);
        mInnerShape.setStyle(Paint.Style.FILL);
        return mInnerShape;
    }

    @Override
    public int getCalculatedHeight() {
        // Diameter plus vertical padding. For example, a radius of 8 with 2px padding top and
        // bottom gives 8*2+2+2 = 20.
        return mFillRadius * 2 + this.getPaddingTop() + this.getPaddingBottom();
    }

    @Override
    public int getCalculatedWidth() {
        return mFillRadius * 2 + this.getPaddingLeft() + this.getPaddingRight();
    }

    @Override
    public int getHalfBaseWidth() {
        // For a filled dot, half its base width is the radius, because there is no stroke to add.
        return mFillRadius;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when the position is not yet measured, the radius is zero or negative, or
        // the paint is fully transparent. The alpha checked here is the one of the current fill
        // color.
        if (mXPosition >= 0 && mYPosition >= 0 && mFillRadius > 0 && drawSelectedShape().getAlpha() > 0) {
            canvas.drawCircle(mXPosition, mYPosition, mFillRadius, mInnerShape);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = measureHeight(heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        // The center is one radius in from the left padding, so any wider EXACTLY width
        // is not taken into account.
        mXPosition = mFillRadius + getPaddingLeft();//calculated assuming view width == base width!
        mYPosition = height / 2f;
        setMeasuredDimension(width, height);
    }

    @Override
    public void setParams(PagerIndicator pagerIndicator) {
        // Zero counts as "not set", so setParams can never switch the fill to a color whose int
        // value is 0; the color from the attributes stays.
        this.mFillColor = (pagerIndicator.getSelectedColor() != 0) ? pagerIndicator.getSelectedColor() : mFillColor;
        this.mFillRadius = (pagerIndicator.getInnerDotSize() != 0) ? pagerIndicator.getInnerDotSize() : mFillRadius;
    }
}

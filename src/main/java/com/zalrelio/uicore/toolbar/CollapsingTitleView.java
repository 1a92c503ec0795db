/*
 * Draws a title that moves between an expanded and a collapsed position, handing measuring,
 * interpolation and painting to a CollapsingTextHelper. A helper exists only after updateTitle or
 * updateTypeface runs; until then, layout, drawing and updateFraction skip the title. Each
 * onLayout gives the helper collapsed and expanded boxes derived from the view size and the
 * injected dimensions, then recalculates. dispatchDraw paints the helper's current state, and
 * callers drive the movement by passing an expansion fraction to updateFraction.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;

import com.zalrelio.uicore.R;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EView
public class CollapsingTitleView extends View {

    @DimensionPixelSizeRes(R.dimen.title_collapsing_expanded_text_margin)
    protected int mExpandedTextMargin;
    @DimensionPixelSizeRes(R.dimen.title_collapsing_expanded_toolbar_margin)
    protected int mToolbarMargin;
    @DimensionPixelOffsetRes(R.dimen.title_collapsing_text_left)
    protected int mCollapsingTextLeft;
    @DimensionPixelSizeRes(R.dimen.toolbar_height)
    protected int mToolbarHeight;
    @DimensionPixelOffsetRes(R.dimen.toolbar_title_margin)
    protected int mToolbarTitleMargin;
    @DimensionPixelSizeRes(R.dimen.text_size_small)
    protected int mToolbarTitleHeight;
    @DimensionPixelSizeRes(R.dimen.title_text_size_extralarge)
    protected int mTextSize;

    private CollapsingTextHelper mCollapsingTextHelper;
    private final Rect mRect = new Rect();

    /**
     * -1 means unset; onLayout then uses half the view height as the expanded top.
     */
    private int mExpandedTopBound = -1;
    /**
     * -1 means not yet computed; it is set in the first onLayout that has a helper and is kept
     * afterwards, so later size changes do not move the collapsed left edge.
     */
    private int mTitleLeftBound = -1;
    private boolean mTextScaling = true;
    private boolean mAlphaGradient = false;

    public CollapsingTitleView(Context context) {
        super(context);
    }

    public CollapsingTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps an existing helper with its bounds and appearances and only changes its text; a bare
     * helper is created if none exists yet.
     */
    public void updateTitle(String text) {
        if (mCollapsingTextHelper == null) {
            mCollapsingTextHelper = new CollapsingTextHelper(this);
        }
        mCollapsingTextHelper.setText(text);
    }

    public void updateTitle(String text, String contentDescription, @StyleRes int collapsedAppearance, @StyleRes int expandedAppearance, boolean hasBackIcon) {

        // Always replaces the helper, so any typeface, fraction or flags set on the previous one
        // are dropped.
        mCollapsingTextHelper = new CollapsingTextHelper(this);
        mCollapsingTextHelper.setAvailableCollapsedWidth(getWidth() - mToolbarMargin - mCollapsingTextLeft);
        // The expanded width uses 70% of the current view width; for example, width 1000 with
        // margins 20 and 40 gives 700 - 20 - 40 = 640 px.
        mCollapsingTextHelper.setAvailableExpandedWidth((int) (getWidth() * 0.70 - mToolbarMargin - mExpandedTextMargin));
        mCollapsingTextHelper.setText(text);
        mCollapsingTextHelper.setContentDescription(contentDescription);
        mCollapsingTextHelper.setCollapsedTextAppearance(collapsedAppearance);
        mCollapsingTextHelper.setExpandedTextAppearance(expandedAppearance);
        // The title starts fully expanded until updateFraction supplies another value.
        mCollapsingTextHelper.setExpansionFraction(1f);
        mCollapsingTextHelper.setHasNavBackIcon(hasBackIcon);
        mCollapsingTextHelper.recalculate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCollapsingTextHelper != null) {
            mCollapsingTextHelper.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mCollapsingTextHelper != null) {
            int width = mCollapsingTextHelper.getTextBounds().width(); // might be zero here if the view wasn't drawn yet

            if (mTitleLeftBound == -1) {
                // A text at least as wide as the space right of mCollapsingTextLeft is anchored at
                // mid-width; otherwise the left edge is half the text width plus a margin, e.g.
                // width 300 with margin 16 gives 166. The title margin replaces the toolbar margin
                // when a back icon is shown.
                if (width >= (getWidth() - mCollapsingTextLeft)) {
                    mTitleLeftBound = getWidth() / 2;
                } else {
                    if (mCollapsingTextHelper.getHasNavBackIcon()) {
                        mTitleLeftBound = width / 2 + mToolbarTitleMargin;
                    } else {
                        mTitleLeftBound = width / 2 + mToolbarMargin;
                    }
                }
            }

            mCollapsingTextHelper.setCollapsedBounds(
                    mTitleLeftBound, // left
                    getHeight() - mToolbarHeight, // top
                    getWidth() - mToolbarMargin, // right
                    getHeight()); // bottom
            if (width == 0 && StringUtils.isNotBlank(mCollapsingTextHelper.getText())) {
                mCollapsingTextHelper.getTextPaint().getTextBounds(mCollapsingTextHelper.getText(), 0, mCollapsingTextHelper.getText().length(), mRect);
            }

            // The expanded box runs from mid-width plus a margin to a margin past the right edge,
            // down to the bottom of the view.
            mCollapsingTextHelper.setExpandedBounds(
                    getWidth() / 2 + mToolbarMargin, // left
                    mExpandedTopBound == -1 ? getHeight() / 2 : mExpandedTopBound, // top
                    getWidth() + mToolbarMargin, // right
                    getHeight()); // bottom

            // Flags changed through the setters below reach the helper only here, so they take
            // effect at the next layout pass, not on invalidate alone.
            mCollapsingTextHelper.setTextScaling(mTextScaling);
            mCollapsingTextHelper.setAlphaGradient(mAlphaGradient);
            // Recalculating after every layout makes the helper use the new bounds and flags.
            mCollapsingTextHelper.recalculate();
        }
    }

    /**
     * MAKE TITLE TRANSPARENT, WHILE COLLAPSING
     */
    public void setAlphaGradient(boolean alphagradient) {
        this.mAlphaGradient = alphagradient;
        invalidate();
    }

    /**
     * MAKE TITLE SCALING OF FONT
     */
    public void setTextScaling(boolean textScaling) {
        this.mTextScaling = textScaling;
        invalidate();
    }

    /**
     * Like the flag setters, the new top only reaches the helper during onLayout.
     */
    public void updateExpandedTopBound(int topBound) {
        mExpandedTopBound = topBound;
        invalidate();
    }

    /**
     * Does nothing until a helper exists.
     */
    public void updateFraction(float fraction) {
        if (mCollapsingTextHelper != null) {
            mCollapsingTextHelper.setExpansionFraction(fraction);
        }
    }

    public void updateTypeface(int resId) {
        if (mCollapsingTextHelper == null) {
            mCollapsingTextHelper = new CollapsingTextHelper(this);
        }

        // Only android:fontFamily is read from the style; when it is absent the typeface stays as
        // it was, and the array is recycled either way.
        TypedArray a = getContext().obtainStyledAttributes(resId, R.styleable.TextAppearance);

        if (a.hasValue(R.styleable.TextAppearance_android_fontFamily)) {
            int fontFamilyResId = a.getResourceId(R.styleable.TextAppearance_android_fontFamily, -1);
            mCollapsingTextHelper.setTypeface(ResourcesCompat.getFont(getContext(), fontFamilyResId));
        }
        a.recycle();
    }
}

/*
 * Holds the settings of a page indicator for a ViewPager2 and hands itself to an indicator view. A
 * caller creates a Builder with the pager, the parent view and a view type, chains setters, then
 * calls build; the constructor copies each Builder value into final fields and calls setup on the
 * view holder. The Builder checks at construction that the pager has an adapter with at least the
 * minimum item count and takes that count as the length. On failure it logs a warning and leaves
 * pager, parent and view holder null, so build still succeeds but no setup runs.
 */
package com.zalrelio.uicore.pagerindicator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.uicore.pagerindicator.views.PagerIndicatorView;
import com.zalrelio.uicore.pagerindicator.views.PagerIndicatorView_;

/**
 * Every field is final and set only from a Builder, so an instance cannot change after build.
 */
public class PagerIndicator {

    private static final String TAG = PagerIndicator.class.getSimpleName();

    private final boolean mCentered;
    private final ViewGroup mParentView;
    private final ViewPager2 mViewPager;
    private final int mSize;
    private final int mViewType;
    private final int mAnimationType;
    private final int mSpacing;
    private final int mSelectedColor;
    private final int mStrokeColor;
    private final int mStrokeWidth;
    private final int mGravity;
    private final int mBottomPadding;
    private final int mRadius;
    /**
     * Null when the Builder rejected its inputs.
     */
    private final PagerIndicatorView<? extends View> mViewHolder;
    private final int mSpaceGapColor;
    private final int mTopPadding;
    private final int mLeftPadding;
    private final int mRightPadding;
    private final int mMinLength;
    private final int mInnerDotSize;
    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback;
    private final int mStartIndex;

    /**
     * setup runs last so the view receives an object whose fields are all assigned.
     */
    private PagerIndicator(Builder builder) {
        this.mCentered = Builder.isCentered2(builder);
        this.mParentView = Builder.getParentView2(builder);
        this.mViewPager = Builder.getViewPager(builder);
        this.mSize = Builder.getSize2(builder);
        this.mViewType = Builder.getViewType2(builder);
        this.mAnimationType = Builder.getAnimationType2(builder);
        this.mSpacing = Builder.getSpacing2(builder);
        this.mSelectedColor = Builder.getSelectedColor2(builder);
        this.mStrokeColor = Builder.getStrokeColor2(builder);
        this.mStrokeWidth = Builder.getStrokeWidth2(builder);
        this.mGravity = Builder.getGravity2(builder);
        this.mBottomPadding = Builder.getBottomPadding2(builder);
        this.mRadius = Builder.getOuterRadius(builder);
        this.mViewHolder = Builder.getViewHolder(builder);
        this.mSpaceGapColor = Builder.getSpaceGapColor(builder);
        this.mTopPadding = Builder.getTopPadding2(builder);
        this.mLeftPadding = Builder.getLeftPadding2(builder);
        this.mRightPadding = Builder.getRightPadding2(builder);
        this.mMinLength = Builder.getMinLength(builder);
        this.mInnerDotSize = Builder.getInnerDotSize2(builder);
        this.mOnPageChangeCallback = Builder.getPageChangeCallback2(builder);
        this.mStartIndex = Builder.getStartIndex2(builder);

        initPagerIndicator();
    }

    /**
     * Lets the nested Builder log under this class's tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Passes this indicator to the view; skipped when the Builder's validation failed.
     */
    private void initPagerIndicator() {
        if (null != mViewHolder) {
            mViewHolder.setup(this);
        }
    }

    public int getAnimationType() {
        return mAnimationType;
    }

    public int getBottomPadding() {
        return mBottomPadding;
    }

    public int getGravity() {
        return mGravity;
    }

    public int getInnerDotSize() {
        return mInnerDotSize;
    }

    public int getLeftPadding() {
        return mLeftPadding;
    }

    public ViewPager2.OnPageChangeCallback getOnPageChangeCallback() {
        return mOnPageChangeCallback;
    }

    public ViewGroup getParentView() {
        return mParentView;
    }

    public int getRadius() {
        return mRadius;
    }

    public int getRightPadding() {
        return mRightPadding;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public int getSize() {
        return mSize;
    }

    public int getSpaceGabColor() {
        return mSpaceGapColor;
    }

    public int getSpacing() {
        return mSpacing;
    }

    public int getStartIndex() {
        return mStartIndex;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getTopPadding() {
        return mTopPadding;
    }

    public ViewPager2 getViewPager2() {
        return mViewPager;
    }

    public int getViewType() {
        return mViewType;
    }

    public boolean isCentered() {
        return mCentered;
    }

    /**
     * Validation happens only in the constructor, so setters chained afterwards are never checked
     * against the pager.
     */
    public static class Builder {

        /**
         * Default smallest item count accepted; an adapter with one item fails.
         */
        private static final int MIN_LENGTH = 2;
        private int mColor;
        private int mSelectedColor;
        private int mBottomPadding;
        private int mLeftPadding;
        private int mOuterRadius;
        private ViewPager2 mViewPager;
        private int mRightPadding;
        private int mSize;
        private int mSpacing;
        private int mStartIndex;
        private int mStrokeColor;
        private int mTopPadding;
        private ViewGroup mParentView;

        /**
         * Unset settings keep these defaults: stroke width and gravity -1, centered true,
         * animation type 0; the other ints, colors included, start at 0.
         */
        private int mStrokeWidth = -1;
        private boolean mCentered = true;
        private int mAnimationType = 0;
        private int mGravity = -1;
        private int mViewType;
        private int mSpaceGapColor;
        /**
         * Read by matchSize inside the constructor, before any setter can run, so
         * setMinIndicatorLength never changes this Builder's validation.
         */
        private int mMinLength = MIN_LENGTH;
        private int mInnerDotSize;
        private ViewPager2.OnPageChangeCallback mPageChangeCallback;
        private PagerIndicatorView<? extends View> mViewHolder;

        /**
         * On failure returns early with pager, parent, view type and view holder unset; on success
         * the indicator view is built from the pager's context.
         */
        public Builder(@NonNull ViewPager2 viewPager, @NonNull ViewGroup parentView, int viewType) {
            // For an adapter with 5 items validation passes and mSize becomes 5; with 1 item, or
            // with no adapter, it fails.
            if (!isBuildValid(viewPager, parentView)) {
                Log.w(PagerIndicator.getTag(), "Couldn't add PagerIndicatorView to parent View, either ViewPager, ParentView not set or the minSize isn't reached");
                return;
            }
            this.mViewPager = viewPager;
            this.mParentView = parentView;
            this.mViewType = viewType;
            mViewHolder = PagerIndicatorView_.build(viewPager.getContext());
        }

        static int getAnimationType2(Builder builder) {
            return builder.mAnimationType;
        }

        static int getBottomPadding2(Builder builder) {
            return builder.mBottomPadding;
        }

        static boolean isCentered2(Builder builder) {
            return builder.mCentered;
        }

        static int getGravity2(Builder builder) {
            return builder.mGravity;
        }

        static int getInnerDotSize2(Builder builder) {
            return builder.mInnerDotSize;
        }

        static int getLeftPadding2(Builder builder) {
            return builder.mLeftPadding;
        }

        static int getMinLength(Builder builder) {
            return builder.mMinLength;
        }

        static int getOuterRadius(Builder builder) {
            return builder.mOuterRadius;
        }

        static ViewPager2.OnPageChangeCallback getPageChangeCallback2(Builder builder) {
            return builder.mPageChangeCallback;
        }

        /**
         * The order makes getAdapter run only on a non-null pager and getItemCount only on a
         * non-null adapter; the size check comes last because it also stores the length.
         */
        private boolean isBuildValid(ViewPager2 viewPager2, ViewGroup parentView) {
            return null != viewPager2
                    && null != viewPager2.getAdapter()
                    && null != parentView
                    && matchSize(viewPager2.getAdapter().getItemCount());
        }

        static ViewGroup getParentView2(Builder builder) {
            return builder.mParentView;
        }

        static int getRightPadding2(Builder builder) {
            return builder.mRightPadding;
        }

        static int getSelectedColor2(Builder builder) {
            return builder.mSelectedColor;
        }

        static int getSize2(Builder builder) {
            return builder.mSize;
        }

        /**
         * A passing count is stored as mSize through setLength, e.g. 3 items against a minimum of
         * 2 gives mSize 3.
         */
        private boolean matchSize(int length) {
            if (length >= mMinLength) {
                setLength(length);
                return true;
            }
            return false;
        }

        static int getSpaceGapColor(Builder builder) {
            return builder.mSpaceGapColor;
        }

        static int getSpacing2(Builder builder) {
            return builder.mSpacing;
        }

        static int getStartIndex2(Builder builder) {
            return builder.mStartIndex;
        }

        static int getStrokeColor2(Builder builder) {
            return builder.mStrokeColor;
        }

        static int getStrokeWidth2(Builder builder) {
            return builder.mStrokeWidth;
        }

        static int getTopPadding2(Builder builder) {
            return builder.mTopPadding;
        }

        static PagerIndicatorView getViewHolder(Builder builder) {
            return builder.mViewHolder;
        }

        static ViewPager2 getViewPager(Builder builder) {
            return builder.mViewPager;
        }

        static int getViewType2(Builder builder) {
            return builder.mViewType;
        }

        /**
         * Works on a rejected Builder too, giving an indicator with null pager, parent and view
         * holder.
         */
        public PagerIndicator build() {
            return new PagerIndicator(this);
        }

        public ViewPager2.OnPageChangeCallback getPageChangeCallback() {
            return mPageChangeCallback;
        }

        public Builder setAnimationType(int animationType) {
            this.mAnimationType = animationType;
            return this;
        }

        public Builder setBottomPadding(int bottomPadding) {
            this.mBottomPadding = bottomPadding;
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.mCentered = centered;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Builder setInnerSize(@Size(min = 1) int innerDotSize) {
            this.mInnerDotSize = innerDotSize;
            return this;
        }

        public Builder setLeftPadding(int mLeftPadding) {
            this.mLeftPadding = mLeftPadding;
            return this;
        }

        /**
         * Called after construction, this overrides the item count stored by matchSize, unchecked.
         */
        public Builder setLength(@Size(min = 2) int size) {
            this.mSize = size;
            return this;
        }

        public Builder setMinIndicatorLength(int minLength) {
            this.mMinLength = minLength;
            return this;
        }

        /**
         * Only stored for getOnPageChangeCallback; the Builder does not register it on the pager.
         */
        public Builder setOnPageChangeCallback(ViewPager2.OnPageChangeCallback pageChangeCallback) {
            this.mPageChangeCallback = pageChangeCallback;
            return this;
        }

        public Builder setOuterRadius(int radius) {
            this.mOuterRadius = radius;
            return this;
        }

        public Builder setRightPadding(int mRightPadding) {
            this.mRightPadding = mRightPadding;
            return this;
        }

        public Builder setSelectedColor(@ColorInt int selectedColor) {
            this.mSelectedColor = selectedColor;
            return this;
        }

        public Builder setSpaceGapColor(@ColorInt int gapColor) {
            this.mSpaceGapColor = gapColor;
            return this;
        }

        public Builder setSpacing(@Size(min = 1) int spacing) {
            this.mSpacing = spacing;
            return this;
        }

        /**
         * Not checked against the item count.
         */
        public Builder setStartIndex(int startIndex) {
            this.mStartIndex = startIndex;
            return this;
        }

        public Builder setStrokeColor(@ColorInt int strokeColor) {
            this.mStrokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            this.mStrokeWidth = strokeWidth;
            return this;
        }

        public Builder setTopPadding(int mTopPadding) {
            this.mTopPadding = mTopPadding;
            return this;
        }

    }
}

/*
 * Builds a row of stroke dots from a PagerIndicator's settings, lays one fill view over them and
 * slides that fill with the pager's scroll events. setup first clears earlier state through
 * release, then builds the dots and the fill, adds this view to the indicator's parent and
 * registers a page callback. That callback moves the fill and passes each event on to the
 * indicator's own callback. fillOffsetFor places the fill from the dots' calculated widths and the
 * spacing, and moveFillTo blends between two neighbouring dots. mItems, mFillView and mIndicator
 * are shared by these methods and are filled only by setup.
 */
package com.zalrelio.uicore.pagerindicator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.uicore.pagerindicator.PagerIndicator;
import com.zalrelio.uicore.pagerindicator.views.circle.CircleStroke_;
import com.zalrelio.uicore.pagerindicator.views.square.SquareStroke_;

import org.androidannotations.annotations.EViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the dots of a {@link PagerIndicator}: one unselected dot a page in a row, and the fill of
 * the selected page on top, which follows the pager while it scrolls. View type 1 draws squares,
 * any other circles.
 */
@EViewGroup
public class PagerIndicatorView<T extends View> extends FrameLayout {

    /**
     * Compared with the indicator's view type; any other value builds circle dots.
     */
    public static final int VIEW_TYPE_SQUARE = 1;

    /**
     * Added in the constructor, before any fill view, so the fill added later is drawn above the
     * dots.
     */
    private final LinearLayout mRow;
    /**
     * Kept in the same order as the row's children, so index i is the dot of page i.
     */
    private final List<T> mItems = new ArrayList<>();
    /**
     * Null before setup, after release and when the page count is 0; moveFillTo does nothing while
     * it is null.
     */
    private View mFillView;
    private PagerIndicator mIndicator;
    /**
     * Kept so release can unregister it from the pager it was registered on.
     */
    private ViewPager2.OnPageChangeCallback mPageCallback;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The row and the fill are both placed at the frame's left padding edge, so translations
     * computed from the dots' widths line up with the dots.
     */
    public PagerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the dots for the indicator's page count, puts this view into the indicator's parent
     * and follows its pager from the start index on. A second setup replaces the first.
     */
    @SuppressWarnings("unchecked")
    public void setup(@NonNull PagerIndicator indicator) {
        // Without this, a second setup would leave the old callback registered and the old dots in
        // the row.
        release();
        mIndicator = indicator;
        for (int i = 0; i < indicator.getSize(); i++) {
            // The cast to T is unchecked; every item must also implement ViewAttributes and
            // ViewIndicator, or the casts below throw ClassCastException.
            T item = (T) (indicator.getViewType() == VIEW_TYPE_SQUARE
                    ? SquareStroke_.build(getContext()) : CircleStroke_.build(getContext()));
            ((ViewAttributes) item).setParams(indicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing goes only between dots: with 3 dots and spacing 8 the left margins are 0, 8
            // and 8, which matches the sum in fillOffsetFor.
            if (i > 0) {
                params.leftMargin = indicator.getSpacing();
            }
            mRow.addView(item, params);
            mItems.add(item);
        }
        // With no pages there is no dot to take a fill from, so mFillView stays null.
        if (!mItems.isEmpty()) {
            // A single fill is taken from the first dot and shared by all pages; only its
            // translation changes.
            mFillView = ((ViewIndicator) mItems.get(0)).getFillView();
            ((ViewAttributes) mFillView).setParams(indicator);
            addView(mFillView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL));
        }
        setPadding(indicator.getLeftPadding(), indicator.getTopPadding(), indicator.getRightPadding(), indicator.getBottomPadding());
        attachToParent(indicator);
        // Each event moves the fill before it is forwarded, and the indicator's callback is looked
        // up on every event rather than captured once.
        mPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, position is the page on the left and offset runs from 0 to 1
                // toward the next page.
                moveFillTo(position, positionOffset);
                ViewPager2.OnPageChangeCallback callback = mIndicator.getOnPageChangeCallback();
                if (callback != null) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Snaps the fill onto the selected dot with no blending.
                moveFillTo(position, 0f);
                ViewPager2.OnPageChangeCallback callback = mIndicator.getOnPageChangeCallback();
                if (callback != null) {
                    callback.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPager2.OnPageChangeCallback callback = mIndicator.getOnPageChangeCallback();
                if (callback != null) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        };
        // Registered before the start index is applied; the start position comes from
        // setSelectedIndex, not from a pager event.
        indicator.getViewPager2().registerOnPageChangeCallback(mPageCallback);
        setSelectedIndex(indicator.getStartIndex());
    }

    /**
     * An index outside the dots leaves the fill's translation as it was.
     */
    private void setSelectedIndex(int index) {
        if (index >= 0 && index < mItems.size()) {
            moveFillTo(index, 0f);
        }
    }

    /**
     * Example: dots 20 wide, spacing 10, dot half width 10, fill half width 6. Then
     * fillOffsetFor(0) is 4 and fillOffsetFor(1) is 34, so position 0 with offset 0.5 gives 4 + 30
     * × 0.5 = 19.
     */
    private void moveFillTo(int position, float offset) {
        if (mFillView == null || position < 0 || position >= mItems.size()) {
            return;
        }
        float from = fillOffsetFor(position);
        // The last page has no next dot, so to equals from and the fill stays on the last dot.
        float to = position + 1 < mItems.size() ? fillOffsetFor(position + 1) : from;
        mFillView.setTranslationX(from + (to - from) * offset);
    }

    /**
     * Left edge of the fill when centred over dot [index]: the dot's left edge plus the difference
     * of the half widths (the stroke dot is wider than the fill by its stroke).
     */
    private float fillOffsetFor(int index) {
        // Adds the width and spacing of every dot before index, so each call walks index dots.
        int left = 0;
        for (int i = 0; i < index; i++) {
            left += ((ViewAttributes) mItems.get(i)).getCalculatedWidth() + mIndicator.getSpacing();
        }
        ViewAttributes item = (ViewAttributes) mItems.get(index);
        return left + item.getHalfBaseWidth() - ((ViewAttributes) mFillView).getHalfBaseWidth();
    }

    /**
     * The view is removed from its current parent first, because addView throws when the child
     * already has a parent.
     */
    private void attachToParent(PagerIndicator indicator) {
        ViewGroup parent = indicator.getParentView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // −1 means no gravity was set, and bottom is used; centring is OR-ed on top of either
        // value.
        int gravity = indicator.getGravity() != -1 ? indicator.getGravity() : Gravity.BOTTOM;
        if (indicator.isCentered()) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        // The layout params type is chosen to match the parent so the gravity takes effect; any
        // other parent gets plain params and the gravity is dropped.
        if (parent instanceof FrameLayout) {
            parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = gravity;
            parent.addView(this, params);
        } else {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void release() {
        if (mIndicator != null && mPageCallback != null) {
            mIndicator.getViewPager2().unregisterOnPageChangeCallback(mPageCallback);
        }
        // The fill is a child of this frame, not of the row, so it is removed separately.
        mRow.removeAllViews();
        mItems.clear();
        if (mFillView != null) {
            removeView(mFillView);
            mFillView = null;
        }
    }
}

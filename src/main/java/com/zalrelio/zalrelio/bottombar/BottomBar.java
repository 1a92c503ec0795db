/*
 * Shows a row of tabs, one per RootModule class, and lets the bar slide off the bottom edge and
 * back. addTab builds a BottomBarItem for each module and keys it by the module's class. A tap on
 * an item goes through select, which asks the OnTabSelectListener for permission, reports a
 * selection or reselection, recolours every item through selectTab and then records the current
 * class. hide and unHide share one translation animator whose listener toggles visibility, and
 * each animation frame copies the bar's translation onto an optional depending view so the two
 * move together.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.root.RootModule;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The layout named here is inflated by the generated BottomBar_ subclass, which also fills
 * mBottomBarItemsLayout, so the tab methods need an instance of that subclass.
 */
@EViewGroup(R.layout.view_bottombar)
public class BottomBar extends LinearLayout {

    public static final String TAG = BottomBar.class.getSimpleName();
    /**
     * Holds one entry per module class; adding a second tab for the same class replaces this entry
     * while the earlier item view stays in the layout.
     */
    private final Map<Class<? extends RootModule>, BottomBarItem> mItems = new HashMap<>();

    @ViewById(R.id.bottom_bar_items)
    protected LinearLayout mBottomBarItemsLayout;

    private Context mContext;
    /**
     * Class of the last tab that passed select; it is null until then, so the first accepted
     * select of any tab reports onTabSelected.
     */
    private Class<? extends RootModule> mCurrentModule;
    private OnTabSelectListener mOnTabSelectListener;
    private ViewPropertyAnimatorCompat mTranslationAnimator;
    private AnimationType mAnimationType;
    /**
     * Bar height in pixels, read once in init; hide moves the bar down by exactly this distance,
     * for example by 112 px when the dimension resolves to 112 px.
     */
    private int mHeightInPx;
    /**
     * Set true by the animator listener from animation start until the animation ends or is
     * cancelled.
     */
    private boolean isAnimating = false;

    public BottomBar(Context context) {
        super(context);
        init(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Builds the shared animator only when none exists and nothing is running; otherwise it
     * cancels the existing one and reuses it. The listener reads the AnimationType of the latest
     * call.
     */
    private void ensureOrCancelAnimator(@NonNull View child, @NonNull final AnimationType type) {
        // Once created the animator is never reset to null, so later calls always take the cancel
        // branch; the visibility rule follows the type stored at the end of this method.
        if (mTranslationAnimator == null && !isAnimating) {
            mTranslationAnimator = ViewCompat.animate(child);
            mTranslationAnimator.setDuration(300);
            mTranslationAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            mTranslationAnimator.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    isAnimating = true;
                    // CONCEAL is the type unHide passes, so the bar is made visible before it
                    // slides back in.
                    if (mAnimationType == AnimationType.CONCEAL) {
                        setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(View view) {
                    // REVEAL is the type hide passes, so the bar becomes GONE after sliding out;
                    // after an unHide it stays VISIBLE.
                    setVisibility(mAnimationType == AnimationType.REVEAL ? GONE : VISIBLE);
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(View view) {
                    isAnimating = false;
                }
            });
        } else if (mTranslationAnimator != null) {
            mTranslationAnimator.cancel();
        }
        mAnimationType = type;
    }

    private void init(Context context) {
        this.mContext = context;
        this.mHeightInPx = getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
    }

    /**
     * Runs on every animation frame so dependingView follows the bar's current offset; a null
     * dependingView is ignored.
     */
    private void moveRelationalToDependingView(View animatedView, View dependingView) {
        if(dependingView != null) {
            float translationY = animatedView.getTranslationY();
            dependingView.setTranslationY(translationY);
        }
    }

    public void addTab(RootModule rootModule) {
        // The index equals the current child count, so the new item is placed after all existing
        // ones.
        addTab(rootModule, mBottomBarItemsLayout.getChildCount());
    }

    public void clearTabs() {
        // Badge configurators are released before the views are dropped, so each item can undo
        // what its configure call did.
        for (BottomBarItem item : mItems.values()) {
            item.onRemove();
        }

        mBottomBarItemsLayout.removeAllViews();
        mBottomBarItemsLayout.invalidate();
        mItems.clear();
    }

    public <T extends RootModule> boolean hasModule(Class<T> clazz) {
        return mItems.containsKey(clazz);
    }

    /**
     * Without animation the bar jumps to its hidden offset and is GONE at once; with animation the
     * listener sets GONE only when the slide ends.
     */
    public void hide(boolean animated, View dependingView) {
        if (animated) {
            ensureOrCancelAnimator(this, AnimationType.REVEAL);
            // Setting translationY starts the shared animator, and replacing the update listener
            // means only the latest dependingView follows the bar.
            mTranslationAnimator
                    .translationY(mHeightInPx)
                    .setUpdateListener(animatedView -> moveRelationalToDependingView(animatedView, dependingView));
        } else {
            setTranslationY(mHeightInPx);
            setVisibility(View.GONE);
        }
    }

    public void reselectBottomBarItem() {
        // Re-applies the selected look to the current tab only, without unselecting others or
        // calling the listener.
        for (Map.Entry entry : mItems.entrySet()) {
            if (entry.getKey().equals(mCurrentModule)) {
                ((BottomBarItem) entry.getValue()).select();
            }
        }
    }

    public <T extends RootModule> void select(Class<T> clazz) {
        final BottomBarItem newTab = mItems.get(clazz);
        // Nothing happens, not even recolouring, when the class has no tab, no listener is set or
        // the listener refuses; with no listener set, a tap does nothing.
        if (newTab != null && mOnTabSelectListener != null && mOnTabSelectListener.shouldSelectItem(newTab.getRootModule())) {
            // This compares against the value from before this call, so the listener still sees
            // the old current class; tapping the current tab a second time reports
            // onTabReselected.
            if (clazz == mCurrentModule) {
                mOnTabSelectListener.onTabReselected(newTab.getRootModule());
            } else {
                mOnTabSelectListener.onTabSelected(newTab.getRootModule());
            }
            selectTab(clazz);
            mCurrentModule = clazz;
        }
    }

    public <T extends RootModule> void selectTab(Class<T> clazz) {
        // Every item is recoloured so that only the one whose key matches clazz looks selected; an
        // unknown clazz leaves all items unselected.
        for (Class<? extends RootModule> tabRootModuleClass : mItems.keySet()) {
            BottomBarItem child = mItems.get(tabRootModuleClass);
            if (child == null) return;
            if (tabRootModuleClass == clazz) {
                child.select();
            } else {
                child.unSelect();
            }
        }
    }

    /**
     * Set a listener that will be invoked when a tab is selected.
     *
     * @param listener The listener to be invoked
     */
    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        mOnTabSelectListener = listener;
    }

    public void unHide(boolean animated, View dependingView) {
        if (animated) {
            // A running hide is cancelled and the bar slides from wherever it stopped back to
            // offset 0.
            ensureOrCancelAnimator(this, AnimationType.CONCEAL);
            mTranslationAnimator
                    .translationY(0)
                    .setUpdateListener(animatedView -> moveRelationalToDependingView(animatedView, dependingView));
        } else {
            setVisibility(View.VISIBLE);
            setTranslationY(0);
        }
    }

    private void addTab(RootModule item, int index) {
        // Built through the generated subclass so its views are inflated and injected before bind
        // uses them.
        BottomBarItem bottomBarItemView = BottomBarItem_.build(mContext);
        bottomBarItemView.bind(item);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
        LayoutParams layoutParams = new LayoutParams(0, height, 1);

        // The click passes the module's runtime class to select, which is the same key stored in
        // mItems below.
        bottomBarItemView.setOnClickListener(view -> select(item.getClass()));

        mBottomBarItemsLayout.addView(bottomBarItemView, index, layoutParams);
        mItems.put(item.getClass(), bottomBarItemView);
    }

    /**
     * Animation type for hide/reveal
     */
    private enum AnimationType {
        CONCEAL, REVEAL
    }
}

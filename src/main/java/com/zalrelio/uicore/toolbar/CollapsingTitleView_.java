/*
 * Subclass of CollapsingTitleView that fills its dimension fields from resources during
 * construction and fires its own view-changed notification once, on the first onFinishInflate.
 * Each constructor runs the super constructor first and then init_, so the superclass constructor
 * still sees those fields at zero. Each build factory pairs a constructor with an explicit
 * onFinishInflate call, since otherwise only layout inflation makes that call.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollapsingTitleView_
    extends CollapsingTitleView
    implements HasViews
{

    /**
     * Set on the first onFinishInflate so the notification fires at most once, even when build()
     * has already called it and the method runs again.
     */
    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public CollapsingTitleView_(Context context) {
        super(context);
        init_();
    }

    public static CollapsingTitleView build(Context context) {
        CollapsingTitleView_ instance = new CollapsingTitleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public CollapsingTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CollapsingTitleView build(Context context, AttributeSet attrs) {
        CollapsingTitleView_ instance = new CollapsingTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public CollapsingTitleView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CollapsingTitleView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CollapsingTitleView_ instance = new CollapsingTitleView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier for the length of init_ and restores the previous one
        // afterwards, so an enclosing view's construction keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        // Offsets truncate to whole pixels, while sizes round and keep any non-zero dimension at
        // least 1 px; for 10.6 px, the offset call gives 10 and the size call gives 11.
        mCollapsingTextLeft = resources_.getDimensionPixelOffset(R.dimen.toolbar_collapsing_title_left);
        mToolbarTitleMargin = resources_.getDimensionPixelOffset(R.dimen.toolbar_title_left);
        mTextSize = resources_.getDimensionPixelSize(R.dimen.toolbar_title_textsize);
        mToolbarHeight = resources_.getDimensionPixelSize(R.dimen.toolbar_height);
        mToolbarTitleHeight = resources_.getDimensionPixelSize(R.dimen.toolbar_title_height);
        mToolbarMargin = resources_.getDimensionPixelSize(R.dimen.collapsing_toolbar_margin);
        mExpandedTextMargin = resources_.getDimensionPixelSize(R.dimen.collapsing_toolbar_expanded_margin);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super.onFinishInflate runs on every call, not only on the first.
        super.onFinishInflate();
    }

}

/*
 * Creates PagerIndicatorView instances in code through the build factories, which call
 * onFinishInflate themselves. The constructors swap the notifier in and out with no listener
 * registered, so notifyViewChanged reaches nothing here. alreadyInflated_ makes that notification
 * run at most once per instance.
 */
package com.zalrelio.uicore.pagerindicator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PagerIndicatorView; it has no layout and nothing injected, so building it only runs
 * the inflation notification once.
 */
@SuppressWarnings("rawtypes")
public final class PagerIndicatorView_
    extends PagerIndicatorView
    implements HasViews
{

    /**
     * Guards against a second onFinishInflate, so the notification runs once per instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PagerIndicatorView_(Context context) {
        super(context);
        init_();
    }

    public PagerIndicatorView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PagerIndicatorView build(Context context) {
        PagerIndicatorView_ instance = new PagerIndicatorView_(context);
        // onFinishInflate is called here by hand because no XML inflation takes place for a view
        // created with new.
        instance.onFinishInflate();
        return instance;
    }

    public static PagerIndicatorView build(Context context, AttributeSet attrs) {
        PagerIndicatorView_ instance = new PagerIndicatorView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The own notifier is swapped in and the previous one restored right away; nothing
        // registers in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings({
        "hiding",
        "TypeParameterHidesVisibleType",
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatch shows up as a ClassCastException where
        // the result is assigned.
        return ((T) findViewById(id));
    }
}

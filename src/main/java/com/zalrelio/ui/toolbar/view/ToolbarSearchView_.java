/*
 * Subclass of ToolbarSearchView that calls the inherited init() after inflation. Every constructor
 * runs init_, which registers this view on its private notifier. onFinishInflate fires that
 * notifier once, so init() runs before super.onFinishInflate(). There is one build method per
 * constructor form, and each calls onFinishInflate directly because views made in code are not
 * inflated.
 */
package com.zalrelio.ui.toolbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a ToolbarSearchView and calls init once its children exist.
 */
public final class ToolbarSearchView_ extends ToolbarSearchView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ToolbarSearchView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The returned instance has already run init(). A bare constructor call leaves that until
     * onFinishInflate.
     */
    public static ToolbarSearchView build(Context context) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ToolbarSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ToolbarSearchView build(Context context, AttributeSet attrs) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ToolbarSearchView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ToolbarSearchView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Later onFinishInflate calls skip straight to the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping notifiers around the registration ties the listener to this instance's notifier
        // rather than to whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached from the notifier that the first onFinishInflate fires.
        init();
    }
}

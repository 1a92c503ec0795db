/*
 * Delays the InfoView's own init until inflation finishes. Each constructor registers the view on
 * a private notifier, and the first onFinishInflate fires that notifier, which calls back into
 * onViewChanged.
 */
package com.zalrelio.uicore.commonview.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of InfoView; once inflated it runs init, which wires the close icon and the elevation.
 */
public final class InfoView_
    extends InfoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps init from running twice when both inflation and a build factory call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoView_(Context context) {
        super(context);
        init_();
    }

    public InfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Instances created in code get the same init as inflated ones, because build calls
     * onFinishInflate itself.
     */
    public static InfoView build(Context context) {
        InfoView_ instance = new InfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static InfoView build(Context context, AttributeSet attrs) {
        InfoView_ instance = new InfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called once per instance, from the first onFinishInflate, before the superclass's own
        // onFinishInflate runs.
        init();
    }

}

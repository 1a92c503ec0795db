/*
 * Sets up a SubMoreView through AndroidAnnotations' OnViewChangedNotifier so its inherited init()
 * runs once the view is built. Each constructor runs init_, which registers this view on a
 * notifier private to the instance. The first onFinishInflate fires that notifier. The notifier
 * calls back onViewChanged, which calls init(). The build factories construct the view and call
 * onFinishInflate at once, so a view made in code goes through the same path as one inflated from
 * XML.
 */
package com.zalrelio.profile.sublegacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubMoreView_ extends SubMoreView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SubMoreView_(Context context) {
        super(context);
        init_();
    }

    public static SubMoreView build(Context context) {
        SubMoreView_ instance = new SubMoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public SubMoreView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SubMoreView build(Context context, AttributeSet attrs) {
        SubMoreView_ instance = new SubMoreView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SubMoreView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static SubMoreView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SubMoreView_ instance = new SubMoreView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The registration goes to whichever notifier is current in static state, so the private
        // notifier is swapped in first and the one that was there before is restored afterwards,
        // which leaves any enclosing inflation untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Only the first onFinishInflate fires the notifier; after that the flag is true, so
        // init() is never repeated, while the superclass call still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }
}

/*
 * Subclass of RightIconView that runs the inherited afterViews() once its children exist. init_
 * registers the view as a listener on its own notifier. The first onFinishInflate, called by XML
 * inflation or by a static build method right after construction, fires that notifier. That calls
 * onViewChanged, and so afterViews(), before the superclass's onFinishInflate.
 */
package com.zalrelio.ui.toolbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a RightIconView and calls afterViews once its children exist.
 */
public final class RightIconView_ extends RightIconView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RightIconView_(Context context) {
        super(context);
        init_();
    }

    public static RightIconView build(Context context) {
        RightIconView_ instance = new RightIconView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public RightIconView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RightIconView build(Context context, AttributeSet attrs) {
        RightIconView_ instance = new RightIconView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public RightIconView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static RightIconView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RightIconView_ instance = new RightIconView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps afterViews() to a single run per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener works on the notifier installed at that moment. This
        // view's notifier is installed for just that call, and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The findViewById result is cast, unchecked, to the type the caller asks for; it is null
        // when the id is absent.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}

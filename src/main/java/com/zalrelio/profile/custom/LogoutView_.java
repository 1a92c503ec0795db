/*
 * Adds the AndroidAnnotations setup to LogoutView. Every constructor runs init_, which registers
 * the view as a listener on its own notifier. The first onFinishInflate notifies it, so
 * LogoutView's init runs once, before the parent's onFinishInflate. The build methods make the
 * view in code and call onFinishInflate themselves, since only XML inflation would call it.
 */
package com.zalrelio.profile.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogoutView_
    extends LogoutView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LogoutView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LogoutView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LogoutView_ view = new LogoutView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to the current notifier, which is this view's own only between the two
        // replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guards the one-time notify; super.onFinishInflate still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static LogoutView build(Context context) {
        LogoutView_ view = new LogoutView_(context);
        view.onFinishInflate();
        return view;
    }

    public LogoutView_(Context context) {
        super(context);
        init_();
    }

    public static LogoutView build(Context context, AttributeSet attrs) {
        LogoutView_ view = new LogoutView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public LogoutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

}

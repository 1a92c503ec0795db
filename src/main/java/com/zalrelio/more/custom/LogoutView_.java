package com.zalrelio.more.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 @generated (written in the shape of the present AndroidAnnotations views)
 **/
public final class LogoutView_
    extends LogoutView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public LogoutView_(Context context) {
        super(context);
        init_();
    }

    public static LogoutView build(Context context) {
        LogoutView_ instance = new LogoutView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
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
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static LogoutView build(Context context, AttributeSet attrs) {
        LogoutView_ instance = new LogoutView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LogoutView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LogoutView build(Context context, AttributeSet attrs, int defStyle) {
        LogoutView_ instance = new LogoutView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public LogoutView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}

package com.zalrelio.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a DotLoadingView and notifies its view-changed listeners once it is inflated.
 */
public final class DotLoadingView_ extends DotLoadingView implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DotLoadingView_(Context context) {
        super(context);
        init_();
    }

    public static DotLoadingView build(Context context) {
        DotLoadingView_ instance = new DotLoadingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public DotLoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DotLoadingView build(Context context, AttributeSet attrs) {
        DotLoadingView_ instance = new DotLoadingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public DotLoadingView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DotLoadingView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DotLoadingView_ instance = new DotLoadingView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}

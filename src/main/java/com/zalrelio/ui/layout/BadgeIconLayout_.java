package com.zalrelio.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a BadgeIconLayout and notifies its view-changed listeners once it is inflated.
 */
public final class BadgeIconLayout_ extends BadgeIconLayout implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BadgeIconLayout_(Context context) {
        super(context);
        init_();
    }

    public static BadgeIconLayout build(Context context) {
        BadgeIconLayout_ instance = new BadgeIconLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    public BadgeIconLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BadgeIconLayout build(Context context, AttributeSet attrs) {
        BadgeIconLayout_ instance = new BadgeIconLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public BadgeIconLayout_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static BadgeIconLayout build(Context context, AttributeSet attrs, int defStyleAttr) {
        BadgeIconLayout_ instance = new BadgeIconLayout_(context, attrs, defStyleAttr);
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

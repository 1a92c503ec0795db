/*
 * Adds a step after inflation to LoyaltyPriceLabelView. init_ registers this view as a listener on
 * its own notifier. The first onFinishInflate fires that notifier, which calls the inherited
 * init() before the superclass's onFinishInflate runs. Views inflated from XML reach
 * onFinishInflate through the layout inflater. The static build methods call it themselves right
 * after construction, so the view they return has already run init().
 */
package com.zalrelio.ui.offerbase.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builds a LoyaltyPriceLabelView and calls afterViews once its children exist.
 */
public final class LoyaltyPriceLabelView_ extends LoyaltyPriceLabelView implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPriceLabelView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPriceLabelView build(Context context) {
        LoyaltyPriceLabelView_ instance = new LoyaltyPriceLabelView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPriceLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPriceLabelView build(Context context, AttributeSet attrs) {
        LoyaltyPriceLabelView_ instance = new LoyaltyPriceLabelView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Blocks a second notification, so init() runs once per instance even if onFinishInflate
        // is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is currently installed. This
        // view's notifier is therefore installed just for that call, and the earlier one is put
        // back afterwards.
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
        init();
    }
}

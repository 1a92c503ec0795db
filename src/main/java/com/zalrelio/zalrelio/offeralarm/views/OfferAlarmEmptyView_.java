/*
 * Creates the empty-state view for the offer alarm list. build serves instances created in code by
 * calling onFinishInflate itself, while XML inflation reaches the same hook through the framework.
 */
package com.zalrelio.zalrelio.offeralarm.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrelio.zalrelio.R;

/**
 * Inflates the empty view's layout once, when the layout that holds it is finished.
 */
public final class OfferAlarmEmptyView_ extends OfferAlarmEmptyView {

    private boolean alreadyInflated_ = false;

    public OfferAlarmEmptyView_(Context context) {
        super(context);
    }

    public OfferAlarmEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferAlarmEmptyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static OfferAlarmEmptyView build(Context context) {
        OfferAlarmEmptyView_ instance = new OfferAlarmEmptyView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from inflating the layout into this view
        // again, for example build's explicit call followed by a later one.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.offer_alarm_empty_view, this);
        }
        super.onFinishInflate();
    }
}

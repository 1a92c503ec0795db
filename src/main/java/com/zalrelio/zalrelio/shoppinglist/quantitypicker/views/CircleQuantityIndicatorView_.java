/*
 * Subclass that fills in the indicator's layout and label. build constructs it and calls
 * onFinishInflate, which inflates circle_indicator_view into the view once and then notifies the
 * listener that init_ registered, whose onViewChanged binds mIndicatorTextView. Only after that
 * does setIndicatorText have a label to write to.
 */
package com.zalrelio.zalrelio.shoppinglist.quantitypicker.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleQuantityIndicatorView_ extends CircleQuantityIndicatorView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Limits inflation to one pass if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    public CircleQuantityIndicatorView_(Context context) {
        super(context);
        init_();
    }

    public static CircleQuantityIndicatorView build(Context context) {
        CircleQuantityIndicatorView_ instance = new CircleQuantityIndicatorView_(context);
        // The constructor alone does not inflate, so build triggers inflation to return a view
        // whose label is already bound.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's own notifier is
        // swapped in just for the call and the previous one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.circle_indicator_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked" })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until this runs, mIndicatorTextView is null and setIndicatorText would fail.
        mIndicatorTextView = hasViews.internalFindViewById(R.id.indicator_text);
    }

}

/*
 * Subclass of CircleColorIndicatorView that attaches the circle_indicator_view layout as its
 * children the first time onFinishInflate runs, and offers build as a factory that constructs and
 * finishes inflation in one call.
 */
package com.zalrelio.zalrelio.shoppinglist.colorpicker.views;

import android.content.Context;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleColorIndicatorView_
        extends CircleColorIndicatorView
        implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CircleColorIndicatorView_(Context context) {
        super(context);
        init_();
    }

    public static CircleColorIndicatorView build(Context context) {
        CircleColorIndicatorView_ instance = new CircleColorIndicatorView_(context);
        // Calling onFinishInflate here is what inflates the layout for instances made in code,
        // since no layout inflater will call it for them.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Nothing is registered while this view's notifier is current, so the previous notifier is
        // put back at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice when both build and the framework
        // call this method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.circle_indicator_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}

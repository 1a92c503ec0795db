/*
 * Defers LoyaltyPriceLabelView's init until the view has finished inflating. The constructors
 * register the view as a listener on its own notifier. onFinishInflate fires that notifier once,
 * which calls onViewChanged and so init. The build factories call onFinishInflate directly, so
 * views made in code run init too.
 */
package com.zalrelio.ui.offerbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPriceLabelView_
    extends LoyaltyPriceLabelView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPriceLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPriceLabelView build(Context context, AttributeSet attrs) {
        LoyaltyPriceLabelView_ view = new LoyaltyPriceLabelView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps init from running more than once, even if onFinishInflate is called
        // again. The parent's onFinishInflate still runs each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
            onViewChangedNotifier_);
        // Registration goes to the notifier that is current, so it must happen between the two
        // replaceNotifier calls to bind this view to its own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public LoyaltyPriceLabelView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPriceLabelView build(Context context) {
        LoyaltyPriceLabelView_ view = new LoyaltyPriceLabelView_(context);
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Because this is reached from onFinishInflate, init sees the view's children when it was
        // inflated from XML.
        init();
    }
}

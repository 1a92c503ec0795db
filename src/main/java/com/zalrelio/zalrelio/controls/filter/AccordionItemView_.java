/*
 * Subclass that inflates the accordion row layout into the view and assigns mTitle and mIcon from
 * it so AccordionItemView can use them. The constructor registers this object as view-changed
 * listener on its own notifier; build then calls onFinishInflate, which inflates once and
 * notifies, filling the fields before the view is returned.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccordionItemView_
    extends AccordionItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AccordionItemView_(Context context) {
        super(context);
        init_();
    }

    public static AccordionItemView build(Context context) {
        AccordionItemView_ instance = new AccordionItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swapping in this instance's notifier during registration and restoring the previous one
        // attaches the listener to this instance only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to one pass even when onFinishInflate runs more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.accordion_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        mTitle = hasViews.internalFindViewById(R.id.accordion_item_title);
        mIcon = hasViews.internalFindViewById(R.id.accordion_item_icon);
    }

}

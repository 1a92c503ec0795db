/*
 * Hooks OpenLinkTextView into the view notifier framework: the constructor runs init_, and
 * onFinishInflate sends one view-changed notification before the parent handles inflation. build
 * creates an instance in code and calls onFinishInflate itself, because such a view never goes
 * through XML inflation.
 */
package com.zalrelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenLinkTextView_ extends OpenLinkTextView implements HasViews {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OpenLinkTextView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    public static OpenLinkTextView build(Context context, AttributeSet attributeSet) {
        OpenLinkTextView_ openLinkTextView_ = new OpenLinkTextView_(context, attributeSet);
        openLinkTextView_.onFinishInflate();
        return openLinkTextView_;
    }

    private void init_() {
        // The inner call installs this view's notifier and returns the previous one, which the
        // outer call restores at once.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Keeps notifyViewChanged to a single call even if onFinishInflate runs again.
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}

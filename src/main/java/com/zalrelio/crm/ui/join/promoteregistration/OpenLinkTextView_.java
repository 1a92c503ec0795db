/*
 * Subclass of OpenLinkTextView that adds a per-view notifier, fired only on the first
 * onFinishInflate. build constructs the view from a context and attributes and calls
 * onFinishInflate itself, since code-made views skip XML inflation.
 */
package com.zalrelio.crm.ui.join.promoteregistration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenLinkTextView_ extends OpenLinkTextView implements HasViews {

    /**
     * Keeps the notifier from firing again when onFinishInflate is called a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OpenLinkTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OpenLinkTextView build(Context context, AttributeSet attrs) {
        OpenLinkTextView_ instance = new OpenLinkTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The previous notifier is restored at once, so no listener is registered here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            // The flag is set before notifying, so a nested call cannot notify twice. The
            // superclass call below runs every time.
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}

/*
 * Each instance registers itself with its own view-changed notifier when it is constructed. The
 * first onFinishInflate then fires that notifier once and calls the superclass. build() calls
 * onFinishInflate itself, so a view made in code still gets that one notification. onViewChanged
 * is empty here, so the notification only marks the view as inflated.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.views;

import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of ContactOpenHoursView: the view inflates its binding in its constructor; build() makes one.
 */
public final class ContactOpenHoursView_
    extends ContactOpenHoursView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before the notifier fires, so any later onFinishInflate call skips the notification.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ContactOpenHoursView_(Context context) {
        super(context);
        init_();
    }

    public static ContactOpenHoursView build(Context context) {
        ContactOpenHoursView_ instance = new ContactOpenHoursView_(context);
        // Nothing inflates a view made in code, so build() triggers the callback directly.
        instance.onFinishInflate();
        return instance;
    }


    private void init_() {
        // Makes this view's notifier the current static one so the registration below lands on it.
        // The previous notifier is then restored so an enclosing view being built keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The view inflates its own binding in its @AfterViews method, so nothing is inflated here.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
    }

}

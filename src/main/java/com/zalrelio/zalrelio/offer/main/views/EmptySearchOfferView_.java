/*
 * Adds the AndroidAnnotations view hooks to EmptySearchOfferView. Each constructor registers this
 * instance as the listener of its own OnViewChangedNotifier. The first onFinishInflate fires that
 * notifier, so onViewChanged calls afterViews once per instance. The static build overloads
 * construct an instance and then call onFinishInflate, so a view made in code reaches the same
 * state as one inflated from XML. No layout is inflated here.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * UI class for no results view
 */
public final class EmptySearchOfferView_
    extends EmptySearchOfferView
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, and init_ registers only this object with it, so
     * notifyViewChanged reaches this view alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptySearchOfferView_(Context context) {
        super(context);
        init_();
    }

    public static EmptySearchOfferView build(Context context) {
        EmptySearchOfferView_ instance = new EmptySearchOfferView_(context);

        // A view constructed in code is not inflated from XML, so onFinishInflate is called by
        // hand here to trigger afterViews before the instance is returned.
        instance.onFinishInflate();
        return instance;
    }

    public static EmptySearchOfferView build(Context context, AttributeSet attrs) {
        EmptySearchOfferView_ instance = new EmptySearchOfferView_(context,
                                                                   attrs);

        instance.onFinishInflate();
        return instance;
    }

    public EmptySearchOfferView_(Context context, AttributeSet attrs) {
        super(context,
              attrs);
        init_();
    }

    public static EmptySearchOfferView build(Context context,
                                             AttributeSet attrs,
                                             int defStyleAttr)
    {
        EmptySearchOfferView_ instance = new EmptySearchOfferView_(context,
                                                                   attrs,
                                                                   defStyleAttr);

        instance.onFinishInflate();
        return instance;
    }

    public EmptySearchOfferView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,
              attrs,
              defStyleAttr);
        init_();
    }

    /**
     * Guards against a second notification when onFinishInflate runs more than once, for example
     * once from build and once more from a later caller.
     */
    private boolean alreadyInflated_ = false;

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in just for the call and the previous one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every invocation, outside the guard, so the superclass callback still runs
        // even when the notification is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}

/*
 * Each of the three constructors calls init_. init_ sets the country config DAO and registers the
 * view with its private notifier. Each build overload pairs a constructor with an onFinishInflate
 * call. Only the first onFinishInflate on an instance notifies, and it runs init() through
 * onViewChanged. The DAO is set during construction, so it is already in place whenever init()
 * runs.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrelio.dao.CountryConfigDao_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of ContactView: its country config bean is set when it is built and init() runs once it is inflated.
 */
public final class ContactView_
    extends ContactView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the notification so that at most one init() call comes from onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ContactView_(Context context) {
        super(context);
        init_();
    }

    public static ContactView build(Context context) {
        ContactView_ instance = new ContactView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ContactView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ContactView build(Context context, AttributeSet attrs) {
        ContactView_ instance = new ContactView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ContactView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ContactView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ContactView_ instance = new ContactView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }


    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The DAO comes from CountryConfigDao_.getInstance_ on this view's context. It must be set
        // before registration and inflation because init() may use it.
        setCountryConfigDao(CountryConfigDao_.getInstance_(getContext()));
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the caller's notifier so registrations from an enclosing view being built are
        // not redirected here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The view inflates its own binding in its @AfterViews method, so nothing is inflated here.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The flag is set before notifying, so a listener that calls onFinishInflate again
            // does not trigger a second init().
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // Reached only from the first onFinishInflate, after all beans from init_ are set.
        init();
    }

}

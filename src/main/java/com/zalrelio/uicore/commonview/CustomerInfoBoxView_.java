/*
 * Builds a CustomerInfoBoxView with its clipboard manager and analytics controller injected during
 * construction, then fires the view-changed notification once when inflation finishes. Every
 * constructor ends in init_, so both fields are set before any caller sees the view. The build
 * methods are for code that creates the view directly. They call onFinishInflate themselves, which
 * inflating from a layout would otherwise do. The view's own notifier is current only while
 * injection runs, and onFinishInflate fires it before the base class handles that call.
 */
package com.zalrelio.uicore.commonview;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerInfoBoxView_
        extends CustomerInfoBoxView
        implements HasViews {

    /**
     * Guards the notification so that a second onFinishInflate, for example one from build and
     * another from inflation, does not fire it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomerInfoBoxView_(Context context) {
        super(context);
        init_();
    }

    public CustomerInfoBoxView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomerInfoBoxView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CustomerInfoBoxView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CustomerInfoBoxView build(Context context) {
        CustomerInfoBoxView_ instance = new CustomerInfoBoxView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomerInfoBoxView build(Context context, AttributeSet attrs) {
        CustomerInfoBoxView_ instance = new CustomerInfoBoxView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomerInfoBoxView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomerInfoBoxView_ instance = new CustomerInfoBoxView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomerInfoBoxView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CustomerInfoBoxView_ instance = new CustomerInfoBoxView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Swapping this view's notifier in and then restoring the earlier one ties anything registered
     * during injection to this view rather than to whichever notifier was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        clipboardManager = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE));
        analyticsEventController = AnalyticsEventController_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings({
            "hiding",
            "TypeParameterHidesVisibleType",
            "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}

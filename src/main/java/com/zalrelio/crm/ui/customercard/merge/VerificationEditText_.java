/*
 * Extends VerificationEditText with AndroidAnnotations view-change notification. Each constructor
 * calls init_. The static build methods construct the view and call onFinishInflate immediately,
 * so a view made in code passes through the same finishing step as an inflated one.
 * onFinishInflate notifies this view's notifier once, then runs the superclass logic.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerificationEditText_ extends VerificationEditText implements HasViews {
    /**
     * Set on the first onFinishInflate so later calls skip the notification but still reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VerificationEditText_(Context context) {
        super(context);
        init_();
    }

    public static VerificationEditText build(Context context) {
        VerificationEditText_ editText = new VerificationEditText_(context);
        editText.onFinishInflate();
        return editText;
    }

    public static VerificationEditText build(Context context, AttributeSet attrs) {
        VerificationEditText_ editText = new VerificationEditText_(context, attrs);
        editText.onFinishInflate();
        return editText;
    }

    public VerificationEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VerificationEditText build(Context context, AttributeSet attrs, int defStyleAttr) {
        VerificationEditText_ editText = new VerificationEditText_(context, attrs, defStyleAttr);
        editText.onFinishInflate();
        return editText;
    }

    public VerificationEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // The previous notifier is put back at once, so the shared current notifier is unchanged
        // after construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }
}

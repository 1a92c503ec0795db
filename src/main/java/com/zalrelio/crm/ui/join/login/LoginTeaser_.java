/*
 * Subclass of LoginTeaser that adds a per-view notifier, fired only on the first onFinishInflate.
 * The build factories construct the view and call onFinishInflate themselves, because views made
 * in code never get that call from an inflater.
 */
package com.zalrelio.crm.ui.join.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginTeaser_ extends LoginTeaser implements HasViews {

    /**
     * Keeps the notifier from firing twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoginTeaser_(Context context) {
        super(context);
        init_();
    }

    public static LoginTeaser build(Context context) {
        LoginTeaser_ instance = new LoginTeaser_(context);
        // Views made in code skip XML inflation, so finish-inflate handling is triggered here by
        // hand.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The previous notifier is restored right away, so nothing is registered on this view's
        // notifier in between.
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
            // The flag is set before notifying, so a nested onFinishInflate cannot notify again.
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs on every invocation, not only the first.
        super.onFinishInflate();
    }

    public static LoginTeaser build(Context context, AttributeSet attrs) {
        LoginTeaser_ instance = new LoginTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoginTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoginTeaser build(Context context, AttributeSet attrs, int defStyle) {
        LoginTeaser_ instance = new LoginTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public LoginTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }
}

/*
 * Sets up the checkout step view once its layout is ready. Each constructor registers the view as
 * a listener on its own notifier. The first onFinishInflate fires that notifier, whose callback
 * runs the parent's init(). Views built in code go through the static build methods, which call
 * onFinishInflate themselves because no XML inflation will.
 */
package com.zalrelio.mss.ui.checkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSCheckoutStepView_
    extends MSSCheckoutStepView
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this view; its only listener is the view itself, added in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against running init() twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    public MSSCheckoutStepView_(Context context) {
        super(context);
        init_();
    }

    public MSSCheckoutStepView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MSSCheckoutStepView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MSSCheckoutStepView build(Context context) {
        MSSCheckoutStepView_ instance = new MSSCheckoutStepView_(context);
        // Code-created views are not inflated from XML, so this explicit call is what triggers
        // init().
        instance.onFinishInflate();
        return instance;
    }

    public static MSSCheckoutStepView build(Context context, AttributeSet attrs) {
        MSSCheckoutStepView_ instance = new MSSCheckoutStepView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MSSCheckoutStepView build(Context context, AttributeSet attrs, int defStyle) {
        MSSCheckoutStepView_ instance = new MSSCheckoutStepView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier current just long enough to register on it, then restores the
        // previous notifier so the caller's registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Only the first call notifies; for example, a build() call followed by another
        // onFinishInflate runs init() once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree; there is no stored root to be null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached only through the notifier, so init() runs after inflation has finished.
        init();
    }

}

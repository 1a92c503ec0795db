/*
 * Extends PaybackBadgeProductDetails so that each constructor injects a PaybackBadgeMapper bound
 * to the view's context and then runs the superclass init hook. init_ does this while this
 * instance's notifier is the current static one, and restores the previous notifier afterwards, so
 * anything registering during init attaches here. onFinishInflate notifies that notifier on its
 * first call only. This class itself registers no listener. The build factories construct the view
 * and call onFinishInflate, so instances made in code go through the same step.
 */
package com.zalrelio.ui.offerbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.offerbase.valuemappers.PaybackBadgeMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaybackBadgeProductDetails_
    extends PaybackBadgeProductDetails
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaybackBadgeProductDetails_(Context context) {
        super(context);
        init_();
    }

    public static PaybackBadgeProductDetails build(Context context) {
        PaybackBadgeProductDetails_ instance = new PaybackBadgeProductDetails_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The mapper gets a null root fragment, so only the context reaches it.
        paybackBadgeMapper = PaybackBadgeMapper_.getInstance_(getContext(), null);
        // init runs after the mapper is assigned, so it can use paybackBadgeMapper, and while this
        // view's notifier is still current.
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate from notifying again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static PaybackBadgeProductDetails build(Context context, AttributeSet attrs) {
        PaybackBadgeProductDetails_ instance = new PaybackBadgeProductDetails_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PaybackBadgeProductDetails_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PaybackBadgeProductDetails build(Context context, AttributeSet attrs, int defStyle) {
        PaybackBadgeProductDetails_ instance = new PaybackBadgeProductDetails_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public PaybackBadgeProductDetails_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}

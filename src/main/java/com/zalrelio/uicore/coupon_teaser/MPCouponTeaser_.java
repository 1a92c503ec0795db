/*
 * Adds HasViews lookup and a one-time view-changed notification to MPCouponTeaser. The public
 * constructors run init_, which briefly installs this instance's notifier and puts the previous
 * one back. The static build methods construct an instance and call onFinishInflate themselves.
 * The first onFinishInflate fires onViewChangedNotifier_, every call reaches the superclass, and
 * no layout is inflated in this class.
 */
package com.zalrelio.uicore.coupon_teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPCouponTeaser_
    extends MPCouponTeaser
    implements HasViews
{

    /**
     * Turns repeat onFinishInflate calls into plain superclass calls, with no second notification.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MPCouponTeaser_(Context context) {
        super(context);
        init_();
    }

    /**
     * Meant for views made in code: it returns the declared MPCouponTeaser type, and the instance
     * has already passed through onFinishInflate.
     */
    public static MPCouponTeaser build(Context context) {
        MPCouponTeaser_ instance = new MPCouponTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    public MPCouponTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MPCouponTeaser build(Context context, AttributeSet attrs) {
        MPCouponTeaser_ instance = new MPCouponTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MPCouponTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MPCouponTeaser build(Context context, AttributeSet attrs, int defStyle) {
        MPCouponTeaser_ instance = new MPCouponTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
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

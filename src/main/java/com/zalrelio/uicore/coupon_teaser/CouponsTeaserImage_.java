/*
 * Adds HasViews lookup and a once-only view-changed notification to CouponsTeaserImage. Each
 * constructor runs init_, and each build method constructs an instance and then calls
 * onFinishInflate itself, because no inflater does so for code construction. No layout is inflated
 * here. init_ makes this instance's notifier current and restores the previous one with no step in
 * between.
 */
package com.zalrelio.uicore.coupon_teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponsTeaserImage_
    extends CouponsTeaserImage
    implements HasViews
{

    /**
     * Limits the notification in onFinishInflate to the first call, while the superclass call
     * still runs every time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CouponsTeaserImage_(Context context) {
        super(context);
        init_();
    }

    public static CouponsTeaserImage build(Context context) {
        CouponsTeaserImage_ instance = new CouponsTeaserImage_(context);
        instance.onFinishInflate();
        return instance;
    }

    public CouponsTeaserImage_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CouponsTeaserImage build(Context context, AttributeSet attrs) {
        CouponsTeaserImage_ instance = new CouponsTeaserImage_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public CouponsTeaserImage_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CouponsTeaserImage build(Context context, AttributeSet attrs, int defStyle) {
        CouponsTeaserImage_ instance = new CouponsTeaserImage_(context, attrs, defStyle);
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
        // The cast to T is unchecked, so a wrong type shows up as ClassCastException where the
        // caller assigns the result. A missing id gives null.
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

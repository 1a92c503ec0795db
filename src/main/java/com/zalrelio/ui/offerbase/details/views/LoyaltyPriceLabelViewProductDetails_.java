/*
 * Assigns LoyaltyPriceLabelViewProductDetails's priceValueMapper field and runs its init during
 * construction. Each of the three constructors mirrors a parent constructor and then calls init_.
 * Each build factory also calls onFinishInflate, which fires this view's notifier once, so views
 * made in code and views inflated from XML end in the same state.
 */
package com.zalrelio.ui.offerbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.offerbase.valuemappers.LoyaltyPriceLabelValueMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPriceLabelViewProductDetails_ extends LoyaltyPriceLabelViewProductDetails implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPriceLabelViewProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LoyaltyPriceLabelViewProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyPriceLabelViewProductDetails_ view = new LoyaltyPriceLabelViewProductDetails_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the notification to the first onFinishInflate call, while the parent's
        // onFinishInflate runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // While this view's notifier is current, registrations made by the mapper lookup or by
        // init attach to this view. The caller's notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        priceValueMapper = LoyaltyPriceLabelValueMapper_.getInstance_(getContext(), null);
        // init runs inside the constructor, after priceValueMapper is assigned so it can use it.
        // When the view is inflated from XML, this happens before its child views are added.
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public LoyaltyPriceLabelViewProductDetails_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPriceLabelViewProductDetails build(Context context) {
        LoyaltyPriceLabelViewProductDetails_ view = new LoyaltyPriceLabelViewProductDetails_(context);
        view.onFinishInflate();
        return view;
    }

    public LoyaltyPriceLabelViewProductDetails_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPriceLabelViewProductDetails build(Context context, AttributeSet attrs) {
        LoyaltyPriceLabelViewProductDetails_ view = new LoyaltyPriceLabelViewProductDetails_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}

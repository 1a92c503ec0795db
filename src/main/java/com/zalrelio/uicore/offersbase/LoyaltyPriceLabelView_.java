/*
 * Adds layout inflation and view lookup to LoyaltyPriceLabelView through AndroidAnnotations'
 * notifier mechanism. Each constructor calls init_ to register this instance as a listener on its
 * own notifier. The first onFinishInflate inflates loyalty_price_label_view into this view and
 * notifies, which runs onViewChanged to fill the five TextView fields. The build factories call
 * onFinishInflate themselves, so instances made in code are ready for bind when returned.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPriceLabelView_
    extends LoyaltyPriceLabelView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflation when onFinishInflate runs more than once, for example after build
     * has already called it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPriceLabelView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPriceLabelView build(Context context) {
        LoyaltyPriceLabelView_ instance = new LoyaltyPriceLabelView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier current just long enough for
        // registerOnViewChangedListener to attach to it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.loyalty_price_label_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook still runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Until this runs the fields are null, so calling bind before the first onFinishInflate
        // throws.
        mTextLabel = (TextView) hasViews.internalFindViewById(R.id.text_label);
        mTextOldPrice = (TextView) hasViews.internalFindViewById(R.id.text_oldprice);
        mTextOldPriceEur = (TextView) hasViews.internalFindViewById(R.id.text_oldprice_eur);
        mTextDiscount = (TextView) hasViews.internalFindViewById(R.id.text_discount);
        mTextPrice = (TextView) hasViews.internalFindViewById(R.id.text_price);
    }

    public static LoyaltyPriceLabelView build(Context context, AttributeSet attrs) {
        LoyaltyPriceLabelView_ instance = new LoyaltyPriceLabelView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPriceLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPriceLabelView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyPriceLabelView_ instance = new LoyaltyPriceLabelView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPriceLabelView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}

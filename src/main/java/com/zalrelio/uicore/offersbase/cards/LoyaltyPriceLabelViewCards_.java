/*
 * Wraps LoyaltyPriceLabelViewCards so each new view gets its own price mapper before its init()
 * runs, then sends one view-changed notification once inflation finishes. Every constructor ends
 * in init_(). Every static build() constructs through the matching constructor and then calls
 * onFinishInflate() itself, because a layout does not inflate a view that was created in code. The
 * per-instance notifier and the alreadyInflated_ flag are the state shared between the set-up step
 * and the inflation step.
 */
package com.zalrelio.uicore.offersbase.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPriceLabelViewCards_
    extends LoyaltyPriceLabelViewCards
    implements HasViews
{

    /**
     * Set on the first onFinishInflate(), so a later call, such as one from layout inflation after
     * build(), does not notify listeners twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPriceLabelViewCards_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards build(Context context, AttributeSet attrs, int defStyleAttr) {
        com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_ instance = new com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This instance's notifier becomes the current one while init() runs, so whatever init()
        // registers attaches here. The displaced notifier is put back afterwards so an outer view
        // still under construction gets its own again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigned before init() so init() can use it; getInstance_ returns a new mapper on each
        // call, so views never share one.
        priceValueMapper = LoyaltyPriceLabelValueMapper_.getInstance_(this.getContext(), null);
        init();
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

    public static com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards build(Context context) {
        com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_ instance = new com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_(context);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPriceLabelViewCards_(Context context) {
        super(context);
        init_();
    }

    public static com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards build(Context context, AttributeSet attrs) {
        com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_ instance = new com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPriceLabelViewCards_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}

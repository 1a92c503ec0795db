/*
 * Subclass of LoyaltyAddCardTileView that sends one view-changed notification the first time
 * inflation finishes. Each constructor runs init_, which swaps in this view's notifier and
 * restores the previous one with nothing in between. The static build methods construct an
 * instance and call onFinishInflate themselves, so views built in code take the same path as
 * inflated ones.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
        "all",
        "MethodMayBeStatic",
        "LocalVariableHidesMemberVariable",
        "RedundantSuppression",
        "CommentedOutCode"
})
public final class LoyaltyAddCardTileView_ extends LoyaltyAddCardTileView implements HasViews {

    // Guards the notification so repeated onFinishInflate calls fire it at most once.
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyAddCardTileView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyAddCardTileView build(Context context) {
        LoyaltyAddCardTileView_ instance = new LoyaltyAddCardTileView_(context);
        // A view built in code is not finished by an inflater, so build must call onFinishInflate
        // itself.
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyAddCardTileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyAddCardTileView build(Context context, AttributeSet attrs) {
        LoyaltyAddCardTileView_ instance = new LoyaltyAddCardTileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyAddCardTileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LoyaltyAddCardTileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyAddCardTileView_ instance = new LoyaltyAddCardTileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Listeners hear about the views before the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}

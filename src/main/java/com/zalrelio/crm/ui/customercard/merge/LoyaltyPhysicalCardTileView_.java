/*
 * Subclass of LoyaltyPhysicalCardTileView that assigns its loyalty information manager and image
 * loader and sends one view-changed notification on first inflation. Every constructor runs init_
 * only after super(...) returns, so the parent constructor cannot use either field. init_ does
 * these lookups while this view's notifier is installed and then restores the previous one. The
 * build factories call onFinishInflate directly, so code-built tiles notify just like inflated
 * ones.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
        "all",
        "MethodMayBeStatic",
        "LocalVariableHidesMemberVariable",
        "RedundantSuppression",
        "CommentedOutCode"
})
public final class LoyaltyPhysicalCardTileView_ extends LoyaltyPhysicalCardTileView implements HasViews {

    // Set on the first onFinishInflate so later calls skip the notification.
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPhysicalCardTileView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPhysicalCardTileView build(Context context) {
        LoyaltyPhysicalCardTileView_ instance = new LoyaltyPhysicalCardTileView_(context);
        // The factory finishes inflation itself because building in code bypasses the inflater.
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPhysicalCardTileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPhysicalCardTileView build(Context context, AttributeSet attrs) {
        LoyaltyPhysicalCardTileView_ instance = new LoyaltyPhysicalCardTileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPhysicalCardTileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LoyaltyPhysicalCardTileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyPhysicalCardTileView_ instance = new LoyaltyPhysicalCardTileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The context from the parent constructor provides both lookups.
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getContext());
        imageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Notification precedes super.onFinishInflate, so listeners act first.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast leaves a type mismatch to fail where the caller uses the result.
        return (T) findViewById(id);
    }

}

/*
 * Subclass of LoyaltyDigitalCardTileView that supplies its loyalty information manager and image
 * loader and sends one view-changed notification on first inflation. Each constructor calls init_
 * after the parent constructor returns, so both fields are still unset while the parent
 * constructor runs. init_ assigns them while this view's notifier is current. The static build
 * methods also call onFinishInflate so code-built instances match inflated ones.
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
public final class LoyaltyDigitalCardTileView_ extends LoyaltyDigitalCardTileView implements HasViews {

    // Ensures notifyViewChanged fires once even if onFinishInflate runs again.
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyDigitalCardTileView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyDigitalCardTileView build(Context context) {
        LoyaltyDigitalCardTileView_ instance = new LoyaltyDigitalCardTileView_(context);
        // Needed because no inflater calls onFinishInflate for an instance built in code.
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyDigitalCardTileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyDigitalCardTileView build(Context context, AttributeSet attrs) {
        LoyaltyDigitalCardTileView_ instance = new LoyaltyDigitalCardTileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyDigitalCardTileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static LoyaltyDigitalCardTileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyDigitalCardTileView_ instance = new LoyaltyDigitalCardTileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // getContext() is available here because the parent constructor has already stored the
        // context.
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getContext());
        imageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Listeners are notified before the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type must match the found view.
        return (T) findViewById(id);
    }

}

/*
 * Concrete tile wired by AndroidAnnotations. Its constructors obtain the LoyaltyInformationManager
 * and ImageLoader beans, and onFinishInflate inflates the tile layout into the view and then looks
 * up the three child views. Callers get instances either from the build methods, which call
 * onFinishInflate directly, or from layout inflation, where the framework calls it after the
 * constructor. Until then, the parent's view fields remain null.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPysicalCardTileView_
    extends LoyaltyPysicalCardTileView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate runs twice, for example once from build and
     * once more from another caller.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyPysicalCardTileView_(Context context) {
        super(context);
        init_();
    }

    public static LoyaltyPysicalCardTileView build(Context context) {
        LoyaltyPysicalCardTileView_ instance = new LoyaltyPysicalCardTileView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier current while init_ runs, so registerOnViewChangedListener
        // attaches this view to its own notifier; the notifier that was active before is restored
        // at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLoyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getContext());
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the tile layout with this view as parent, then notifies onViewChanged so
            // the child views can be looked up.
            FrameLayout.inflate(getContext(), R.layout.loyalty_customer_physical_card_tile, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is found by id in the inflated layout; an id absent from the layout leaves
        // its field null.
        mConstraintLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.layout_physical_image));
        mTrashTxt = ((TextView) hasViews.internalFindViewById(R.id.trash_txt));
        mCardNumberText = ((TextView) hasViews.internalFindViewById(R.id.card_number_txt));
    }

    public static LoyaltyPysicalCardTileView build(Context context, AttributeSet attrs) {
        LoyaltyPysicalCardTileView_ instance = new LoyaltyPysicalCardTileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPysicalCardTileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LoyaltyPysicalCardTileView build(Context context, AttributeSet attrs, int defStyle) {
        LoyaltyPysicalCardTileView_ instance = new LoyaltyPysicalCardTileView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public LoyaltyPysicalCardTileView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}

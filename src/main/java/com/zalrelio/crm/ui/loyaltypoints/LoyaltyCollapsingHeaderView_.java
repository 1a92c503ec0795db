/*
 * Wires the header view's dependencies and child views. Each constructor runs init_, which reads
 * the collapsing height, obtains the managers, image loader and view manager, and registers this
 * view with its own change notifier. onFinishInflate inflates the layout into this view once, then
 * the notifier calls onViewChanged. That method looks up the image and the card by id and runs
 * afterViews. The build factories create an instance and call onFinishInflate themselves for use
 * outside XML inflation.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyCollapsingHeaderView_ extends LoyaltyCollapsingHeaderView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoyaltyCollapsingHeaderView_(Context context) {
        super(context);
        init_();
    }

    public LoyaltyCollapsingHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LoyaltyCollapsingHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registerOnViewChangedListener call below
        // attaches to it. The previous notifier is restored afterwards so other views under
        // construction keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mCollapsingViewHeight = resources_.getDimensionPixelSize(R.dimen.loyalty_home_collapsing_height);
        mLoyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getContext());
        mLoyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getContext(), null);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        mViewManager = ViewManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LoyaltyCollapsingHeaderView build(Context context) {
        LoyaltyCollapsingHeaderView_ instance = new LoyaltyCollapsingHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LoyaltyCollapsingHeaderView build(Context context, AttributeSet attrs) {
        LoyaltyCollapsingHeaderView_ instance = new LoyaltyCollapsingHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LoyaltyCollapsingHeaderView build(Context context, AttributeSet attrs, int defStyleAttr) {
        LoyaltyCollapsingHeaderView_ instance = new LoyaltyCollapsingHeaderView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to one pass even if onFinishInflate runs again; a second pass
        // would add the layout's children to this view a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.loyalty_collapsing_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups must come before afterViews, which dereferences these two fields.
        mCollapsingImage = ((ImageView) hasViews.internalFindViewById(R.id.collapsing_image_view));
        mLoyaltyPointCardView = ((LoyaltyHeaderCardView) hasViews.internalFindViewById(R.id.loyalty_point_card_view));
        afterViews();
    }

}

/*
 * Concrete CategoryProductCardItemView wired by AndroidAnnotations. Each constructor fetches the
 * shopping item proxy, the shopping list handler and the image loader. onFinishInflate inflates
 * category_product_item_view into the card, looks up all child views and then runs init for the
 * card styling. The build methods construct the card and call onFinishInflate themselves, so the
 * card they return is ready for bind; when the card is inflated from XML, the framework's
 * onFinishInflate call does the same. alreadyInflated_ keeps a repeated call from inflating the
 * layout a second time.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.offersbase.AddToShoppingListHandler_;
import com.zalrelio.uicore.offersbase.LoyaltyPriceLabelView;
import com.zalrelio.uicore.offersbase.PaybackBadge;
import com.zalrelio.uicore.offersbase.PriceLabelView;
import com.zalrelio.uicore.offersbase.ProductLabelViewLegacy;
import com.zalrelio.uicore.offersbase.ShoppingListAddButton;
import com.zalrelio.uicore.util.ImageLoader_;

import base.app.business.shoppinglist.proxy.ShoppingItemProxy_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryProductCardItemView_
    extends CategoryProductCardItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CategoryProductCardItemView_(Context context) {
        super(context);
        init_();
    }

    public static CategoryProductCardItemView build(Context context) {
        CategoryProductCardItemView_ instance = new CategoryProductCardItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier current so that registering attaches this card to it, then
        // restores whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mShoppingItemProxy = ShoppingItemProxy_.getInstance_(getContext());
        // The handler and the image loader both receive null as their root fragment.
        mAddToShoppingListHandler = AddToShoppingListHandler_.getInstance_(getContext(), null);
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
            // The static inflate attaches the layout's children directly to this card as their
            // parent.
            FrameLayout.inflate(getContext(), R.layout.category_product_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super.onFinishInflate runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mImageArticle = ((ImageView) hasViews.internalFindViewById(R.id.image_article));
        mPaybackBadge = ((PaybackBadge) hasViews.internalFindViewById(R.id.payback_badge));
        mOfferLabelView = ((ProductLabelViewLegacy) hasViews.internalFindViewById(R.id.label_view));
        mTextTitle = ((TextView) hasViews.internalFindViewById(R.id.text_title));
        mTextUnit = ((TextView) hasViews.internalFindViewById(R.id.text_unit));
        mTextBasePrice = ((TextView) hasViews.internalFindViewById(R.id.text_baseprice));
        mSubtitleText = ((TextView) hasViews.internalFindViewById(R.id.text_subtitle));
        mTextReason = ((TextView) hasViews.internalFindViewById(R.id.text_reason));
        mTextPayback = ((TextView) hasViews.internalFindViewById(R.id.text_payback));
        mPriceLabelView = ((PriceLabelView) hasViews.internalFindViewById(R.id.priceLabelView));
        mLoyaltyPriceLabelView = ((LoyaltyPriceLabelView) hasViews.internalFindViewById(R.id.loyalty_price_label_view));
        mShoppingListAddButton = ((ShoppingListAddButton) hasViews.internalFindViewById(R.id.shopping_list_add_button));
        mCampaignLogo = ((ImageView) hasViews.internalFindViewById(R.id.campaignLogo));
        mLoyaltyLogo = ((TextView) hasViews.internalFindViewById(R.id.loyalty_logo));
        // init is called only after every view field is assigned, which keeps the @AfterViews
        // promise that injected views exist when it runs.
        init();
    }

    public static CategoryProductCardItemView build(Context context, AttributeSet attrs) {
        CategoryProductCardItemView_ instance = new CategoryProductCardItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public CategoryProductCardItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CategoryProductCardItemView build(Context context, AttributeSet attrs, int defStyle) {
        CategoryProductCardItemView_ instance = new CategoryProductCardItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public CategoryProductCardItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}

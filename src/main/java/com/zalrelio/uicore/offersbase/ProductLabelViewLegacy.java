/*
 * Shows a promotion badge for a product offer, together with a validity text that callers fill
 * through getTextValidity. bind stores the product and recomputes the badge's visibility and text
 * through a chain of rules, where each later rule can override earlier ones: first bonus buy with
 * a loyalty price, then the promotion message, then a special-items detail action, and last the
 * home store from the store cache. Views and beans are injected by AndroidAnnotations, so the
 * views must be bound before bind is called.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.common.cache.StoreDataCache;
import com.zalrelio.common.model.Product;
import com.zalrelio.common.model.store.Store;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.R2;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.StringUtils;

import zalrelio.com.business.StringResourceIds;
import zalrelio.com.business.model.gson.offer.OfferPromotion;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R2.layout.product_label_view)
public class ProductLabelViewLegacy extends ConstraintLayout {

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Bean
    protected StoreDataCache mStoreDataCache;

    @ViewById(R2.id.text_reduce)
    protected TextView mTextReduce;
    @ViewById(R2.id.text_validity)
    protected TextView mTextValidity;

    private Product mOfferData;

    public ProductLabelViewLegacy(Context context) {
        super(context);
    }

    public ProductLabelViewLegacy(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductLabelViewLegacy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    protected void init() {
        // Runs once the views are bound; the badge text is always drawn bold.
        mTextReduce.setTypeface(mTypefaceGenerator.getZalrelioBold());
    }

    public TextView getTextValidity() {
        return mTextValidity;
    }

    /**
     * offer must not be null, because updateReduceLabel reads it without a check; every call
     * recomputes the badge from scratch.
     */
    public void bind(Product offer) {
        mOfferData = offer;
        updateReduceLabel();
    }

    private void updateReduceLabel() {
        final String message = mOfferData.getPromotionMessage();
        // With no promotion message the label is handled like an unknown promotion.
        final String promMessage = message != null ? message : "";

        //standard: visible in price container
        mTextReduce.setVisibility(mOfferData.getBonusbuy() != null && mOfferData.getBonusbuy() && StringUtils.isNotBlank(mOfferData.getLoyaltyFormattedPrice()) ?
                INVISIBLE : VISIBLE);

        //if promotion message excists in the dictionary, override visible and show it instead
        if (promMessage.equals("reducedPrice") || promMessage.equals("halfPrice")) {
            // These two messages hide the badge even when the first rule made it visible.
            mTextReduce.setVisibility(INVISIBLE);
        } else if (OfferPromotion.isPromotion(promMessage)) {
            //the label is visible and text is set to the value from OfferPromotion
            if (promMessage.equals("limitedSupply")) {
                mTextReduce.setVisibility(VISIBLE);
                mTextReduce.setText(OfferPromotion.getPromotionLabel(promMessage, getContext()));
            } else {
                mTextReduce.setVisibility(VISIBLE);
                mTextReduce.setText(OfferPromotion.getPromotionLabel(promMessage, getContext()));
            }
        } else {
            //visibility is hidden from promotion message
            mTextReduce.setVisibility(INVISIBLE);
        }

        //wenn das labal bei bonusbuy den sonderpreis anzeigt, iss nicht mehr notwendig -> hide
        if (Boolean.TRUE.equals(mOfferData.getBonusbuy()) && StringUtils.isNotBlank(mOfferData.getLoyaltyFormattedPrice())) {
            // Applied after the promotion rules, so a bonus buy with a loyalty price hides any
            // promotion label set above.
            mTextReduce.setVisibility(INVISIBLE);
        }

        if (promMessage.equals("reducedPrice") && StringUtils.isNotBlank(mOfferData.getDetailAction())) {
            // Both sides are lower-cased, so a detail action that differs only in case from the
            // specialItems resource string still shows the special-items label, even after the
            // bonus-buy rule hid the badge.
            if (mOfferData.getDetailAction().toLowerCase().equals(getResources().getString(StringResourceIds.specialItemsDetailAction).toLowerCase())) {
                mTextReduce.setVisibility(VISIBLE);
                mTextReduce.setText(OfferPromotion.getPromotionLabel("specialItems", getContext()));
            }
        }

        //stores whose id starts with "pl" always show the promo label
        StoreEntity storeEntity = mStoreDataCache.getHomeStore();
        // Runs last, so it wins over every earlier rule whenever the bonus-buy flag is null or
        // false. For example, home store id "PL12" with message "specialItems" shows the
        // limitedSupply label, and with any other message it shows the special_offer string.
        if (Store.isNotNullNorEmpty(storeEntity) && storeEntity.getId() != null && storeEntity.getId().toLowerCase().startsWith("pl") && !Boolean.TRUE.equals(mOfferData.getBonusbuy())) {
            mTextReduce.setVisibility(VISIBLE);

            if (promMessage.equals("specialItems")) {
                mTextReduce.setText(OfferPromotion.getPromotionLabel("limitedSupply", getContext()));
            } else {
                mTextReduce.setText(getContext().getResources().getString(R.string.special_offer));
            }
        }

        // The whole label view is made visible on every bind, whatever state the badge ends in.
        setVisibility(VISIBLE);
    }

    public void setPaybackBackgroundColors() {
        // Recolours only the badge background, not the validity text.
        mTextReduce.setBackgroundColor(getContext().getColor(R.color.payback_blue));
    }
}

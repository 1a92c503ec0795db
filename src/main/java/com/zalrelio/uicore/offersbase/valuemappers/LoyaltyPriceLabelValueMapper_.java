/*
 * Builds LoyaltyPriceLabelValueMapper objects and fills in a store data cache and the context from
 * the context they are given. Calling rebind repeats that wiring for a new context.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

public final class LoyaltyPriceLabelValueMapper_
    extends LoyaltyPriceLabelValueMapper
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyPriceLabelValueMapper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new mapper on every call, so two callers never share one.
     */
    public static LoyaltyPriceLabelValueMapper_ getInstance_(Context context) {
        return new LoyaltyPriceLabelValueMapper_(context);
    }

    private void init_() {
        // Fetched again on every init_(), so after rebind the cache comes from the new context.
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static LoyaltyPriceLabelValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyPriceLabelValueMapper_(context, rootFragment);
    }

    private LoyaltyPriceLabelValueMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}

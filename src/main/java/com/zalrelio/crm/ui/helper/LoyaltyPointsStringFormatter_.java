/*
 * Supplies the store data cache dependency. Each getInstance_ call creates a new formatter for the
 * given context, and init_ fills mStoreDataCache from StoreDataCache_.getInstance_ before the
 * instance is returned.
 */
package com.zalrelio.crm.ui.helper;

import android.content.Context;

import zalrelio.com.business.data.cache.StoreDataCache_;

public final class LoyaltyPointsStringFormatter_
        extends LoyaltyPointsStringFormatter
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyPointsStringFormatter_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyPointsStringFormatter_ getInstance_(Context context) {
        return new LoyaltyPointsStringFormatter_(context);
    }

    private void init_() {
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
    }

    /**
     * Replaces the context and re-runs init_, so mStoreDataCache is fetched again for the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyPointsStringFormatter_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyPointsStringFormatter_(context, rootFragment);
    }

    private LoyaltyPointsStringFormatter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}

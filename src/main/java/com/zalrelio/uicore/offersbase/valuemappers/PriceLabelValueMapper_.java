/*
 * Builds PriceLabelValueMapper objects whose store data cache and context both come from the
 * context passed in, either at creation or through rebind.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

public final class PriceLabelValueMapper_
        extends PriceLabelValueMapper {

    private Context context_;
    private Object rootFragment_;

    private PriceLabelValueMapper_(Context context) {
        context_ = context;
        // context_ must be set first, because init_() reads it to look up the cache.
        init_();
    }

    public static PriceLabelValueMapper_ getInstance_(Context context) {
        return new PriceLabelValueMapper_(context);
    }

    private void init_() {
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        // Re-running init_() refreshes both mStoreDataCache and context; rootFragment_ is left
        // untouched.
        this.context_ = context;
        init_();
    }

    public static PriceLabelValueMapper_ getInstance_(Context context, Object rootFragment) {
        return new PriceLabelValueMapper_(context, rootFragment);
    }

    private PriceLabelValueMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}

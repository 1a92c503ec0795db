/*
 * Builds SpecialOfferBadgeMapper objects and gives each a store data cache looked up from its
 * context, again whenever rebind supplies a new one.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

public final class SpecialOfferBadgeMapper_
    extends SpecialOfferBadgeMapper
{

    private Context context_;
    private Object rootFragment_;

    private SpecialOfferBadgeMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static SpecialOfferBadgeMapper_ getInstance_(Context context) {
        return new SpecialOfferBadgeMapper_(context);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static SpecialOfferBadgeMapper_ getInstance_(Context context, Object rootFragment) {
        return new SpecialOfferBadgeMapper_(context, rootFragment);
    }

    private SpecialOfferBadgeMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // Only the cache is set here, not an inherited context field, so rebind changes only which
        // context the cache is looked up from.
        storeDataCache = StoreDataCache_.getInstance_(context_);
    }

}

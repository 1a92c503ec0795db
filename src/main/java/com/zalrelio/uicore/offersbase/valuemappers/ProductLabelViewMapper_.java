/*
 * Builds ProductLabelViewMapper objects and supplies their store data cache and context from the
 * context each is created or rebound with.
 */
package com.zalrelio.uicore.offersbase.valuemappers;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;

public final class ProductLabelViewMapper_
    extends ProductLabelViewMapper
{

    private Context context_;
    private Object rootFragment_;

    private ProductLabelViewMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static ProductLabelViewMapper_ getInstance_(Context context) {
        return new ProductLabelViewMapper_(context);
    }

    private void init_() {
        // Looked up through context_, so rebinding to another context also swaps the cache.
        storeDataCache = StoreDataCache_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

    public static ProductLabelViewMapper_ getInstance_(Context context, Object rootFragment) {
        return new ProductLabelViewMapper_(context, rootFragment);
    }

    /**
     * Both factories reach init_() the same way, after context_ has been assigned.
     */
    private ProductLabelViewMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}

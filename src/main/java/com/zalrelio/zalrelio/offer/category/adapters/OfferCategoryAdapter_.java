/*
 * Creates OfferCategoryAdapter instances tied to an Android Context and fills the superclass
 * fields mViewManager, mOfferDataCache and mContext from it. Both factory methods and rebind go
 * through init_, so each path leaves those three fields set from the current context.
 */
package com.zalrelio.zalrelio.offer.category.adapters;

import android.content.Context;

import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.uicore.navigation.ViewManager_;

public final class OfferCategoryAdapter_ extends OfferCategoryAdapter {

    private Context context_;
    private Object rootFragment_;

    private OfferCategoryAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private OfferCategoryAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static OfferCategoryAdapter_ getInstance_(Context context) {
        return new OfferCategoryAdapter_(context);
    }

    public static OfferCategoryAdapter_ getInstance_(Context context, Object rootFragment) {
        return new OfferCategoryAdapter_(context, rootFragment);
    }

    /**
     * Replaces the stored context and reruns init_, so the view manager and offer cycle cache are
     * looked up again for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
        mViewManager = ViewManager_.getInstance_(context_);
        mOfferDataCache = OfferCycleCache_.getInstance_(context_);
        mContext = context_;
    }

}

/*
 * Creates OfferCategoryPickerAdapter instances from a Context and copies that context into
 * mContext, which onCreateViewHolder uses to build item views. Both factories and rebind go
 * through init_.
 */
package com.zalrelio.zalrelio.offer.categorypicker.adapters;

import android.content.Context;

public final class OfferCategoryPickerAdapter_ extends OfferCategoryPickerAdapter {

    private Context context_;
    private Object rootFragment_;

    private OfferCategoryPickerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private OfferCategoryPickerAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static OfferCategoryPickerAdapter_ getInstance_(Context context) {
        return new OfferCategoryPickerAdapter_(context);
    }

    public static OfferCategoryPickerAdapter_ getInstance_(Context context, Object rootFragment) {
        return new OfferCategoryPickerAdapter_(context, rootFragment);
    }

    /**
     * The new context only affects item views built after this call.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
        mContext = context_;
    }

}

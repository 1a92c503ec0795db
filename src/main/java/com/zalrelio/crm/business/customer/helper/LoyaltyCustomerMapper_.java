/*
 * Builds a new LoyaltyCustomerMapper on each getInstance_ call, with or without a root fragment.
 * There are no collaborators to set, so init_ does nothing in either constructor.
 */
package com.zalrelio.crm.business.customer.helper;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyCustomerMapper_ extends LoyaltyCustomerMapper {

    private Context context_;
    private Object rootFragment_;

    private LoyaltyCustomerMapper_(Context context) {
        context_ = context;
        init_();
    }

    private LoyaltyCustomerMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LoyaltyCustomerMapper_ getInstance_(Context context) {
        return new LoyaltyCustomerMapper_(context);
    }

    public static LoyaltyCustomerMapper_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyCustomerMapper_(context, rootFragment);
    }

    private void init_() {

    }

    // init_ assigns nothing, so rebind only replaces the stored context.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

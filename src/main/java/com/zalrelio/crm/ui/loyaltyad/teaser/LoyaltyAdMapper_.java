/*
 * Returns a new LoyaltyAdMapper on every getInstance_ call and copies the given context into the
 * superclass's context field; rebind reruns that copy so the field follows a new context.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyAdMapper_ extends LoyaltyAdMapper {

    private Context context_;

    private LoyaltyAdMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyAdMapper_ getInstance_(Context context) {
        return new LoyaltyAdMapper_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

/*
 * Keeps a context for LoyaltyContentMapper and copies it into the inherited context field.
 * getInstance_ returns a new instance on every call, and rebind swaps the context and copies it
 * again.
 */
package com.zalrelio.crm.ui.promo;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyContentMapper_ extends LoyaltyContentMapper {

    private Context context_;

    private LoyaltyContentMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyContentMapper_ getInstance_(Context context) {
        return new LoyaltyContentMapper_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

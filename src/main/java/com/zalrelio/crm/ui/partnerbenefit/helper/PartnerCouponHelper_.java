/*
 * Creates a new PartnerCouponHelper on each getInstance_ call, without caching, and copies the
 * given context into the superclass's context field; rebind replaces that context by rerunning the
 * same copy.
 */
package com.zalrelio.crm.ui.partnerbenefit.helper;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class PartnerCouponHelper_ extends PartnerCouponHelper {

    private Context context_;

    private PartnerCouponHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static PartnerCouponHelper_ getInstance_(Context context) {
        return new PartnerCouponHelper_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

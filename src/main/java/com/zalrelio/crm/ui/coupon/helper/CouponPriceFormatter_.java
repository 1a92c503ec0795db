/*
 * Each getInstance_ call builds a new CouponPriceFormatter subclass around the given Context;
 * init_ has nothing to set up, so rebind only swaps the stored context.
 */
package com.zalrelio.crm.ui.coupon.helper;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponPriceFormatter_ extends CouponPriceFormatter {

    private Context context_;

    private CouponPriceFormatter_(Context context) {
        context_ = context;
        init_();
    }

    public static CouponPriceFormatter_ getInstance_(Context context) {
        return new CouponPriceFormatter_(context);
    }

    private void init_() {

    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

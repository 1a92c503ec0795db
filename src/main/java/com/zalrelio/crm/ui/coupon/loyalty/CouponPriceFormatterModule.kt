package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter_

class CouponPriceFormatterModule {
    /**
     * This returns whatever getInstance_ yields for the context; the module adds no caching of its
     * own.
     */
    fun provideCouponPriceFormatter(context: Context): CouponPriceFormatter =
            CouponPriceFormatter_.getInstance_(context)
}

package com.zalrelio.crm.business.coupons.helper

import android.content.Context
import com.zalrelio.common.coupon.CouponActivationObserver

class CouponHelperModule {

    fun provideCouponAnalyticsManager(context: Context): CouponAnalyticsManager {
        return CouponAnalyticsManager_.getInstance_(context)
    }

    /**
     * The Singleton bean scope means every caller gets the same instance and therefore shares one
     * activation flow.
     */
    fun provideCouponActivationObserver(context: Context) : CouponActivationObserver {
        return CouponActivationObserverImpl_.getInstance_(context)
    }
}

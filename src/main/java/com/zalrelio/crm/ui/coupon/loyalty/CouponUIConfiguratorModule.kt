package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator_
import com.zalrelio.crm.ui.coupon.redesign.GetEmptyScreenStateUseCase

class CouponUIConfiguratorModule {

    fun provideCouponUIConfigurator(context: Context): CouponUIConfigurator {
        // Uses the instance from getInstance_ instead of constructing one.
        return CouponUIConfigurator_.getInstance_(context)
    }

    /**
     * Creates a new use case on every call.
     */
    fun provideGetEmptyStateUseCase() =
        GetEmptyScreenStateUseCase()

}

/*
 * Hilt module for the singleton component that supplies CouponPriceFormatter by passing the
 * application context to CouponPriceFormatter_.getInstance_.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CouponPriceFormatterModule {
    @Provides
    fun provideCouponPriceFormatter(@ApplicationContext context: Context): CouponPriceFormatter =
            CouponPriceFormatter_.getInstance_(context)
}

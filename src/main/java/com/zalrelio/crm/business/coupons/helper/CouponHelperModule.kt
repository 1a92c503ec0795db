/*
 * Hilt module that hands Hilt consumers the objects AndroidAnnotations builds, by returning their
 * getInstance_ results.
 */
package com.zalrelio.crm.business.coupons.helper

import android.content.Context
import com.zalrelio.common.coupon.CouponActivationObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CouponHelperModule {

    @Provides
    fun provideCouponAnalyticsManager(@ApplicationContext context: Context): CouponAnalyticsManager {
        return CouponAnalyticsManager_.getInstance_(context)
    }

    @Provides
    fun provideCouponActivationObserver(@ApplicationContext context: Context) : CouponActivationObserver {
        return CouponActivationObserverImpl_.getInstance_(context)
    }
}

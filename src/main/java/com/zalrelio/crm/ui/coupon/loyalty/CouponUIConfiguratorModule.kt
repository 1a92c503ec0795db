/*
 * Hilt module in the singleton component that provides the coupon UI configurator, obtained from
 * CouponUIConfigurator_.getInstance_ with the application context, and a
 * GetEmptyScreenStateUseCase.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator_
import com.zalrelio.crm.ui.coupon.redesign.GetEmptyScreenStateUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CouponUIConfiguratorModule {

    @Provides
    fun provideCouponUIConfigurator(@ApplicationContext context: Context): CouponUIConfigurator {
        return CouponUIConfigurator_.getInstance_(context)
    }

    /**
     * The method has no scope annotation, so a new use case instance is built for each injection.
     */
    @Provides
    fun provideGetEmptyStateUseCase() =
        GetEmptyScreenStateUseCase()

}

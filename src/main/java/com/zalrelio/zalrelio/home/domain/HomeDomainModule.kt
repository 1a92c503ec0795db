/*
 * Hilt module in the singleton component that builds GetCouponSliderVisibilityUseCase from the
 * repository, auth controller and loyalty manager supplied by the dependency graph.
 */
package com.zalrelio.zalrelio.home.domain

import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager

import zalrelio.com.accountkit.oauth.AuthController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HomeDomainModule {

    /**
     * The method has no scope annotation, so Dagger creates a new use case for each injection; the
     * use case keeps no state of its own beyond these three dependencies.
     */
    @Provides
    fun provideCouponSliderVisibilityUseCase(
        remoteConfigRepository: RemoteConfigRepository,
        authController: AuthController,
        loyaltyCustomerManager: LoyaltyCustomerManager
    ): GetCouponSliderVisibilityUseCase {
        return GetCouponSliderVisibilityUseCase(
            remoteConfigRepository = remoteConfigRepository,
            authController = authController,
            loyaltyCustomerManager = loyaltyCustomerManager
        )
    }
}

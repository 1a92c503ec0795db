package com.zalrelio.zalrelio.home.domain

import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager

import zalrelio.com.accountkit.oauth.AuthController

class HomeDomainModule {

    /**
     * Holds no state, so every call builds a new use case from the given dependencies.
     */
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

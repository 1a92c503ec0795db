/*
 * Decides whether ad banners may appear, from loyalty status, the store's feature list and whether
 * banners exist.
 */
package com.zalrelio.common.facade.loyalty

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import javax.inject.Inject

class GetSmpEnabledUseCase @Inject constructor(
    private val loyaltyCustomer: LoyaltyCustomerManagerFacade,
) {
    /**
     * Checks run left to right and stop at the first false, so features ["AdBanner"] with
     * hasAdBanners false gives false.
     */
    operator fun invoke(storeFeatures: List<String>, hasAdBanners: Boolean): Boolean =
        loyaltyCustomer.isLoyaltyCustomerActive()
            && storeFeatures.contains(KF_FEATURE_KEY)
            && hasAdBanners

    companion object {
        private const val KF_FEATURE_KEY = "AdBanner"
    }
}

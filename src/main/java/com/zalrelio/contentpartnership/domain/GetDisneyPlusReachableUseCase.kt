/*
 * Decides how far the Disney+ area can be reached, as a function object that returns a
 * ReachableStatus. It checks the feature flag, then authorization, then an active loyalty
 * customer, stopping at the first failure. Only when all three pass does it read the repository's
 * current state for partner plans.
 */
package com.zalrelio.contentpartnership.domain

import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import zalrelio.com.accountkit.oauth.AuthController
import javax.inject.Inject

class GetDisneyPlusReachableUseCase @Inject constructor(
    private val disneyPlusRepository: DisneyPlusRepository,
    private val disneyPlusEnabledUseCase: GetDisneyPlusEnabledUseCase,
    private val authController: AuthController,
    private val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
) : () -> ReachableStatus {

    override fun invoke(): ReachableStatus {
        return if (disneyPlusEnabledUseCase() &&
            authController.isAuthorized() &&
            loyaltyCustomerManagerFacade.isLoyaltyCustomerActive()
        ) {
            // The != false test is true for a null partnership, null plans or an empty list, so
            // all three give NO_PARTNER_PLANS.
            if (disneyPlusRepository.disneyPlusState.value.contentPartnership?.partnerPlans?.isEmpty() != false) {
                ReachableStatus.NO_PARTNER_PLANS
            } else {
                ReachableStatus.REACHABLE
            }
        } else {
            ReachableStatus.NOT_REACHABLE
        }
    }
}

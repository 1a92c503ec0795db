package com.zalrelio.xtra.domain.usecase

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import javax.inject.Inject

/**
 * Use case for reading the stored loyalty customer's points (null without a loyalty customer).
 */
class GetLoyaltyPointsUseCase @Inject constructor(
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) {
    operator fun invoke(): Int? = loyaltyCustomerManager.loyaltyCustomerPoints
}

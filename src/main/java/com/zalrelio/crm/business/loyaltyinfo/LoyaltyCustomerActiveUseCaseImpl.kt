/*
 * Answers whether the loyalty customer is active by passing each call to LoyaltyCustomerManager,
 * so callers invoke the use case like a function.
 */
package com.zalrelio.crm.business.loyaltyinfo

import com.zalrelio.common.model.coupon.LoyaltyCustomerActiveUseCase
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager

internal class LoyaltyCustomerActiveUseCaseImpl(
    private val loyaltyCustomerManager: LoyaltyCustomerManager
): LoyaltyCustomerActiveUseCase {
    override operator fun invoke() = loyaltyCustomerManager.isLoyaltyCustomerActive()
}

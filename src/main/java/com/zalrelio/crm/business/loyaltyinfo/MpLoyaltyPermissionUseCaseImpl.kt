/*
 * Reports the marketplace coupon loyalty permission by asking `LoyaltyPermissionHelper` whether
 * "profilingMarketplacecouponLoyalty" is granted.
 */
package com.zalrelio.crm.business.loyaltyinfo

import com.zalrelio.common.model.coupon.MpLoyaltyPermissionUseCase
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper

class MpLoyaltyPermissionUseCaseImpl(
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper
) : MpLoyaltyPermissionUseCase {

    override fun invoke(): Boolean {
        return loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingMarketplacecouponLoyalty")
    }
}

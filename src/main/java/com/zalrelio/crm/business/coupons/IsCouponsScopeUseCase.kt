/*
 * Reports whether loyalty coupons apply to the current user.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import javax.inject.Inject

class IsCouponsScopeUseCase @Inject constructor(
    val loyaltyPermissionHelper: LoyaltyPermissionHelper,
) {

    operator fun invoke(): Boolean {
        // A null or false store flag counts as disabled, and in that case the permission helper is
        // never asked about "profilingLoyalty".
        return StoreDataCacheProxy.isLoyaltyCouponsEnabled == true &&
                loyaltyPermissionHelper.isLoyaltyPermissionGranted(
                    "profilingLoyalty"
                )
    }
}

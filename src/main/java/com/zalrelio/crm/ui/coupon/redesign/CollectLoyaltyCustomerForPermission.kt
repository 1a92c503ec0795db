/*
 * Suspends while forwarding each loyalty customer flow value to a PermissionStateCollector bound
 * to this fragment and target.
 */
package com.zalrelio.crm.ui.coupon.redesign

suspend fun CouponsFragment.collectLoyaltyCustomerForPermission(target: String) {
    permissionViewModel.getLoyaltyCustomerFlow().collect(PermissionStateCollector(this, target))
}

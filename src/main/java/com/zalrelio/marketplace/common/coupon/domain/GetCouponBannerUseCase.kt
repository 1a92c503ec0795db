/*
 * Exposes the marketplace coupon teaser as a StateFlow. Each emission of the marketplace coupons
 * flow becomes MPCouponTeaserData only when the loyalty permission and the active loyalty customer
 * check both return true, and null otherwise. Each invoke builds a new StateFlow that starts in
 * the injected scope and begins with null.
 */
package com.zalrelio.marketplace.common.coupon.domain

import com.zalrelio.common.model.coupon.GetMarketplaceCouponsUseCase
import com.zalrelio.common.model.coupon.LoyaltyCustomerActiveUseCase
import com.zalrelio.common.model.coupon.MPCouponTeaserData
import com.zalrelio.common.model.coupon.MpLoyaltyPermissionUseCase
import zalrelio.com.accountkit.oauth.OAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GetCouponBannerUseCase(
    private val mpLoyaltyPermissionUseCase: MpLoyaltyPermissionUseCase,
    private val loyaltyCustomerActiveUseCase: LoyaltyCustomerActiveUseCase,
    private val getMarketplaceCouponsUseCase: GetMarketplaceCouponsUseCase,
    private val authController: OAuthManager,
    private val coroutineScope: CoroutineScope
) : () -> StateFlow<MPCouponTeaserData?> {
    override fun invoke(): StateFlow<MPCouponTeaserData?> =
        getMarketplaceCouponsUseCase()
            .map {
                // Both loyalty checks run again for every coupons emission, and inside this block
                // `this` is the permission Boolean.
                with(mpLoyaltyPermissionUseCase()) {
                    val isLoyaltyCustomerActive = loyaltyCustomerActiveUseCase()
                    if (isLoyaltyCustomerActive && this) {
                        MPCouponTeaserData(
                            couponsCount = it.contentOrNull.orEmpty().size,
                            isMPLoyaltyPermissionGranted = this,
                            isLoyaltyCustomerActive = isLoyaltyCustomerActive,
                            isUserLoggedIn = authController.isLoggedIn(),
                        )
                    } else null
                }
            }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
}

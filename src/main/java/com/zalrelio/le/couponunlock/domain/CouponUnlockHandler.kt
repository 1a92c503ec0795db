/*
 * Stores the given coupon code as available, then chooses the destination: coupons only for a
 * logged-in, active loyalty customer, otherwise home.
 */
package com.zalrelio.le.couponunlock.domain

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.le.couponunlock.data.CouponsUnlockState
import zalrelio.com.accountkit.oauth.OAuthManager

internal class CouponUnlockHandler(
    private val authController: OAuthManager,
    private val loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
    private val couponUnlockRepository: CouponUnlockRepository
) {

  fun getDestination(couponCode: String): CouponUnlockDestination {
    // The state is saved before the check, so the code is kept whichever destination is returned.
    couponUnlockRepository.updateCouponsUnlockState(
        CouponsUnlockState.Available(code = couponCode)
    )
    return when {
      // Short-circuits, so the loyalty check runs only when logged in.
      !authController.isLoggedIn() || !loyaltyCustomerManagerFacade.isLoyaltyCustomerActive() -> CouponUnlockDestination.HOME
      else -> CouponUnlockDestination.COUPONS
    }
  }

}

/*
 * Decides whether the coupon slider is shown on the home or marketplace screen. Both screens need
 * a logged-in user and a loyalty customer already present in LoyaltyCustomerManager. Each screen
 * then adds its own Optimizely switch from RemoteConfigRepository: a string variant for home and a
 * boolean result for marketplace. Every call reads the current state again, so the answer can
 * change between calls.
 */
package com.zalrelio.zalrelio.home.domain

import com.zalrelio.common.coupon.CouponSliderVariant
import com.zalrelio.common.coupon.GetCouponStateUseCase
import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.config.AbTool
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager

import zalrelio.com.accountkit.oauth.AuthController

class GetCouponSliderVisibilityUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val authController: AuthController,
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) {

    operator fun invoke(screenType: GetCouponStateUseCase.ScreenType): Boolean {
        val isUserLoggedIn = authController.isLoggedIn
        // Only the flow's current value is checked, so a customer that arrives later is seen only
        // on the next call.
        val hasLoyaltyCustomer = loyaltyCustomerManager.loyaltyCustomerFlow.value != null

        return when (screenType) {
            GetCouponStateUseCase.ScreenType.HOME -> {
                // This lookup runs before the login check, so it runs for logged-out users too; a
                // missing value falls back to OFF.
                val hcpVariant = remoteConfigRepository.getString(
                    AbKey.SHARED_HOME_COUPON_SLIDER,
                    defaultValue = CouponSliderVariant.OFF.value,
                    abTool = AbTool.OPTIMIZELY
                )
                // Only VARIANT_B and VARIANT_C show the slider; OFF and any other string hide it.
                val showHcp =
                    hcpVariant == CouponSliderVariant.VARIANT_B.value || hcpVariant == CouponSliderVariant.VARIANT_C.value
                isUserLoggedIn && hasLoyaltyCustomer && showHcp
            }

            GetCouponStateUseCase.ScreenType.MARKETPLACE -> {
                val showMcp = remoteConfigRepository.getAbKeyResult(
                    AbKey.MP_COUPON_SLIDER,
                    abTool = AbTool.OPTIMIZELY
                )

                isUserLoggedIn && hasLoyaltyCustomer && showMcp
            }
        }
    }
}

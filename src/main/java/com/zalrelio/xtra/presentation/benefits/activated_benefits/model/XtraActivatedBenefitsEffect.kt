/*
 * Defines one-shot actions for the Activated Benefits screen: going back, opening detail screens
 * by id, the marketplace or Xtra benefits, and showing errors, either plain or tagged with an
 * ErrorType.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits.model

import com.zalrelio.common.marketplace.MarketplaceDirections

sealed class XtraActivatedBenefitsEffect {
    object NavigateBack : XtraActivatedBenefitsEffect()
    /**
     * Each detail target carries only the id string of the chosen item.
     */
    data class NavigateToXtraCouponDetail(val xtraCouponId: String) : XtraActivatedBenefitsEffect()
    data class NavigateToProductDetail(val productId: String) : XtraActivatedBenefitsEffect()
    data class NavigateToBrandCouponDetail(val brandCouponId: String) : XtraActivatedBenefitsEffect()

    data class NavigateToMarketplace(val directions: MarketplaceDirections) : XtraActivatedBenefitsEffect()
    object NavigateToXtraBenefits : XtraActivatedBenefitsEffect()

    data class ShowError(val message: String) : XtraActivatedBenefitsEffect()
    /**
     * Pairs an error category with the text shown to the user.
     */
    data class ShowCategorizedError(
        val errorType: ErrorType,
        val userMessage: String
    ) : XtraActivatedBenefitsEffect()

    enum class ErrorType {
        NETWORK_ERROR,
        LOYALTY_ERROR,
        MODIFICATION_FAILED,
        GENERIC_ERROR
    }
}

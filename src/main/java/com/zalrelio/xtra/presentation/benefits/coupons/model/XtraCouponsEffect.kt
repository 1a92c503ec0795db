package com.zalrelio.xtra.presentation.benefits.coupons.model

import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.xtra.domain.model.XtraCoupon

/**
 * Side effects from Coupons feature
 */
sealed class XtraCouponsEffect {
    /** Navigate to coupons detail screen */
    data class NavigateToDetail(val couponId: String) : XtraCouponsEffect()

    /** Navigate to marketplace */
    data class NavigateToMarketplace(val directions: MarketplaceDirections) : XtraCouponsEffect()

    /** Coupon activation was modified */
    data class CouponActivationModified(val coupon: XtraCoupon) : XtraCouponsEffect()

    /** Show error message */
    data class ShowError(val message: String) : XtraCouponsEffect()

    /** Show error message with specific error type */
    data class ShowCategorizedError(
        val errorType: ErrorType,
        val userMessage: String,
        val isActivation: Boolean
    ) : XtraCouponsEffect()

    /** Show dialog for marketplace coupon overwrite confirmation */
    data class ShowMarketplaceOverwriteDialog(val coupon: XtraCoupon) : XtraCouponsEffect()

    /** Error types for categorized error handling */
    enum class ErrorType {
        /**
         * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
         * compareTo results. ShowCategorizedError carries one of these beside userMessage, so
         * handling can branch on the category instead of parsing the message text.
         */
        NO_INTERNET,
        LOYALTY_ERROR,
        MODIFICATION_FAILED,
        GENERIC_ERROR
    }
}

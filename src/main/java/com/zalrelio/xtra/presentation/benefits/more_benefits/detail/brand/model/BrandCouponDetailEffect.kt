package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model

import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect

/**
 * Side effects for the brand-coupon detail screen.
 */
sealed class BrandCouponDetailEffect {

    /**
     * Delegates shared side effects.
     */
    data class Shared(val effect: BenefitDetailsEffect) : BrandCouponDetailEffect()

    /**
     * Shows an error with an explicit type classification.
     */
    data class ShowError(
        val message: String,
        val errorType: ErrorType
    ) : BrandCouponDetailEffect()

    /**
     * Shows a categorized error with a message for the user.
     */
    data class ShowCategorizedError(
        val errorType: ErrorType,
        val userMessage: String,
        val isActivation: Boolean
    ) : BrandCouponDetailEffect()

    /**
     * Error classifications for detail actions.
     */
    enum class ErrorType {
        /**
         * Shared by ShowError and ShowCategorizedError. A when expression over this enum must
         * handle every constant, so adding one breaks such code until it handles the new value.
         */
        INSUFFICIENT_POINTS,
        NETWORK_ERROR,
        GENERIC_ERROR
    }
}

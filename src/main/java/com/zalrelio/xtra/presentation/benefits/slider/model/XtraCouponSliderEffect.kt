package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEffect

sealed interface XtraCouponSliderEffect {
    /**
     * Plain error with only a message, unlike ShowCategorizedError, which also carries an error
     * type and an activation flag.
     */
    data class ShowError(val message: String) : XtraCouponSliderEffect
    
    /**
     * Show categorized error with specific user message
     */
    data class ShowCategorizedError(
        val errorType: XtraCouponsEffect.ErrorType,
        val userMessage: String,
        val isActivation: Boolean
    ) : XtraCouponSliderEffect
    
    /**
     * Notification that coupon activation has been modified
     */
    data class CouponActivationModified(val coupon: XtraCoupon) : XtraCouponSliderEffect
}

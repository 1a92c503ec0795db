/*
 * Models two outcomes: opening a coupon's detail by its id, or showing an error message.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

sealed class XtraBenefitsEffect {
    data class NavigateToDetail(val couponId: String) : XtraBenefitsEffect()
    data class ShowError(
        val message: String,
        val errorType: ErrorType
    ) : XtraBenefitsEffect()

    /**
     * The category that ShowError carries along with its message.
     */
    enum class ErrorType {
        INSUFFICIENT_POINTS,
        NETWORK_ERROR,
        GENERIC_ERROR
    }
}

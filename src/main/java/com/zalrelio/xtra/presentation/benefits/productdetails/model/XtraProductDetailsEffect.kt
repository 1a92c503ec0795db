/*
 * Defines the one-shot effects the details screen reacts to: going back, opening a disclaimer
 * dialog, and two error forms. The nested ErrorType chooses which snackbar a categorized error
 * produces, and only INSUFFICIENT_POINTS shows the carried user message.
 */
package com.zalrelio.xtra.presentation.benefits.productdetails.model

/**
 * One-time events (side effects) for XtraProductDetails screen
 */
sealed class XtraProductDetailsEffect {
    object NavigateBack : XtraProductDetailsEffect()
    data class ShowDisclaimerDialog(val title: String, val message: String) : XtraProductDetailsEffect()
    data class ShowError(
        val message: String,
        val errorType: ErrorType
    ) : XtraProductDetailsEffect()

    data class ShowCategorizedError(
        val errorType: ErrorType,
        val userMessage: String,
        val isActivation: Boolean,
    ): XtraProductDetailsEffect()

    enum class ErrorType {
        INSUFFICIENT_POINTS,
        NETWORK_ERROR,
        GENERIC_ERROR
    }
}

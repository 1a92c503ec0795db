/*
 * Declares the fields every concrete benefit details state must supply: loading flag, optional
 * error and dialog visibility.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model

sealed class BenefitDetailsState {

    abstract val isLoading: Boolean
    abstract val error: String?
    abstract val showDisclaimerDialog: Boolean
}

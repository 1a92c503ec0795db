/*
 * Pairs a payment status with its type and derives two flags from the status alone.
 */
package com.zalrelio.mpay.ui.model

data class UserProfile(
        val status: Status,
        val paymentType: String?,
) {
    /**
     * NOT_CONFIGURED and EMPTY count as having no payment profile.
     */
    val hasPaymentProfile: Boolean = status == Status.ACTIVE ||
            status == Status.INACTIVE ||
            status == Status.NO_CARDS_AVAILABLE
    val hasCreditCardAvailable = status == Status.ACTIVE || status == Status.INACTIVE
}

/*
 * Holds two nullable flags, each defaulting to false when omitted.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class AssuranceDetails(
    val accountVerified: Boolean? = false,
    val cardHolderAuthenticated: Boolean? = false,
)

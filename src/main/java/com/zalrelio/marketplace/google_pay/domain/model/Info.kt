/*
 * Groups card details, network and assurance details; each field may be null.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class Info(
    val assuranceDetails: AssuranceDetails?,
    val cardDetails: String?,
    val cardNetwork: String?
)

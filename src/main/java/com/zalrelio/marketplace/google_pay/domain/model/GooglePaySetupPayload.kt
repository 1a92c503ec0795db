/*
 * Carries an event name plus the allowed card networks and authentication methods.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class GooglePaySetupPayload(
    val event: String,
    val payload: CardDetails
) {
    data class CardDetails(
        val allowedCardNetworks: List<String>,
        val allowedCardAuthMethods: List<String>
    )
}

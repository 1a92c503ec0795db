/*
 * Pairs a signature and protocol version with the signed message, which is kept as a String rather
 * than a SignedMessage.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class Token(
        val signature: String,
        val protocolVersion: String,
        val signedMessage: String
)

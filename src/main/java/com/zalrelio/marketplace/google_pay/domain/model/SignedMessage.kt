/*
 * Holds the encrypted payload, ephemeral public key and tag of a signed message, all as plain
 * strings.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class SignedMessage(
        val encryptedMessage: String,
        val ephemeralPublicKey: String,
        val tag: String
)

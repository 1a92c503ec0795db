/*
 * Pairs a token with its type, holding the token as text rather than as a Token.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class TokenizationData(
        val token: String,
        val type: String
)

/*
 * Immutable value pairing a PIN string with a token string, compared by value.
 */
package com.zalrelio.mpay.ui.model

data class MPayPinModel(
    val pin: String,
    val token: String
)

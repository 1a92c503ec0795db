/*
 * Carries a PIN string for validation.
 */
package com.zalrelio.mpay.ui.model

data class MPayPinValidationModel(
    val pin: String
)

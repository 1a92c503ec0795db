/*
 * Wraps a single return URL string as an immutable value with data-class equality.
 */
package com.zalrelio.mpay.ui.model

data class EnterCreditCardUrlModel(
    val returnUrl: String
)

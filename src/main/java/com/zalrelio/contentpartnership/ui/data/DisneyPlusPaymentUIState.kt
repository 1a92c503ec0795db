/*
 * Holds one payment option's id, display price and optional points cost.
 */
package com.zalrelio.contentpartnership.ui.data

data class DisneyPlusPaymentUIState(val id: String?, val price: String, val paymentPoints: Int? = null)

/*
 * Pairs a success-or-error case with its payload as a string.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class GooglePayPaymentResponse(val responseCase: GooglePayResponseCase, val payload: String)

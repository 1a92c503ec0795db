/*
 * Wraps an error text, and toString yields just that text.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class GooglePayErrorResponse(val error: String) {
    override fun toString() = error
}

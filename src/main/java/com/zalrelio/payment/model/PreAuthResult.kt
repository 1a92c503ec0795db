/*
 * Closed set of three pre-authorization outcomes, each a singleton object.
 */
package com.zalrelio.payment.model

sealed class PreAuthResult {
    object Success: PreAuthResult()
    object Error: PreAuthResult()
    object Cancelled: PreAuthResult()
}

/*
 * Models the states a PrivaTra transaction can report; only the approved case carries data, an
 * authorisation id that may be null.
 */
package com.zalrelio.common.facade.privatra.emobility

sealed class PrivaTraTransactionStatus {
    object REGISTERED: PrivaTraTransactionStatus()
    object PENDING: PrivaTraTransactionStatus()
    data class APPROVED(val authorisationId: String?): PrivaTraTransactionStatus()
    object FAILED: PrivaTraTransactionStatus()
    object ERROR: PrivaTraTransactionStatus()
}

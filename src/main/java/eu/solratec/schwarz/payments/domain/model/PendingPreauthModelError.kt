/*
 * Throwable with no message that callers can throw and catch by type.
 */
package eu.solratec.schwarz.payments.domain.model

class PendingPreauthModelError : Throwable()

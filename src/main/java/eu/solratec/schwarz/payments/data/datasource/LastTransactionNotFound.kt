/*
 * Error type with no message or cause, told apart only by class.
 */
package eu.solratec.schwarz.payments.data.datasource

internal class LastTransactionNotFound : Throwable()

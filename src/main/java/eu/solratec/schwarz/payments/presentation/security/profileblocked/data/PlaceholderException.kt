/*
 * Exception thrown when the event's placeholder type is null.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.data

class PlaceholderException(message: String) : Exception(message)

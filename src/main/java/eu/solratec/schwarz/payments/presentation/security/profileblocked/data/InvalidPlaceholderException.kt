/*
 * Exception carrying only a message, used for an unusable placeholder value.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.data

class InvalidPlaceholderException(
    message: String,
) : Exception(message)

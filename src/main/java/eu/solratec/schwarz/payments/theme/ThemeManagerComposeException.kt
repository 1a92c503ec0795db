/*
 * Signals an unknown tender name when applying the Compose theme.
 */
package eu.solratec.schwarz.payments.theme

internal class ThemeManagerComposeException(exception: String) : Exception(exception)

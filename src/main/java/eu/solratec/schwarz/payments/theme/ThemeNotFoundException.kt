package eu.solratec.schwarz.payments.theme

/**
 * Thrown when no theme matches the given tender.
 */
class ThemeNotFoundException(
    exception: String
) : Exception(exception)

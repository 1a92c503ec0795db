package eu.solratec.schwarz.payments.presentation.security.rememberpin

/**
 * The warning shown when one attempt is left to enter the hint of the default payment method:
 * its title, text and the button that closes it.
 */
internal data class ManyAttemptsDialog(
    val title: String,
    val description: String,
    val positiveButton: String,
)

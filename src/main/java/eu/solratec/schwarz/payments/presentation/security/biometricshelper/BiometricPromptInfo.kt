/*
 * Holds the texts shown on a biometric prompt; description is optional.
 */
package eu.solratec.schwarz.payments.presentation.security.biometricshelper

data class BiometricPromptInfo(
    val title: String,
    val subtitle: String,
    val description: String? = null,
    val cancelText: String
)

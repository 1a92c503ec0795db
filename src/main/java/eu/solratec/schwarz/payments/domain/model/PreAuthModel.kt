/*
 * Carries a required PreAuth id plus four URLs, and each of the URLs may be null.
 */
package eu.solratec.schwarz.payments.domain.model

data class PreAuthModel(
    val preAuthId: String,
    val scaUrl: String?,
    val okUrl: String?,
    val koUrl: String?,
    val cancelUrl: String?
)

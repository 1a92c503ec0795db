/*
 * Pairs one required return URL string with a list of SCA URL strings.
 */
package eu.solratec.schwarz.payments.domain.model

data class PspUrlModel(val returnUrl: String, val scaUrls: List<String>)

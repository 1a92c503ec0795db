/*
 * Pairs a label with a string value for one wallet partner logo.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

data class WalletPartnerLogo(
    val label: String,
    val value: String
)

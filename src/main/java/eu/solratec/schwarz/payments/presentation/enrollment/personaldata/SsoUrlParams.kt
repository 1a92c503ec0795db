/*
 * Holds what the fragment needs to build and authorize the personal-data URL: locale, bearer
 * token, target screen and address id.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

data class SsoUrlParams(
    val country: String,
    val language: String,
    val accessToken: String,
    val redirectUrl: AddressScreen,
    val addressId: String
) {
    override fun toString(): String =
        "SSOUrlParams(country=$country, language=$language, accessToken=$accessToken, redirectUrl=$redirectUrl, addressId=$addressId)"
}

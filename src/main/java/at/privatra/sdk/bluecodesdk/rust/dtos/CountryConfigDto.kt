/*
 * Holds a country's settings as Gson parses them; only countryCode and countryName have non-null
 * types.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CountryConfigDto(
    val countryCode: String,
    val countryName: String,
    val countryFlag: String?,
    val schemeNetwork: String?,
    val walletPartnerLogoList: List<WalletPartnerLogo>?,
    @SerializedName(value = "welcomePageUrl", alternate = ["content_pages_url"]) val welcomePageUrl: String?,
    val currencies: List<String>?,
    val tokenType: String?,
    val defaultPaymentMethod: String?,
    val supportedPaymentMethods: List<String>?)

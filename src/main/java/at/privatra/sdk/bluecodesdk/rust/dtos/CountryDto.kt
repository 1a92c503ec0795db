/*
 * Holds a country's code, name and flag, all typed as non-null strings.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

data class CountryDto(
    val countryCode: String,
    val countryName: String,
    val countryFlag: String)

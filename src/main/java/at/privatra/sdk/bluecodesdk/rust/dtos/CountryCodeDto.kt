/*
 * Wraps one nullable country code, and Gson uses the property name as its key.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

data class CountryCodeDto(val iso31661Alpha2CountryCode: String?)

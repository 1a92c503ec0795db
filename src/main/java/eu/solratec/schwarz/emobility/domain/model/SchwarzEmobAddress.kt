/*
 * Immutable postal and tax address; only the ISO alpha-2 country code is required, everything else
 * nullable.
 */
package eu.solratec.schwarz.emobility.domain.model

public data class SchwarzEmobAddress(
        val street: String?,
        val number: String?,
        val door: String?,
        val postcode: String?,
        val city: String?,
        val countryISOAlpha2Code: String,
        val taxId: String?,
        val state: String?
)

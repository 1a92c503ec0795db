/*
 * Immutable holder of a person's surname, name and email, all required.
 */
package eu.solratec.schwarz.emobility.domain.model

public data class SchwarzEmobPersonalData(
        val surname: String,
        val name: String,
        val email: String,
)

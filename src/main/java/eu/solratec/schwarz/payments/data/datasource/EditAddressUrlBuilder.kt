/*
 * Declares how base URL, country, language and an optional id become a URL string inside a Result.
 */
package eu.solratec.schwarz.payments.data.datasource

internal interface EditAddressUrlBuilder {
    data class EditAddressRequirements(
        val baseUrl: String,
        val country: String,
        val language: String,
        val id: String?
    )

    fun buildEditAddressUrl(requirements: EditAddressRequirements): Result<String>
}

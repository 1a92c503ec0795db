package eu.solratec.schwarz.payments.data.datasource

/**
 * Defines an interface to create urls.
 */
interface UniqueAccountUrlsDataSource {

    /**
     * Builds the page url for adding or editing an address. A null or blank id selects adding, and
     * errors come back in the Result.
     */
    fun buildAddressUrl(requirements: EditAddressRequirements): Result<String>

    /**
     * Requirements to build a url.
     */
    data class EditAddressRequirements(
        val baseUrl: String,
        val country: String,
        val language: String,
        val id: String?,
    )
}

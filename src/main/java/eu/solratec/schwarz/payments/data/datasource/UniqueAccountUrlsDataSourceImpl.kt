/*
 * Builds the address of the web page for adding or editing an address. It uses a base URL, a
 * country, a language and an optional address id, and returns the URL string or a failure.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountUrlsDataSource.EditAddressRequirements
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Implementation of [UniqueAccountUrlsDataSource] to create the urls.
 */
internal class UniqueAccountUrlsDataSourceImpl : UniqueAccountUrlsDataSource {

    override fun buildAddressUrl(
        requirements: EditAddressRequirements,
    ) = kotlin.runCatching {
        // An empty country, language or base URL makes require throw IllegalArgumentException,
        // which runCatching returns as a failure; toHttpUrl also throws for a malformed base URL.
        require(requirements.country.isNotEmpty())
        require(requirements.language.isNotEmpty())
        require(requirements.baseUrl.isNotEmpty())

        requirements.baseUrl.toHttpUrl().newBuilder().run {
            addQueryParameter("client_id", "YOUR_CLIENT_ID")
            addQueryParameter("country_code", requirements.country)
            // The value joins both fields, so country "DE" with language "de" gives "DE-de".
            addQueryParameter("language", "${requirements.country}-${requirements.language}")
            addQueryParameter("redirect_uri", "com.example.app://payexit.example?id=${requirements.id}")

            // A null or blank id selects the add path with no id parameter. Any other id selects
            // the edit path and also adds the id as its own query parameter.
            if (requirements.id.isNullOrBlank()) {
                addPathSegments("addresses/add")
            } else {
                addPathSegments("addresses/edit")
                addQueryParameter("id", requirements.id)
            }
        }
            .toString()
    }
}

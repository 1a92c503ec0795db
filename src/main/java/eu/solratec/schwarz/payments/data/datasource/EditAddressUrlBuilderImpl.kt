/*
 * Validates the requirements, then derives a URL string from the base URL with okhttp's builder;
 * every exception is kept in the returned Result instead of being thrown.
 */
package eu.solratec.schwarz.payments.data.datasource

import okhttp3.HttpUrl.Companion.toHttpUrl

internal class EditAddressUrlBuilderImpl : EditAddressUrlBuilder {
    override fun buildEditAddressUrl(requirements: EditAddressUrlBuilder.EditAddressRequirements): Result<String> {
        return runCatching {
            // An empty country, language or base URL makes require throw IllegalArgumentException,
            // which runCatching turns into a failure; the id may be null or blank.
            require(requirements.country.isNotEmpty())
            require(requirements.language.isNotEmpty())
            require(requirements.baseUrl.isNotEmpty())
            requirements
        }.mapCatching {
            // toHttpUrl throws on a malformed base URL, and mapCatching records that as a failure
            // too.
            it.baseUrl.toHttpUrl().newBuilder().apply {
                d("client_id", "YOUR_CLIENT_ID")
                d("country_code", it.country)
                // Country "DE" and language "de" give "DE-de".
                d("language", "${it.country}-${it.language}")
                d("redirect_uri", "com.example.app://payexit.example?id=${it.id}")
                // An existing address id switches to the edit path, otherwise a new address is added
                if (it.id.isNullOrBlank()) {
                    b("addresses/add")
                } else {
                    b("addresses/edit")
                    d("id", it.id)
                }
            }.toString()
        }
    }

}

/*
 * Builds the edit-address URL by collecting the country and language codes from the session
 * provider and the unique-account base URL from the current environment. It then hands these three
 * values and the id to the URL data source as one requirements object.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountUrlsDataSource
import eu.solratec.schwarz.payments.data.environments.Service
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

internal class GetUniqueAccountEditAddressUrlUseCaseImpl(
    private val uniqueAccountUrlsDataSource: UniqueAccountUrlsDataSource,
    private val environment: SchwarzPayEnvironmentProvider,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
) : GetUniqueAccountEditAddressUrlUseCase {

    /**
     * The id may be null and is forwarded unchanged, and the data source's Result is returned as
     * is.
     */
    override fun invoke(id: String?): Result<String> {
        val country = sessionDataProvider.getCountryCode()
        val language = sessionDataProvider.getLanguageCode()
        // The environment is read again on every call, so if the environment changes between calls
        // the base URL changes with it.
        val baseUrl = environment.invoke()
            .urlFor(Service.UNIQUE_ACCOUNT)
        return uniqueAccountUrlsDataSource.buildAddressUrl(
            UniqueAccountUrlsDataSource.EditAddressRequirements(
                baseUrl = baseUrl,
                country = country,
                language = language,
                id = id,
            ),
        )
    }
}

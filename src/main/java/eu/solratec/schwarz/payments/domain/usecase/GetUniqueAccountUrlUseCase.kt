/*
 * Builds the edit-address URL for a profile from the session's country and language codes and the
 * environment's UNIQUE_ACCOUNT base URL, returning the builder's Result.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.EditAddressUrlBuilder
import eu.solratec.schwarz.payments.data.environments.Environment3
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider

class GetUniqueAccountUrlUseCase(
    private val uniqueAccountUrlsDataSource: EditAddressUrlBuilder,
    private val environment: EnvironmentProvider,
    private val sessionDataProvider: AppEnvironmentInfo
) : BlockProfileUseCase {

    override operator fun invoke(profileId: String): Result<String> =
        uniqueAccountUrlsDataSource.buildEditAddressUrl(
            EditAddressUrlBuilder.EditAddressRequirements(
                cid = sessionDataProvider.countryCode,
                language = sessionDataProvider.languageCode,
                baseUrl = environment().getUrl(Environment3.UNIQUE_ACCOUNT),
                profileId = profileId
            )
        )
}

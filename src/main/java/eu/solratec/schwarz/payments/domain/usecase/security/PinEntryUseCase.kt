/*
 * Removes the profile with the given id through the profile data source and returns the Result
 * that call produces.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

class PinEntryUseCase(
    private val lidlPayProfileNetworkDataSource: ProfileDataSource,
) : SecurityPinUseCase {
    override suspend fun execute(profileId: String): Result<Any?> {
        return lidlPayProfileNetworkDataSource.removeProfile(profileId)
    }
}

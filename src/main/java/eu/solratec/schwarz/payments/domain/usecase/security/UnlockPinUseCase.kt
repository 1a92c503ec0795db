/*
 * Requests the blocked status for the given profile id from the profile data source and returns
 * that Result untouched.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

class UnlockPinUseCase(
    private val lidlPayProfileNetworkDataSource: ProfileDataSource,
) : SecurityPasswordUseCase {
    override suspend fun execute(profileId: String): Result<Any?> {
        return lidlPayProfileNetworkDataSource.getBlockedStatus(profileId)
    }
}

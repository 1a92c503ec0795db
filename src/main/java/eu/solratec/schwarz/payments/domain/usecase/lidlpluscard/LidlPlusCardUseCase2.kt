/*
 * Forwards the default flag and profile id to the profile data source's default-profile call and
 * returns its Result unchanged, with no local checks.
 */
package eu.solratec.schwarz.payments.domain.usecase.lidlpluscard

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

class LidlPlusCardUseCase2(
    private val lidlPayProfileNetworkDataSource: ProfileDataSource,
) : LidlPlusCardUseCase {
    override suspend fun execute(isDefault: Boolean, profileId: String): Result<Any?> {
        return lidlPayProfileNetworkDataSource.setDefaultProfile(isDefault, profileId)
    }
}

/*
 * Fetches the profile status from the profile data source and returns it as it is, with no
 * transformation.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

internal class ProfileUseCase(
    private val profileNetworkDataSource: ProfileDataSource,
) : EnrollmentCancelUseCase {
    override suspend fun execute() = profileNetworkDataSource.fetchProfileStatus()
}

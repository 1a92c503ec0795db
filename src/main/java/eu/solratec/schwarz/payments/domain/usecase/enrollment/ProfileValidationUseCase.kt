/*
 * Fetches the profile and maps its Boolean outcome to an EnrollmentValidity value.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

internal class ProfileValidationUseCase(
    private val profileNetworkDataSource: ProfileDataSource,
) : EnrollmentStatusUseCase {
    override suspend fun execute(): Result<EnrollmentValidity> =
        profileNetworkDataSource.fetchProfile().mapCatching {
            if (it) EnrollmentValidity.VALID
            else EnrollmentValidity.INVALID
        }
}

/*
 * Passes the customer straight to the enrollment data source and returns its Result unchanged,
 * with no caching, mapping or error handling here.
 */
package eu.solratec.schwarz.payments.domain.usecase.sca

import eu.solratec.schwarz.payments.data.datasource.EnrollmentPspApiDataSource

internal class GetScaUrlUseCaseImpl(
    enrollmentPspApiDataSource: EnrollmentPspApiDataSource,
) : GetScaUrlUseCase {
    
    private val enrollmentDataSource: EnrollmentPspApiDataSource = enrollmentPspApiDataSource
    override suspend fun getScaUrl(customer: String): Result<String> {
        return enrollmentDataSource.getScaUrl(customer)
    }
}

/*
 * Passes the customer straight to the enrollment data source and returns its Result untouched.
 * Success, failure and the URL content therefore come only from that source, and nothing is
 * checked or mapped here.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.data.datasource.EnrollmentPspApiDataSource
import eu.solratec.schwarz.payments.domain.model.PspUrlModel

internal class GetEnrollmentUrlUseCaseImpl(
	private val enrollmentPspApiDataSource: EnrollmentPspApiDataSource,
) : GetEnrollmentUrlUseCase {

	/**
	 * Invoke the use case to get the enrollment URL.
	 */
	override suspend fun getEnrollmentUrl(customer: String): Result<PspUrlModel> {
		return enrollmentPspApiDataSource.getEnrollmentUrl(customer)
	}
}

/*
 * Contract for fetching a PspUrlModel for a customer string, wrapped in Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment

import eu.solratec.schwarz.payments.domain.model.PspUrlModel

interface GetEnrollmentUrlUseCase {
	suspend fun getEnrollmentUrl(customer: String): Result<PspUrlModel>
}

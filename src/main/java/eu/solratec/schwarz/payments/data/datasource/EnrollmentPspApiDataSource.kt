/*
 * Declares suspend lookups of a customer's PSP enrollment page and SCA address, each wrapped in
 * Result.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.PspUrlModel

interface EnrollmentPspApiDataSource {
    suspend fun getEnrollmentUrl(customer: String): Result<PspUrlModel>
    suspend fun getScaUrl(customer: String): Result<String>
}

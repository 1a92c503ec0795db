/*
 * Fetches a profile by account identifier from the data source, passing a null identifier through
 * and returning its Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

class PayProfileUseCase(private val lidlPayProfileNetworkDataSource: ProfileDataSource) :
    ProfileLookupUseCase {
    override suspend fun execute(uniqueAccountIdentifier: String?): Result<Any> {
        return lidlPayProfileNetworkDataSource.fetchProfileById(uniqueAccountIdentifier)
    }
}

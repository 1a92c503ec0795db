/*
 * Takes no input and fetches payment methods from the profile data source, returning that Result
 * exactly as produced.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

class GetPinStatusUseCase(
    private val lidlPayProfileNetworkDataSource: ProfileDataSource,
) : SecurityRefreshUseCase {
    override suspend fun execute(): Result<Any?> {
        return lidlPayProfileNetworkDataSource.fetchPaymentMethods()
    }
}

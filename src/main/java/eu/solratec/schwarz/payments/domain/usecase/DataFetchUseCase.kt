/*
 * Asks the profile data source to reset the profile and returns its Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource

class DataFetchUseCase(private val dataSource: ProfileDataSource) : SuspendAction {
    override suspend fun execute(): Result<Any> {
        return dataSource.resetProfile()
    }
}

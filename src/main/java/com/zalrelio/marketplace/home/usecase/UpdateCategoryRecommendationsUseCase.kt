/*
 * Refreshes bestseller category recommendations by handing the bestsellers repository the customer
 * history, localised resources, the mock flag and the home-store country code. Failures are logged
 * remotely rather than thrown.
 */
package com.zalrelio.marketplace.home.usecase

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.util.logging.RemoteLogger

class UpdateCategoryRecommendationsUseCase(
    private val customerHistoryRepository: CustomerHistoryRepository,
    private val bestsellersRepository: BestsellersRepository,
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val remoteLogger: RemoteLogger
) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(shouldReturnMock : Boolean) {
        // Exceptions from the history, resource or country-code lookups, or from the update
        // itself, all end here, so invoke does not rethrow them.
        runCatching {
            // With shouldReturnMock true, customer history is never read and an empty list is
            // passed instead.
            bestsellersRepository.updateBestsellerCategories(
                if(!shouldReturnMock) customerHistoryRepository.getHistory()
                else emptyList(),
                getLocalisedResourcesUseCase(),
                shouldReturnMock,
                countryCode = getHomeStoreCountryCodeUseCase()
            )
        }.onFailure {
            remoteLogger.logException(it)
        }
    }
}

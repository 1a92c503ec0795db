/*
 * Runs a product search and reports it as a stream of states: a loading state first, then content
 * or an error. The request mapper builds the body from the term and filters, the fetcher calls the
 * API, and the response mapper turns the reply into a search result. A companion object builds one
 * shared instance from the application. It wires in the fetcher and a response mapper that is
 * assembled from several helper mappers, some of them built from app resources.
 */
package com.zalrelio.marketplace.search.network

import android.app.Application

import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.mabaya_tracking.data.TrackingDataMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.product.NDDTimeMapper
import com.zalrelio.marketplace.network.dto.SortType
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.search.data.SearchProductRepository
import com.zalrelio.marketplace.search.data.SearchRequestMapper
import com.zalrelio.marketplace.search.data.SearchResponseMapper
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.util.flow.RepositoryState

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.e1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no per-search state beyond its injected collaborators, so one instance can serve every
 * search. Work upstream of flowOn runs on coroutineContext.
 */
class SearchProductRepositoryImpl(
    private val searchProductFetcher: SearchProductFetcher,
    private val searchResponseMapper: SearchResponseMapper,
    private val searchRequestMapper: SearchRequestMapper,
    private val coroutineContext: CoroutineContext = e1.b(),
) : SearchProductRepository {

    override fun search(
        searchTerm: String,
        limit: Int,
        offset: Int,
        sortOrder: Int,
        filters: List<Filter>,
        zipCode: String,
    ): Flow<RepositoryState<SearchResult>> {
        return flow {
            // Loading is emitted before the network call, so collectors see it before any result.
            emit(RepositoryState.Loading())
            // The sort index picks a SortType constant by position and sends that constant's name,
            // so index 0 sends the first constant's name. An index outside the constants throws
            // here, outside runCatching, and reaches the catch below. A mapper exception becomes a
            // failure through mapCatching and is emitted as Error.
            searchProductFetcher(
                limit = limit,
                offset = offset,
                requestBody = searchRequestMapper.toRequestBody(searchTerm, filters),
                sortType = SortType.values()[sortOrder].name,
            )
                .mapCatching { response -> searchResponseMapper.toSearchResult(response, limit, offset, zipCode) }
                .onSuccess { result -> emit(RepositoryState.Content(result)) }
                .onFailure { throwable -> emit(RepositoryState.Error(null, throwable)) }
        }.flowOn(coroutineContext)
            .catch {
                // Catches anything thrown upstream, such as a bad sort index, and emits it as an
                // Error in the collector's context, so collection does not end with an exception.
                emit(RepositoryState.Error(null, it))
            }
    }

    companion object {
        /**
         * Volatile so a write made inside the lock is seen by threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: SearchProductRepositoryImpl? = null

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside the lock stops two threads from each building an instance.
         */
        fun getInstance(app: Application): SearchProductRepositoryImpl =
            instance ?: synchronized(this) {
                instance ?: run {
                    val marketplaceApiRepositoryImpl = MarketplaceApi.getInstance(app)
                    val searchProductFetcher = SearchProductFetcher(marketplaceApiRepositoryImpl)
                    val fbkResponseMapper = FbkResponseMapper
                    val nddTimeMapper = NDDTimeMapper(app.resources)
                    val priceMapper = PriceMapper(app.resources)
                    val energyMapper = EnergyMapper
                    val trackingDataMapper = TrackingDataMapper
                    val deliveryResponseMapper = DeliveryResponseMapper(app.resources)
                    val searchResponseMapper =
                        SearchResponseMapper(
                            fbkResponseMapper,
                            nddTimeMapper,
                            priceMapper,
                            energyMapper,
                            trackingDataMapper,
                            deliveryResponseMapper,
                        )
                    // Stores the new instance before returning it, so later calls take the
                    // unlocked path.
                    SearchProductRepositoryImpl(
                        searchProductFetcher,
                        searchResponseMapper,
                        SearchRequestMapper,
                    ).also { instance = it }
                }
            }
    }
}

/*
 * Turns a seller id into a cold flow of load states. The API response is fetched and mapped to
 * SellerDetails on the IO dispatcher, and each outcome is reported as a RepositoryState rather
 * than a thrown exception.
 */
package com.zalrelio.marketplace.seller.data

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.seller.domain.SellerDetails
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductSellerRepository(
    private val marketplaceApi: MarketplaceApi,
    private val sellerMapper: SellerMapper,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Every collection repeats the request: it emits Loading first, then Content or Error.
     */
    fun getSeller(id: String): Flow<RepositoryState<SellerDetails>> {
        // flowOn runs this block on ioDispatcher, and the trailing catch reports anything that
        // still escapes the block as Error.
        return flow<RepositoryState<SellerDetails>> {
            emit(RepositoryState.Loading())
            // Network failures and mapping failures both reach onFailure.
            runCatching { marketplaceApi.getSeller(id) }
                .mapCatching(sellerMapper::toDomain)
                .onSuccess { emit(RepositoryState.Content(it)) }
                .onFailure { emit(RepositoryState.Error(error = it)) }
        }
            .flowOn(ioDispatcher)
            .catch { emit(RepositoryState.Error(error = it)) }
    }
}

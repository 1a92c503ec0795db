/*
 * Loads a product's offers on the io context and publishes each stage through one state flow.
 * updateOffers emits Loading, fetches through OffersFetcher, maps each response entry with
 * OfferResponseMapper, then emits Content or Error.
 */
package com.zalrelio.marketplace.offer.data

import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.offer.domain.OffersRepository
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

class OffersRepositoryImpl(
    private val offerResponseMapper: OfferResponseMapper,
    private val io: CoroutineContext = Dispatchers.IO,
    private val offersFetcher: OffersFetcher
) : OffersRepository {

    private val _offers = RepositoryFlow<List<Offer>>()
    override val offers: StateFlow<RepositoryState<List<Offer>>>
        get() = _offers

    override suspend fun updateOffers(id: String) {
        withContext(io) {
            _offers.emit(RepositoryState.Loading(emptyList()))
            // getOrThrow turns a failed fetch Result back into an exception, so fetch and mapping
            // failures reach the same onFailure.
            runCatching { offersFetcher(id).getOrThrow() }
                .mapCatching { offerResponse ->
                    offerResponse.offers.map { offerResponseMapper.toOffer(it) }
                }
                .onSuccess { _offers.emit(RepositoryState.Content(it)) }
                .onFailure {
                    // Cancellation is rethrown so the coroutine stops rather than publishing an
                    // Error state.
                    if (it is CancellationException) throw it
                    _offers.emit(RepositoryState.Error(null, it))
                }
        }
    }
}

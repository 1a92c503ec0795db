/*
 * Contract for an offer source that is refreshed by id and observed as a state flow.
 */
package com.zalrelio.marketplace.offer.domain

import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface OffersRepository {

    suspend fun updateOffers(id: String)

    /**
     * A StateFlow always holds a current value, so a new collector gets the latest state at once.
     */
    fun getOffers(): StateFlow<RepositoryState<List<Offer>>>
}

/*
 * Implements OfferRepository by exposing each Couchbase Lite fetcher's flow wrapped in
 * distinctUntilChanged. Collectors then see a new list only when it differs from the previous one
 * by equals, so an unchanged result does not trigger another UI update.
 */
package com.zalrelio.zalrelio.offer.data

import com.zalrelio.common.cbl.persistence.offer.CblLoyaltyOfferFetcher
import com.zalrelio.common.cbl.persistence.offer.CblOfferCycleFetcher
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher
import com.zalrelio.common.model.CblProductEntity
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.zalrelio.offer.personalisedOffer.fetcher.CblPersonalisedOfferFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class OfferRepositoryImpl @Inject constructor(
    private val cblOfferFetcher: CblOfferFetcher,
    private val cblLoyaltyOfferFetcher: CblLoyaltyOfferFetcher,
    private val cblOfferCycleFetcher: CblOfferCycleFetcher,
    private val cblPersonalisedOfferFetcher: CblPersonalisedOfferFetcher
) : OfferRepository {

    /**
     * A getter rather than a stored value, so each access builds a new flow from the fetcher. Two
     * collectors do not share one query stream.
     */
    override val allRegularOffersFlow: Flow<List<OfferEntity>>
        get() = cblOfferFetcher.executeAsFlow().distinctUntilChanged()

    override val allLoyaltyOffersFlow: Flow<List<CblProductEntity>>
        get() = cblLoyaltyOfferFetcher.executeAsFlow().distinctUntilChanged()

    override val offerCycles: Flow<List<OfferCycleEntity>>
        get() = cblOfferCycleFetcher.executeAsFlow().distinctUntilChanged()

    override val personalisedOffersFlow: Flow<List<CblProductEntity>>
        get() = cblPersonalisedOfferFetcher.executeAsFlow().distinctUntilChanged()
}

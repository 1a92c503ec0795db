package com.zalrelio.zalrelio.offer.data

import com.zalrelio.common.model.CblProductEntity
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.common.model.offer.OfferEntity
import kotlinx.coroutines.flow.Flow

/**
 * This interface includes methods that manage offers fetching.
 */
interface OfferRepository {

    /**
     * Returns a flow of regular offers.
     */
    val allRegularOffersFlow: Flow<List<OfferEntity>>


    /**
     * Returns a flow of [CblProductEntity]s.
     */
    val allLoyaltyOffersFlow: Flow<List<CblProductEntity>>

    /**
     * Returns a flow of personalised offers.
     */
    val personalisedOffersFlow: Flow<List<CblProductEntity>>

    /**
     * Returns a flow of offer cycles.
     */
    val offerCycles: Flow<List<OfferCycleEntity>>
}

/*
 * Exposes the repository's offer stream narrowed to offers whose condition is NEW.
 */
package com.zalrelio.marketplace.offer.domain

import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import kotlinx.coroutines.flow.Flow

/**
 * Implements the zero-argument function type, so an instance can be invoked like a function or
 * passed where one is expected.
 */
class GetNewConditionOffersUseCase(
    private val offersRepository: OffersRepository
) : () -> Flow<RepositoryState<List<Offer>>> {

    override operator fun invoke(): Flow<RepositoryState<List<Offer>>> = offersRepository.getOffers().mapContent {
        // The lambda gets the offer list carried by a state; for example, conditions NEW, USED,
        // NEW leave two offers, and an empty list stays empty.
        it.filter { offer ->
            offer.condition == Condition.NEW
        }
    }
}

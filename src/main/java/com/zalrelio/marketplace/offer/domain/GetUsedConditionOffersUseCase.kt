/*
 * Exposes the repository's offer stream narrowed to offers whose condition is anything other than
 * NEW.
 */
package com.zalrelio.marketplace.offer.domain

import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import kotlinx.coroutines.flow.Flow

class GetUsedConditionOffersUseCase(
    private val offersRepository: OffersRepository
) : () -> Flow<RepositoryState<List<Offer>>> {

    override operator fun invoke(): Flow<RepositoryState<List<Offer>>> = offersRepository.getOffers().mapContent {
        // Any non-NEW condition counts here, so this and the NEW-only use case split every list
        // into two parts with no overlap and no offer left out.
        it.filter { offer ->
            offer.condition != Condition.NEW
        }
    }
}

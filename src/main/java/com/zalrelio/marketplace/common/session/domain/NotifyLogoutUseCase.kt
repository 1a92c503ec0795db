/*
 * Reacts to a logout by resetting the cart and refreshing the account data and last-seen
 * recommendations. The class implements the suspend function type itself, so it can be passed
 * wherever a suspend () -> Unit is expected.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.marketplace.account.domain.RefreshAccountUseCase
import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.util.flow.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class NotifyLogoutUseCase(
    private val cartRepository: CartRepository,
    private val refreshAccountUseCase: RefreshAccountUseCase,
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val coroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Launches in the injected scope and returns at once, so the caller does not wait for the
        // three concurrent jobs below.
        coroutineScope.launch(ioDispatcher) {
            listOf(
                async { cartRepository.reset() },
                async { refreshAccountUseCase(false) },
                async { lastSeenRecommendationsRepository.refresh(false) }
            ).awaitAll()
        }
    }
}

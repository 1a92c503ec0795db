/*
 * Runs five session-dependent refreshes at the same time on the I/O dispatcher, inside an injected
 * scope: cookie setup, cart fetch, recommendation refresh, account refresh and the campaign timer
 * update. Only the recommendation and account refreshes receive the login flag.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.marketplace.account.domain.RefreshAccountUseCase
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository
import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotifySessionUseCase(
    private val cartRepository: CartRepository,
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val refreshAccountUseCase: RefreshAccountUseCase,
    private val blackWeekRepository: BlackWeekRepository,
    private val setCookieUseCase: SetCookieUseCase,
    private val coroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : suspend (Boolean) -> Unit {
    // Fires the session refresh work in the background and returns without waiting for it.
    override suspend fun invoke(isLoggedIn: Boolean) {
        // Launching in the injected scope ties this work's lifetime to that scope rather than to
        // the caller's coroutine.
        coroutineScope.launch(ioDispatcher) {
            // Each async starts at once, so the five calls overlap; a failure in any child cancels
            // the launched job and the remaining children.
            listOf(
                async { setCookieUseCase() },
                async { cartRepository.fetch() },
                async { lastSeenRecommendationsRepository.refresh(isLoggedIn) },
                async { refreshAccountUseCase(isLoggedIn) },
                async { blackWeekRepository.updateBlackWeekTimer() },
            ).awaitAll()
        }
    }
}

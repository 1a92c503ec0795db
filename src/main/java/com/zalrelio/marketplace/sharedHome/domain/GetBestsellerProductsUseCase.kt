/*
 * Publishes at most one bestseller recommendation section as a StateFlow that starts at null. When
 * the remote-config check passes, it waits for a qualifying session state, loads products from the
 * repository, maps them to sections and keeps the first one.
 */
package com.zalrelio.marketplace.sharedHome.domain

import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase
import com.zalrelio.marketplace.common.session.domain.SessionState
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi
import com.zalrelio.marketplace.sharedHome.ui.BestSellerUiMapper
import com.zalrelio.util.flow.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

public class GetBestsellerProductsUseCase(
    private val bestsellersRepository: BestsellersRepository,
    private val bestSellerUiMapper: BestSellerUiMapper,
    private val showBestsellerProductsUseCase: ShowBestsellerProductsUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val coroutineScope: CoroutineScope = ScopeProvider.applicationScope
) : () -> Flow<RecommendationSectionUi?> {

    /**
     * Each call builds a new StateFlow that starts collecting at once in coroutineScope, so the
     * repository load runs once per call rather than once per collector.
     */
    override fun invoke(): StateFlow<RecommendationSectionUi?> =
        flow {
            // If the check returns false, the flow completes without emitting and the StateFlow
            // stays null.
            if (showBestsellerProductsUseCase.invoke()) {
                // Wait until the session is in a state where bestsellers may be loaded
                getSessionStatusUseCase()
                    .first {
                        // Other session states are skipped; first suspends until one of these
                        // three appears.
                        it == SessionState.AnonymousSession ||
                            it is SessionState.LoggedIn ||
                            it is SessionState.MissingConsent
                    }
                // Only one list is emitted; if the mapper returns an empty list, firstOrNull turns
                // it into null.
                emit(bestsellersRepository.getBestSellerProducts())
            }
        }
            .map { products -> bestSellerUiMapper.toBestSellers(products) }
            .map { it.firstOrNull() }
            .stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                null
            )

}

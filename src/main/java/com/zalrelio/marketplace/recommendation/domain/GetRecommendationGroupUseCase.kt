/*
 * Turns a caller-supplied recommendation loader into a StateFlow of group UI state that starts as
 * Loading. Each call builds a cold flow that checks the marketplace flag, waits for a usable
 * session, runs the loader once, and maps success to Content or failure to Error. The flow is then
 * shared through stateIn in a new scope on the injected dispatcher. Every state carries the same
 * group title resource.
 */
package com.zalrelio.marketplace.recommendation.domain

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.HeaderType
import com.zalrelio.marketplace.recommendation.ui.RecommendationGroupState
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionState
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUiMapper
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Holds no mutable state of its own, so each invoke result is independent of earlier calls.
 */
@StabilityInferred(parameters = 0)
class GetRecommendationGroupUseCase(
    private val recommendationSectionUiMapper: RecommendationSectionUiMapper,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Builds a separate state flow for each call, so each call runs its own load. Sharing starts
     * with the first subscriber, stops when the last one leaves and starts again with the next.
     */
    operator fun invoke(
        recommendationResult: suspend () -> Result<Recommendation>,
        @StringRes groupTitleRes: Int,
        @StringRes sectionTitleRes: Int,
        type: Recommendation.Type,
        headerType: HeaderType,
    ): StateFlow<RecommendationGroupState> {
        // This body runs again each time sharing restarts. If the marketplace is disabled or no
        // accepted session arrives, it completes without emitting and the state stays Loading.
        return flow {
            // When this returns false nothing is emitted, so the loader is never called.
            if (getMarketplaceEnabledUseCase()) {
                // Wait until a session is available before loading the recommendations
                getSessionStatusUseCase()
                    .firstOrNull {
                        // firstOrNull suspends until the first accepted status. If the status flow
                        // completes before one arrives, the result is null and the flow returns
                        // with the state still Loading.
                        when (it.currentState) {
                            is SessionState.LoggedIn,
                            is SessionState.MissingConsent,
                            is SessionState.AnonymousSession,
                            -> true

                            // These states are skipped rather than ending the wait, so a later
                            // login can still trigger the load.
                            SessionState.NotLoggedIn,
                            is SessionState.Error,
                            -> false
                        }
                    } ?: return@flow

                // A failed Result becomes null here, so its cause is dropped and only the Error
                // state reaches the UI.
                val result = recommendationResult().getOrNull()

                // On success the mapper gets the section title, type and header type, while the
                // group title stays outside the section.
                val newState = if (result != null) {
                    RecommendationGroupState(
                        recommendationSectionState = RecommendationSectionState.Content(
                            recommendationSectionUiMapper.toRecommendationSection(
                                result,
                                sectionTitleRes,
                                type,
                                headerType,
                            ),
                        ),
                        groupTitleRes = groupTitleRes,
                    )
                } else {
                    // Uses the same groupTitleRes as Loading and Content, so only the section part
                    // changes on failure.
                    RecommendationGroupState(
                        recommendationSectionState = RecommendationSectionState.Error,
                        groupTitleRes = groupTitleRes,
                    )
                }
                // Exactly one state is emitted per sharing run; a failed load is retried only when
                // sharing starts again.
                emit(newState)
            }
        }.stateIn(
            scope = CoroutineScope(dispatcher),
            started = SharingStarted.WhileSubscribed(),
            initialValue = RecommendationGroupState(
                recommendationSectionState = RecommendationSectionState.Loading,
                groupTitleRes = groupTitleRes,
            ),
        )
    }
}

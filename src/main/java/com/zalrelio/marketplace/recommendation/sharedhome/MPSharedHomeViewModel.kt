/*
 * Loads bestseller recommendations when the view model is created and copies every state the use
 * case emits into a StateFlow, which stays null until the first emission. UI events enter through
 * dispatchEvent, which routes each one to a handler. A handler reports analytics, emits a one-off
 * effect on a SharedFlow, or does both. Every navigation effect is tagged with the Recommender
 * entry point. Visibility reports are deduplicated by item id against a set that lives as long as
 * the view model.
 */
package com.zalrelio.marketplace.recommendation.sharedhome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.from
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.recommendation.domain.GetBestsellerProductsUseCase
import com.zalrelio.marketplace.recommendation.ui.RecommendationGroupState
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MPSharedHomeViewModel @Inject constructor(
    private val analytics: Analytics,
    private val getBestsellerProductsUseCase: GetBestsellerProductsUseCase,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * A null value means the use case has not emitted anything yet.
     */
    private val _viewState: MutableStateFlow<RecommendationGroupState?> = MutableStateFlow(null)
    val viewState: StateFlow<RecommendationGroupState?> = _viewState

    /**
     * With no replay and no buffer, an effect emitted while nothing is collecting is lost and is
     * not replayed later.
     */
    private val _effect = MutableSharedFlow<MPShareHomeEffect>()
    val effect: SharedFlow<MPShareHomeEffect> = _effect

    /**
     * Holds ids already reported as visible. Ids are only added and never removed, so each id is
     * reported at most once per view model instance.
     */
    private val trackedMpBestSellerItems: MutableSet<String> = mutableSetOf()

    init {
        loadRecommendations()
    }

    private fun loadRecommendations() {
        // Collection runs on the injected dispatcher until viewModelScope is cancelled.
        viewModelScope.launch(mainDispatcher) {
            getBestsellerProductsUseCase().collect { state ->
                _viewState.update {
                    // Each emission replaces the whole state; the previous value is not used.
                    state
                }
            }
        }
    }

    /**
     * An exhaustive when expression: OnAllItemsClicked is matched by equality because it is an
     * object, and the other events are matched by type.
     */
    fun dispatchEvent(event: MPShareHomeViewEvents) = when (event) {
        is MPShareHomeViewEvents.OnMpBestsellerItemClicked -> onMpBestsellerItemClicked(event)
        MPShareHomeViewEvents.OnAllItemsClicked -> onAllItemsClicked()
        is MPShareHomeViewEvents.OnMpEnergyLabelsClicked -> onMpEnergyLabelsClicked(event)
        is MPShareHomeViewEvents.OnMpStrikeoutPriceClick -> onMpStrikeoutPriceClick(event)
        is MPShareHomeViewEvents.OnMpBestSellerItemsVisible -> onMpBestSellerItemsVisible(event)
    }

    private fun onAllItemsClicked() {
        // A coroutine is needed because emit suspends until every current subscriber has taken the
        // effect.
        viewModelScope.launch {
            _effect.emit(
                MPShareHomeEffect.NavigateToMp(
                    MarketplaceDirections.HOME(MarketplaceEntryPoint.Recommender),
                    MarketplaceEntryPoint.Recommender
                )
            )
        }
    }

    private fun onMpBestSellerItemsVisible(event: MPShareHomeViewEvents.OnMpBestSellerItemsVisible) {
        val onItemsVisibleInfo = event.onItemsVisibleInfo

        // Only items not tracked before are reported
        val extraItemsTracking = onItemsVisibleInfo.analyticsItems.filterNot {
            trackedMpBestSellerItems.contains(it.id)
        }

        // Example: with tracked {"a"} and visible items a and b, only b is sent. A later report of
        // a and b gives an empty list, so nothing is tracked.
        if (extraItemsTracking.isNotEmpty()) {
            analytics.trackItemList(
                listName = onItemsVisibleInfo.sectionInfo.listName,
                label = onItemsVisibleInfo.sectionInfo.label,
                items = extraItemsTracking,
                channel = Channel.STATIONARY
            )
        }

        // Ids are recorded only after the call above. An id that appears twice in one report is
        // sent twice, because the filter checks only the earlier set.
        extraItemsTracking.forEach {
            trackedMpBestSellerItems.add(it.id)
        }
    }

    private fun onMpBestsellerItemClicked(event: MPShareHomeViewEvents.OnMpBestsellerItemClicked) {
        val onItemClickInfo = event.onItemClickInfo
        val channel = Channel.STATIONARY
        // Both analytics calls run synchronously, before the navigation effect is emitted.
        analytics.trackSelectedItem(onItemClickInfo.listName, onItemClickInfo.analyticsItem, onItemClickInfo.label, channel)
        analytics.trackCustomEvent(Analytics.Event.HOME_SCREEN_ENTRYPOINT_CLICKED, channel = channel)

        viewModelScope.launch {
            _effect.emit(
                MPShareHomeEffect.NavigateToMp(
                    MarketplaceDirections.PDP(
                        NavGraphDirections.actionLaunchProductDetails(
                            onItemClickInfo.productId,
                            onItemClickInfo.offerId,
                            onItemClickInfo.lastCategoryId,
                        ).from()
                    ),
                    MarketplaceEntryPoint.Recommender
                )
            )
        }
    }

    private fun onMpEnergyLabelsClicked(event: MPShareHomeViewEvents.OnMpEnergyLabelsClicked) {
        viewModelScope.launch {
            _effect.emit(
                MPShareHomeEffect.NavigateToMp(
                    MarketplaceDirections.OTHER(event.directions.from()),
                    MarketplaceEntryPoint.Recommender
                )
            )
        }
    }

    private fun onMpStrikeoutPriceClick(event: MPShareHomeViewEvents.OnMpStrikeoutPriceClick) {
        val onStrikeoutPriceClickInfo = event.onStrikeoutPriceClickInfo
        viewModelScope.launch {
            _effect.emit(
                MPShareHomeEffect.ShowInfoDialog(
                    onStrikeoutPriceClickInfo.titleText,
                    onStrikeoutPriceClickInfo.messageText,
                    onStrikeoutPriceClickInfo.primaryButtonText,
                    null
                )
            )
        }
    }
}

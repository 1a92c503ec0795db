/*
 * Builds the home screen's recommendation state by merging a "last seen" flow and a
 * category-recommendations flow, each re-marked with the current wishlist ids, into one Loading or
 * Success state. The init block starts this merge, and combineSections decides which sections show
 * while either source is still loading or has failed. UI events come in through dispatchEvent,
 * which can refresh category data, clear last-seen items, emit navigation effects, persist
 * wishlist toggles or send analytics. The tracking and wishlist helpers read item data from the
 * current Success state, so they expect sections to be loaded already.
 */
package com.zalrelio.marketplace.home.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Item
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryRepository
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.marketplace.home.model.RecommendedCategoriesRepository
import com.zalrelio.marketplace.home.ui.HomeEffect
import com.zalrelio.marketplace.home.ui.HomeRecommendationEvent
import com.zalrelio.marketplace.home.ui.HomeRecommendationState
import com.zalrelio.marketplace.home.ui.HomeSection
import com.zalrelio.marketplace.home.ui.HomeUiMapper
import com.zalrelio.marketplace.home.usecase.GetCategoryRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.UpdateCategoryRecommendationsUseCase
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.util.update
import com.zalrelio.marketplace.wishlist.data.WishlistRepository
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistHandler
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class HomeRecommendationViewModel(
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val wishlistRepository: WishlistRepository,
    private val wishlistHandler: WishlistHandler,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val homeUiMapper: HomeUiMapper,
    private val getCategoryRecommendationsUseCase: GetCategoryRecommendationsUseCase,
    private val updateCategoryRecommendationsUseCase: UpdateCategoryRecommendationsUseCase,
    private val analytics: Analytics
) : ViewModel() {
    private val _state = MutableStateFlow<HomeRecommendationState>(HomeRecommendationState.Loading)
    val state: StateFlow<HomeRecommendationState> get() = _state

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _effect = MutableSharedFlow<HomeEffect>()
    val effect: SharedFlow<HomeEffect> get() = _effect

    // Item positions already tracked, per recommender label
    var recommendationHashmap: MutableMap<String, Set<Int>> = mutableMapOf()

    /**
     * Both source flows are built and combined once, when the view model is created. They stay
     * active until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            _state.update { HomeRecommendationState.Loading }
            // combine emits only after each source has emitted at least once, and then again on
            // every later emission from either one.
            combine(getLastSeenRecommendations(), getCategoryRecommendations(), ::combineSections)
                .cancellable()
                .launchIn(viewModelScope)
        }
    }

    /**
     * Maps the pair of source states to the screen state. Branch order matters: an empty last-seen
     * list keeps Loading while categories load, so the screen does not flash an empty Success.
     * With last-seen Error and category Loading, no branch matches and the state stays as it was.
     */
    private fun combineSections(
        lastSeen: RepositoryState<List<HomeSection>>,
        category: RepositoryState<List<HomeSection>>
    ) {
        when {
            category is RepositoryState.Loading && lastSeen is RepositoryState.Content && lastSeen.content.isEmpty() -> {
                _state.update { HomeRecommendationState.Loading }
            }

            lastSeen is RepositoryState.Loading -> {
                _state.update { HomeRecommendationState.Loading }
            }

            // Last-seen sections come first. For example, one last-seen section plus two category
            // sections gives three sections in that order.
            lastSeen is RepositoryState.Content && category is RepositoryState.Content -> {
                _state.update { HomeRecommendationState.Success(sections = lastSeen.content + category.content) }
            }

            // Reached when categories are Loading or Error and last-seen has content that is not
            // empty, or has empty content with an Error category.
            lastSeen is RepositoryState.Content -> {
                _state.update { HomeRecommendationState.Success(sections = lastSeen.content) }
            }

            category is RepositoryState.Content -> {
                _state.update { HomeRecommendationState.Success(sections = category.content) }
            }

            // Two failures still give Success with no sections, so the screen leaves Loading.
            lastSeen is RepositoryState.Error && category is RepositoryState.Error -> {
                _state.update { HomeRecommendationState.Success(emptyList()) }
            }
        }
    }

    /**
     * Recomputes whenever either the recommendations or the wishlist ids change, so toggling a
     * wishlist item refreshes its mark in the category sections.
     */
    private fun getCategoryRecommendations(): Flow<RepositoryState<List<HomeSection>>> {
        val recommendationsFlow = getCategoryRecommendationsUseCase()
        val wishlistIdsFlow = wishlistRepository.wishlistIds()

        val wishlistedRecommendations = recommendationsFlow.combine(wishlistIdsFlow) { recommendations, wishlistedIds ->
            recommendations.mapContent { applyWishlistIdsOnRecommenders(it, wishlistedIds) }
        }

        return wishlistedRecommendations.mapContent { homeUiMapper.toHomeSections(it) }
    }

    /**
     * Mirrors getCategoryRecommendations for the last-seen list, but the items are mapped into the
     * default section instead of per-recommender sections.
     */
    private fun getLastSeenRecommendations(): Flow<RepositoryState<List<HomeSection>>> {
        val recommendedFlow = lastSeenRecommendationsRepository.getLastSeenRecommendations()
        val wishlistIdsFlow = wishlistRepository.wishlistIds()

        val wishlistedRecommendations = recommendedFlow.combine(wishlistIdsFlow) { recommendations, wishlistedIds ->
            recommendations.mapContent { applyWishlistIdsOnItems(it, wishlistedIds) }
        }

        return wishlistedRecommendations.mapContent { homeUiMapper.toDefaultSection(it) }
    }

    /**
     * Expects a Success state with a Recommendations section for the label. Returns null only when
     * that section has no item with the offer id.
     */
    private fun makeRecommendationItemFromState(offerId: String, label: String): RecommendationItem? {
        val sections = (_state.value as HomeRecommendationState.Success).sections
        val recommendation = sections.filterIsInstance<HomeSection.Recommendations>().first { label == it.recommenderLabel }
        return recommendation.items.firstOrNull { it.offerId == offerId }
    }

    /**
     * A label with no entry yet counts as not containing the value.
     */
    private fun hasValue(
        map: Map<String, Set<Int>>,
        key: String,
        value: Int
    ): Boolean {
        return map[key]?.contains(value) ?: false
    }

    /**
     * The item is looked up before the coroutine starts, so the analytics data reflects the state
     * at click time. If the offer is not found, the wishlist is still persisted, with no analytics
     * item.
     */
    private fun persistWishlist(isChecked: Boolean, offerId: String, label: String, location: String) {
        val recommendationItem = makeRecommendationItemFromState(offerId, label)
        val analyticsItem = recommendationItem?.let { analyticsItemMapper.toAnalyticsItem(it, null) }
        viewModelScope.launch {
            wishlistHandler.persistWishlist(isChecked, offerId, analyticsItem, location)
        }
    }

    /**
     * Replaces the stored set with a new one that includes the value. Adding an index that is
     * already present leaves the set unchanged.
     */
    private fun putValue(
        map: MutableMap<String, Set<Int>>,
        key: String,
        value: Int
    ) {
        map[key] = (map[key] ?: emptySet()) + value
    }

    /**
     * Sends one item-list event for the positions in list that this label has not reported yet.
     * For example, with {"A": {1}} stored and list [0, 1, 2], items 0 and 2 are sent, and the
     * stored set becomes {0, 1, 2}. Each index must be a valid position in the section's items.
     */
    private fun trackRecommenders(list: List<Int>, listName: String) {
        val itemsToTrack: MutableList<Item> = mutableListOf()
        val sections = (_state.value as HomeRecommendationState.Success).sections
        val recommendation = sections.filterIsInstance<HomeSection.Recommendations>().first { listName ==  it.recommenderLabel }
        val items = recommendation.items
        with(_state.value) {
            list.forEach { index ->
                if (!hasValue(recommendationHashmap, recommendation.recommenderLabel, index)) {
                    val recoItem = items[index]
                    itemsToTrack.add(analyticsItemMapper.toAnalyticsItem(recoItem, index))
                    putValue(recommendationHashmap, recommendation.recommenderLabel, index)
                }
            }
        }
        // Skips the analytics call when every position was already reported.
        if (!itemsToTrack.isEmpty()) {
            analytics.trackItemList(
                recommendation.listName,
                recommendation.recommenderLabel,
                itemsToTrack
            )
        }
    }

    /**
     * The position comes from the event as it is, not from the item's place in the state. Nothing
     * is tracked if the offer id is not in the labelled section.
     */
    private fun trackSelectedRecommender(offerId: String, position: Int, label: String) {
        val recommendationItem = makeRecommendationItemFromState(offerId, label)
        val sections = (_state.value as HomeRecommendationState.Success).sections
        val recommendation = sections.filterIsInstance<HomeSection.Recommendations>().first { label == it.recommenderLabel }
        if (recommendationItem != null) {
            analytics.trackSelectedItem(
                recommendation.listName,
                recommendation.recommenderLabel,
                recommendationItem.badge ?: "",
                analyticsItemMapper.toAnalyticsItem(recommendationItem, position)
            )
        }
    }

    fun dispatchEvent(event: HomeRecommendationEvent) {
        when (event) {
            is HomeRecommendationEvent.OnInit -> {
                // Refreshes category recommendations. The combined flow from init then picks up
                // the new data.
                updateCategoryRecommendationsUseCase()
                analytics.trackScreen(Screen.StartPage)
                // Clearing the tracked positions makes the next visibility events report every
                // item again.
                recommendationHashmap.clear()
            }

            is HomeRecommendationEvent.OnRecommendationClicked -> viewModelScope.launch {
                // Emitted in a coroutine because emit may suspend until collectors take the value.
                _effect.emit(HomeEffect.RedirectToProductDetails(event.id))
            }

            HomeRecommendationEvent.OnRecommendationsCleared -> {
                // Clears only last-seen data. The result reaches the screen through the last-seen
                // flow.
                lastSeenRecommendationsRepository.clear()
            }

            is HomeRecommendationEvent.OnWishlistClicked -> persistWishlist(
                event.isChecked,
                event.offerId,
                event.label,
                event.location
            )

            is HomeRecommendationEvent.OnTrackRecommenders -> {
                trackRecommenders(event.list, event.listName)
            }

            is HomeRecommendationEvent.OnTrackSelectedRecommender -> {
                trackSelectedRecommender(event.id, event.pos, event.label)
            }
        }
    }

    /**
     * Builds the view model from application-scoped singletons and new mappers. It returns this
     * view model for any requested class, through an unchecked cast.
     */
    open class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeRecommendationViewModel(
                LastSeenRecommendationsRepository.getInstance(app),
                WishlistRepository.getInstance(app),
                WishlistHandler.getInstance(app),
                AnalyticsItemMapper(app),
                HomeUiMapper(app),
                GetCategoryRecommendationsUseCase(
                    RecommendedCategoriesRepository.getInstance(app),
                    BestsellersRepository.getInstance(app)
                ),
                UpdateCategoryRecommendationsUseCase(CustomerHistoryRepository.getInstance(app.applicationContext)),
                Analytics(app)
            ) as T
        }
    }
}

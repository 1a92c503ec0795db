/*
 * Holds the state of the home screen. On creation it starts two coroutines that watch the
 * last-seen and personalised recommendation streams. Each stream is joined with the wishlist id
 * stream, so every item's enableAddToWishlist flag follows the wishlist. The results go into one
 * HomeState StateFlow, with a separate loading flag for each list. The UI sends HomeEvents to
 * dispatchEvent, which routes them to analytics tracking, wishlist saving, clearing the last-seen
 * repository, or a one-time navigation effect. Impression tracking skips indices already stored in
 * sets inside the state, and OnInit empties those sets.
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
import com.zalrelio.marketplace.home.ui.HomeEffect
import com.zalrelio.marketplace.home.ui.HomeEvent
import com.zalrelio.marketplace.home.ui.HomeState
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.data.PersonalisedRecommendationsRepository
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.wishlist.data.WishlistRepository
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistHandler
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HomeViewModel(
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val personalisedRecommendationsRepository: PersonalisedRecommendationsRepository,
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics,
    private val wishlistHandler: WishlistHandler,
    private val analyticsItemMapper: AnalyticsItemMapper,
) : ViewModel() {

    private val _state: MutableStateFlow<HomeState> = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state
    /**
     * With no replay, an effect emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _effect: MutableSharedFlow<HomeEffect> = MutableSharedFlow()
    val effect: SharedFlow<HomeEffect> = _effect

    init {
        observeLastSeenRecommendations()
        observePersonalisedRecommendations()
    }

    /**
     * The sets are changed in place and _state.value is not reassigned, so collectors of state get
     * no new emission from this.
     */
    private fun clearRecommendationIds() {
        _state.value.lastSeenRecommendationIds.clear()
        _state.value.personalizedRecommendationIds.clear()
    }


    /**
     * Emits again whenever either the recommendations or the wishlist ids change. Each emission
     * sets enableAddToWishlist on the same item objects and passes the original state on. For
     * example, with wishlist ids {"A"}, an item with offerId "A" gets true and an item with
     * offerId "B" gets false. A null offerId is looked up as an empty string.
     */
    private fun combineWithWishlist(
        flow: Flow<RepositoryState<List<RecommendationItem>>>,
    ): Flow<RepositoryState<List<RecommendationItem>>> =
        combine(flow, wishlistRepository.wishlistIds()) { state, wishlistIds ->
            state.contentOrNull?.forEach { item -> item.enableAddToWishlist = wishlistIds.contains(item.offerId ?: "") }
            return@combine state
        }

    private fun observeLastSeenRecommendations() {
        viewModelScope.launch {
            // Content stores the list and stops loading. Error stops loading but keeps the
            // previous list. Any other state turns loading on.
            combineWithWishlist(lastSeenRecommendationsRepository.getLastSeenRecommendations()).collect { state ->
                if (state is RepositoryState.Content) {
                    _state.value = _state.value.copy(lastSeenRecommendations = state.content, isLastSeenLoading = false)
                } else if (state is RepositoryState.Error) {
                    _state.value = _state.value.copy(isLastSeenLoading = false)
                } else {
                    _state.value = _state.value.copy(isLastSeenLoading = true)
                }
            }
        }
    }

    private fun observePersonalisedRecommendations() {
        viewModelScope.launch {
            // This works the same way as the last-seen observer but writes the personalised list
            // and its own loading flag.
            combineWithWishlist(personalisedRecommendationsRepository.getPersonalisedRecommendations()
            ).collect { state ->
                if (state is RepositoryState.Content) {
                    _state.value =
                        _state.value.copy(
                            personalisedRecommendation = state.content, isPersonalisedLoading = false
                        )
                } else if (state is RepositoryState.Error) {
                    _state.value = _state.value.copy(isPersonalisedLoading = false)
                } else {
                    _state.value = _state.value.copy(isPersonalisedLoading = true)
                }
            }
        }
    }

    private fun persistWishlist(isChecked: Boolean, offerId: String, location: String) {
        // The last-seen list is searched before the personalised one. If neither holds the
        // offerId, a null item is passed on, and the handler is still called.
        val item = (_state.value.lastSeenRecommendations.find { it.offerId == offerId }
            ?: _state.value.personalisedRecommendation.find { it.offerId == offerId })?.let {
            analyticsItemMapper.toAnalyticsItem(it, null)
        }

        viewModelScope.launch {
            wishlistHandler.persistWishlist(
                isChecked, offerId, item, location
            )
        }
    }

    /**
     * The list holds positions of visible items. A listName of "last-seen" selects the last-seen
     * list, and any other value selects the personalised list. Each position is reported once
     * until OnInit clears the sets. For example, calls with [0,1,2] and then [1,2,3] report items
     * 0, 1 and 2, and then only item 3.
     */
    private fun trackRecommenders(list: List<Int>, listName: String) {
        val itemList = mutableListOf<Item>()
        val state = _state.value
        var listType = "Last seen"
        list.forEach { index ->
            if (listName == "last-seen") {
                if (!state.lastSeenRecommendationIds.contains(index)) {
                    itemList.add(analyticsItemMapper.toAnalyticsItem(state.lastSeenRecommendations[index], index))
                    state.lastSeenRecommendationIds.add(index)
                }
            } else {
                listType = "Recommended for you"
                if (!state.personalizedRecommendationIds.contains(index)) {
                    itemList.add(analyticsItemMapper.toAnalyticsItem(state.personalisedRecommendation[index], index))
                    state.personalizedRecommendationIds.add(index)
                }
            }
        }
        // Nothing is sent when every index was already reported.
        if (itemList.isNotEmpty()) {
            analytics.trackItemList(listName, listType, itemList)
        }
    }

    private fun trackSelectedRecommender(offerId: String, position: Int) {
        val paging = _state.value
        var listType: String
        var listName: String
        // An offerId found in both lists is credited to last-seen, because that list is searched
        // first.
        var item = paging.lastSeenRecommendations.find { it.offerId == offerId }
        if (item == null) {
            item = paging.personalisedRecommendation.find { it.offerId == offerId }
            listName = "personalized"
            listType = "Recommended for you"
        } else {
            listName = "last-seen"
            listType = "Last seen"
        }

        // Nothing is tracked when the offerId is in neither list. A missing badge is sent as an
        // empty string.
        item?.let {
            analytics.trackSelectedItem(
                listName, listType, it.badge ?: "", analyticsItemMapper.toAnalyticsItem(it,position)
            )
        }
    }

    fun dispatchEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.OnInit -> {
                // Clearing the ids here means impressions are counted again each time the screen
                // starts.
                analytics.trackScreen(Screen.StartPage)
                clearRecommendationIds()
            }
            is HomeEvent.OnRecommendationClicked -> viewModelScope.launch {
                _effect.emit(HomeEffect.RedirectToProductDetails(event.id))
            }
            HomeEvent.OnRecommendationsCleared -> {
                // This event does not change _state directly.
                lastSeenRecommendationsRepository.clear()
            }
            is HomeEvent.OnWishlistClicked -> {
                persistWishlist(event.isChecked, event.offerId, event.location)
            }
            is HomeEvent.OnTrackRecommenders -> {
                trackRecommenders(event.list, event.listName)
            }
            is HomeEvent.OnTrackSelectedRecommender -> {
                trackSelectedRecommender(event.id, event.pos)
            }
        }

    }

    open class Factory(val app: Application) : ViewModelProvider.Factory {
        /**
         * The requested modelClass is not checked. A HomeViewModel is always built and cast to T
         * without a check. Each repository and the handler come from getInstance on the
         * Application, while Analytics and AnalyticsItemMapper are built new.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return HomeViewModel(
                personalisedRecommendationsRepository = PersonalisedRecommendationsRepository.getInstance(app),
                lastSeenRecommendationsRepository = LastSeenRecommendationsRepository.getInstance(app),
                wishlistRepository = WishlistRepository.getInstance(app),
                analytics = Analytics(app),
                wishlistHandler = WishlistHandler.getInstance(app),
                analyticsItemMapper = AnalyticsItemMapper(app)
            ) as T
        }
    }
}

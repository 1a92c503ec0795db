/*
 * Drives the Home screen. The last-seen and personalised recommendation flows are each merged with
 * the wishlist id flow and folded into one HomeState, while UI events enter through dispatchEvent.
 * State is exposed as a StateFlow, and one-shot navigation is exposed as a SharedFlow of
 * HomeEffect. Both observers start in init and run in viewModelScope for the ViewModel's lifetime.
 * Impression tracking keeps a record of already-reported indexes in collections held by the
 * current state, and OnInit empties them.
 */
package com.zalrelio.marketplace.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Item
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.model.RepositoryState
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.data.PersonalisedRecommendationsRepository
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.wishlist.data.WishlistRepository
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * HomeViewModel is an entry point for a business logic that covers Home (MVI).
 *
 * Note that it handles the processing of the intent.
 */
class HomeViewModel(
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val personalisedRecommendationsRepository: PersonalisedRecommendationsRepository,
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics,
    private val wishlistHandler: WishlistHandler,
    private val analyticsItemMapper: AnalyticsItemMapper,
) : ViewModel() {

    /**
     * Only this class writes the state, always by assigning a copy of the current value, so
     * collectors see each change as a new value.
     */
    private val _state: MutableStateFlow<HomeState> = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> get() = _state

    /**
     * There is no replay or buffer, so an effect emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val _effect: MutableSharedFlow<HomeEffect> = MutableSharedFlow()
    val effect: SharedFlow<HomeEffect> get() = _effect

    init {
        observeLastSeenRecommendations()
        observePersonalisedRecommendations()
    }

    /**
     * The collections are cleared in place rather than through copy, so no new state is emitted;
     * trackRecommenders reads and fills these same instances.
     */
    private fun clearRecommendationIds() {
        val currentState = state.value
        currentState.lastSeenRecommendationIds.clear()
        currentState.personalizedRecommendationIds.clear()
    }

    /**
     * combine emits whenever either side emits, so toggling the wishlist recomputes the flags on
     * the latest recommendations. Items are mutated in place and the same state object is
     * returned. For example, with wishlist ids {"A"}, an item with offerId "A" gets true, and an
     * item with a null offerId is checked as "" and gets false.
     */
    private fun Flow<RepositoryState<List<RecommendationItem>>>.combineWithWishlist(): Flow<RepositoryState<List<RecommendationItem>>> {
        return combine(wishlistRepository.wishlistIds()) { state, wishlistIds ->
            state.contentOrNull?.forEach { recommendationItem ->
                recommendationItem.enableAddToWishlist = wishlistIds.contains(recommendationItem.offerId.orEmpty())
            }
            state
        }
    }

    /**
     * Content replaces the list and ends loading. Error ends loading but keeps the previous list.
     * Any other repository state marks the section as loading.
     */
    private fun observeLastSeenRecommendations() {
        viewModelScope.launch {
            lastSeenRecommendationsRepository.getLastSeenRecommendations()
                .combineWithWishlist()
                .collect { recommendationsState ->
                    if (recommendationsState is RepositoryState.Content) {
                        _state.value = _state.value.copy(
                            isLastSeenLoading = false,
                            lastSeenRecommendations = recommendationsState.content
                        )
                    } else if(recommendationsState is RepositoryState.Error) {
                        _state.value = _state.value.copy(
                            isLastSeenLoading = false
                        )
                    } else {
                        _state.value = _state.value.copy(
                            isLastSeenLoading = true
                        )
                    }
                }
        }
    }

    /**
     * Mirrors observeLastSeenRecommendations, writing the personalised fields instead.
     */
    private fun observePersonalisedRecommendations() {
        viewModelScope.launch {
            personalisedRecommendationsRepository.getPersonalisedRecommendations()
                .combineWithWishlist()
                .collect { recommendationsState ->
                    if (recommendationsState is RepositoryState.Content) {
                        _state.value = _state.value.copy(
                            isPersonalisedLoading = false,
                            personalisedRecommendation = recommendationsState.content
                        )
                    } else if (recommendationsState is RepositoryState.Error) {
                        _state.value = _state.value.copy(
                            isPersonalisedLoading = false
                        )
                    } else {
                        _state.value = _state.value.copy(
                            isPersonalisedLoading = true
                        )
                    }
                }
        }
    }

    private fun persistWishlist(
        isChecked: Boolean,
        offerId: String,
    ) {
        // Last-seen items are searched before personalised ones; if neither list has the offer,
        // the analytics item is null but the wishlist change is still persisted.
        val recommendation = state.value.lastSeenRecommendations.find { it.offerId == offerId }
            ?: state.value.personalisedRecommendation.find { it.offerId == offerId }

        val analyticsItem: Item? = recommendation?.let { analyticsItemMapper.toAnalyticsItem(it, null) }

        // Launched because persistWishlist on the handler is called from a coroutine; the state is
        // not updated here, since the wishlist flow feeds back through combineWithWishlist.
        viewModelScope.launch {
            wishlistHandler.persistWishlist(isChecked, offerId, analyticsItem)
        }
    }

    /**
     * Only "last-seen" selects the last-seen list; any other name uses the personalised list. An
     * index is reported at most once until OnInit clears the record. For example, the calls
     * [0,1,2] and then [1,2,3] send three items and then only index 3.
     */
    private fun trackRecommenders(listOfIndexes: List<Int>, listName: String) {
        val items = arrayListOf<Item>()
        val currentHomeState = state.value
        val listString = when (listName) {
            "last-seen" -> "Last seen"
            else -> "Recommended for you"
        }
        listOfIndexes.forEach { index ->
            if (listName == "last-seen") {
                if (!currentHomeState.lastSeenRecommendationIds.contains(index)) {
                    items.add(analyticsItemMapper.toAnalyticsItem(currentHomeState.lastSeenRecommendations[index], index = index))
                    currentHomeState.lastSeenRecommendationIds.add(index)
                }
            } else if (!currentHomeState.personalizedRecommendationIds.contains(index)) {
                items.add(analyticsItemMapper.toAnalyticsItem(currentHomeState.personalisedRecommendation[index], index = index))
                currentHomeState.personalizedRecommendationIds.add(index)
            }
        }
        // When every index was already reported, no analytics call is made.
        if (items.isNotEmpty()) {
            analytics.trackItemList(
                listName = listName,
                listString,
                items
            )
        }
    }

    /**
     * The id is looked up in last-seen first. If it is absent there, the personalised list is
     * searched and labelled "personalized". If neither list has it, nothing is tracked.
     */
    private fun trackSelectedRecommender(id: String, index: Int) {
        var recommendation = state.value.lastSeenRecommendations.find { it.offerId == id }
        val listName: String
        val listString: String

        if (recommendation == null) {
            recommendation = state.value.personalisedRecommendation.find { it.offerId == id }
            listName = "personalized"
            listString = "Recommended for you"
        } else {
            listName = "last-seen"
            listString = "Last seen"
        }

        recommendation?.let {
            analytics.trackSelectedItem(
                listName,
                listString,
                it.badge ?: "",
                analyticsItemMapper.toAnalyticsItem(it, index))
        }
    }

    /**
     * This is the single entry point for UI events. Each branch either updates analytics, the
     * repositories or the effects; none of them writes _state directly.
     */
    fun dispatchEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.OnInit -> {
                analytics.trackScreen(Screen.StartPage)
                clearRecommendationIds()
            }
            is HomeEvent.OnRecommendationClicked -> viewModelScope.launch {
                _effect.emit(HomeEffect.RedirectToProductDetails(event.id))
            }
            HomeEvent.OnRecommendationsCleared -> lastSeenRecommendationsRepository.clear()
            is HomeEvent.OnWishlistClicked -> persistWishlist(event.isChecked, event.offerId)
            is HomeEvent.OnTrackRecommenders -> trackRecommenders(event.list, event.listName)
            is HomeEvent.OnTrackSelectedRecommender -> trackSelectedRecommender(event.id, event.pos)
        }
    }

    /**
     * Builds the dependencies through their getInstance(app) accessors, or constructs them with
     * the Application. It returns a HomeViewModel cast to T whatever modelClass is requested.
     */
    open class Factory(
        val app: Application
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(
                personalisedRecommendationsRepository = PersonalisedRecommendationsRepository.getInstance(
                    app
                ),
                lastSeenRecommendationsRepository = LastSeenRecommendationsRepository.getInstance(
                    app
                ),
                wishlistRepository = WishlistRepository.getInstance(app),
                analytics = Analytics(app),
                wishlistHandler = WishlistHandler.getInstance(app),
                analyticsItemMapper = AnalyticsItemMapper(app)
            ) as T
        }
    }
}

/*
 * Drives the marketplace home screen by merging last-seen recommendations, paged category
 * recommendations and brands into one ordered list of sections in a StateFlow, and by turning UI
 * events into analytics calls and one-shot navigation or error effects. Data flows from use-case
 * flows through homeUiMapper into combineSections, which writes _state. A second combination keeps
 * the raw Recommendation list that visibility tracking uses to look up items by list name. Events
 * enter only through dispatchEvent. The paging state, tracked-position maps and one-time flags are
 * plain fields shared by flow callbacks and event handlers, and they live as long as the
 * ViewModel, so each one-time analytics event fires at most once per instance.
 */
package com.zalrelio.marketplace.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.brand.domain.FetchBrandsUseCase
import com.zalrelio.marketplace.brand.domain.GetBrandsUseCase
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.home.ui.HomeEffect
import com.zalrelio.marketplace.home.ui.HomeEvent
import com.zalrelio.marketplace.home.ui.HomeSection
import com.zalrelio.marketplace.home.ui.HomeState
import com.zalrelio.marketplace.home.ui.HomeUiMapper
import com.zalrelio.marketplace.home.usecase.FetchNextCategoryRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.GetCategoryRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.GetLastSeenRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.UpdateCategoryRecommendationsUseCase
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.usecase.GetRecommendationLinkUseCase
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase
import com.zalrelio.marketplace.search.usecase.GetSearchHintUseCase
import com.zalrelio.marketplace.util.addValue
import com.zalrelio.marketplace.util.hasValue
import com.zalrelio.marketplace.util.putValue
import com.zalrelio.marketplace.util.update
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MarketplaceHomeViewModel(
    private val analytics: Analytics,
    private val lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val homeUiMapper: HomeUiMapper,
    getLastSeenRecommendationsUseCase: GetLastSeenRecommendationsUseCase,
    getCategoryRecommendationsUseCase: GetCategoryRecommendationsUseCase,
    private val updateCategoryRecommendationsUseCase: UpdateCategoryRecommendationsUseCase,
    private val fetchNextCategoryRecommendationsUseCase: FetchNextCategoryRecommendationsUseCase,
    private val getBrandsUseCase: GetBrandsUseCase,
    private val fetchBrandsUseCase: FetchBrandsUseCase,
    private val getSearchHintUseCase: GetSearchHintUseCase,
    private val getRecommendationLinkUseCase: GetRecommendationLinkUseCase,
    private val getPdpNavDirectionsUseCase: GetPdpNavDirectionsUseCase,
    private val updateWishlistUseCase: UpdateWishlistUseCase,
    getCartCountUseCase: GetCartCountUseCase
) : ViewModel() {
    /**
     * Starts as NO_MORE_PAGE, so OnFetchNextPage is ignored until the category flow emits content
     * with hasNextPage set to true.
     */
    private var pagingLoadingState = PagingLoadingState.NO_MORE_PAGE
    private val lastSeenRecommendations = getLastSeenRecommendationsUseCase()
    private val categoryRecommendations = getCategoryRecommendationsUseCase()

    private val _state = MutableStateFlow(getInitialState())
    val state: StateFlow<HomeState>
        get() = _state.asStateFlow()

    /**
     * SharingStarted.Eagerly starts collecting the cart count at construction, and the badge shows
     * 0 until the first count arrives.
     */
    private val badgeState = getCartCountUseCase().map { cartCount ->
        BadgeState(count = cartCount)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BadgeState(0))

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and while a
     * collector is active each emit suspends until that collector has received it.
     */
    private val _effect = MutableSharedFlow<HomeEffect>()
    val effect: SharedFlow<HomeEffect>
        get() = _effect

    /**
     * Holds the last-seen recommendation, if any, followed by the category recommendations.
     * Visibility and FBK tracking look items up here by listName.
     */
    private val recommendations = MutableStateFlow<List<Recommendation>>(emptyList())
    /**
     * Maps each list name to the item positions already reported by trackItemList, so that
     * scrolling back over an item does not report it again.
     */
    private var recommendationHashmap = mutableMapOf<String, MutableSet<Int>>()
    private var trackedBrands = mutableSetOf<String>()
    /**
     * Maps each list name, plus the BRANDS key, to a visible position recorded by addValue. It is
     * handed to HomeState with every content update.
     */
    private var positionHashMap = mutableMapOf<String, Int>()

    private var isFBKExposureTracked = false
    private var isCategoryLinkAbActivated = false
    private var isSearchBarViewTracked = false

    /**
     * combine calls combineSections only after each of the three section flows has emitted at
     * least once, so isLoading stays true from the initial state until then.
     */
    init {
        lastSeenRecommendationsRepository.refresh()
        viewModelScope.launch { updateCategoryRecommendationsUseCase() }
        viewModelScope.launch { fetchBrandsUseCase() }
        recommendationHashmap.clear()
        trackedBrands.clear()
        combineRecommendations()
        combine(
            getLastSeenRecommendations(),
            getCategoryRecommendations(),
            getBrands(),
            ::combineSections
        ).distinctUntilChanged().launchIn(viewModelScope)
    }

    fun getBadgeState(): StateFlow<BadgeState> = badgeState

    fun dispatchEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.OnRecommendationClicked -> onRecommendationClicked(event)
            HomeEvent.OnRecommendationsCleared -> lastSeenRecommendationsRepository.clear()
            is HomeEvent.OnRecommendationWishlistClicked -> onWishlistClicked(event)
            is HomeEvent.OnRecommendationItemsVisible -> trackRecommendersVisible(event)
            is HomeEvent.OnBrandClicked -> onBrandClicked(event)
            is HomeEvent.OnBrandsViewed -> onBrandsViewed(event)
            HomeEvent.OnFetchNextPage -> onFetchNextPage()
            is HomeEvent.OnCategoryLinkClicked -> onCategoryLinkClicked(event)
            HomeEvent.OnSearchClicked -> onSearchClicked()
            HomeEvent.OnCartClicked -> onCartClicked()
        }
    }

    /**
     * Rebuilds the recommendations list whenever either source emits. Missing content becomes an
     * absent entry or an empty list rather than clearing the tracking data.
     */
    private fun combineRecommendations() {
        viewModelScope.launch {
            combine(
                lastSeenRecommendations,
                categoryRecommendations.map { state -> state.mapContent { it.first } }
            ) { lastSeen, category ->
                recommendations.value =
                    listOfNotNull(lastSeen.contentOrNull) + (category.contentOrNull ?: emptyList())
            }.launchIn(viewModelScope)
        }
    }

    private fun getBrands(): Flow<RepositoryState<HomeSection.Brands>> {
        return getBrandsUseCase().mapContent { brands ->
            homeUiMapper.toBrandsSection(brands)
        }
    }

    /**
     * Side effect: each content emission resets pagingLoadingState from hasNextPage. This also
     * re-enables paging after onFetchNextPage has set LOADING_NEXT_PAGE.
     */
    private fun getCategoryRecommendations(): Flow<RepositoryState<List<HomeSection.Recommendations>>> {
        return categoryRecommendations.mapContent { (recommendations, hasNextPage) ->
            pagingLoadingState = when (hasNextPage) {
                true -> PagingLoadingState.HAS_NEXT_PAGE
                false -> PagingLoadingState.NO_MORE_PAGE
            }
            // getRecommendationLinkUseCase is called again on every emission, so its current
            // result is passed to the mapper each time.
            homeUiMapper.toRecommenderSections(recommendations, getRecommendationLinkUseCase())
        }
    }

    private fun getLastSeenRecommendations(): Flow<RepositoryState<HomeSection.Recommendations>> {
        return lastSeenRecommendations.mapContent { recommendations ->
            homeUiMapper.toLastSeenSection(recommendations)
        }
    }

    private fun getInitialState(): HomeState {
        return HomeState(
            searchHint = getSearchHintUseCase(),
            isLoading = true,
            sections = emptyList(),
            positionHashMap = mutableMapOf()
        )
    }

    /**
     * Chooses among three cases. Category recommendations still loading means the screen shows
     * loading. All three flows in error means loading stops and the existing sections are kept.
     * Any other combination means the sections are rebuilt from whatever content exists.
     */
    private fun combineSections(
        lastSeen: RepositoryState<HomeSection.Recommendations>,
        recommendations: RepositoryState<List<HomeSection.Recommendations>>,
        brands: RepositoryState<HomeSection.Brands>
    ) {
        when {
            // This case is checked first, so a category load in progress shows loading even when
            // last-seen and brand content are already present.
            recommendations is RepositoryState.Loading -> {
                _state.update { state ->
                    state.copy(isLoading = true)
                }
            }

            lastSeen is RepositoryState.Error &&
                    recommendations is RepositoryState.Error &&
                    brands is RepositoryState.Error -> {
                _state.update { state ->
                    state.copy(isLoading = false)
                }
            }

            else -> {
                // This is the first point at which content can be shown, so the search bar view is
                // tracked here, once per ViewModel.
                onSearchBarView()
                val recommendationsContent = recommendations.contentOrNull ?: emptyList()
                // Brands go after the first category section. For example, last-seen L, categories
                // [A, B, C] and brands Br give [L, A, Br, B, C]. With categories in error the
                // result is [L, Br].
                val sections = mutableListOf(
                    lastSeen.contentOrNull,
                    recommendationsContent.firstOrNull(),
                    brands.contentOrNull
                )
                if (recommendationsContent.size >= 2) {
                    sections.addAll(recommendationsContent.subList(1, recommendationsContent.size))
                }
                // The section list is rebuilt from content, so any FooterLoading added by
                // onFetchNextPage is dropped on the next update.
                _state.update { state ->
                    state.copy(
                        isLoading = false,
                        sections = sections.filterNotNull(),
                        positionHashMap = positionHashMap
                    )
                }
            }
        }
    }

    private fun onBrandsViewed(event: HomeEvent.OnBrandsViewed) {
        // Only the last visible brand position is recorded under BRANDS.
        event.brandsWithPositions.lastOrNull()?.second?.let { lastPos ->
            positionHashMap.addValue(BRANDS, lastPos)
        }
        // Each brand name is reported as a viewed promotion only once per ViewModel. Brands that
        // share a name are therefore reported once in total.
        event.brandsWithPositions.filter { !trackedBrands.contains(it.first.name) }.forEach {
            val (brand, pos) = it
            analytics.trackViewPromotion(
                analyticsItemMapper.toAnalyticsItem(brand, pos, BRANDS_PROMOTION_NAME)
            )
            trackedBrands.add(brand.name)
        }
    }

    /**
     * The analytics call runs synchronously. Only the navigation emit needs a coroutine, because
     * emit suspends.
     */
    private fun onCartClicked() {
        analytics.trackClickedOnCart("header")
        viewModelScope.launch {
            _effect.emit(HomeEffect.Navigate(NavGraphDirections.actionLaunchCart(isSubCatOrCart = true)))
        }
    }

    private fun onCategoryLinkClicked(event: HomeEvent.OnCategoryLinkClicked) {
        analytics.trackAbEvent(Analytics.AbEvent.CLICKED_ON_MORE_CATEGORY_RECOMMENDER)
        viewModelScope.launch {
            _effect.emit(
                HomeEffect.Navigate(
                    NavGraphDirections.actionLaunchSearchResults(searchTerm = event.categoryName)
                )
            )
        }
    }

    /**
     * Requests a page only in HAS_NEXT_PAGE. Once the coroutine sets LOADING_NEXT_PAGE, further
     * requests are ignored until the category flow emits again.
     */
    private fun onFetchNextPage() {
        if (pagingLoadingState == PagingLoadingState.HAS_NEXT_PAGE) {
            viewModelScope.launch {
                // Append the footer loader only once the initial load has finished
                if (!_state.value.isLoading) {
                    _state.update { state ->
                        state.copy(sections = state.sections + HomeSection.FooterLoading)
                    }
                }
                pagingLoadingState = PagingLoadingState.LOADING_NEXT_PAGE
                fetchNextCategoryRecommendationsUseCase()
            }
        }
    }

    /**
     * Navigation is emitted before the select-promotion event. Because emit suspends while a
     * collector receives it, the analytics call runs only after that.
     */
    private fun onBrandClicked(event: HomeEvent.OnBrandClicked) {
        viewModelScope.launch {
            val analyticsItem =
                analyticsItemMapper.toAnalyticsItem(event.brand, event.pos, BRANDS_PROMOTION_NAME)
            _effect.emit(
                HomeEffect.Navigate(
                    navDirections = NavGraphDirections.actionLaunchSearchResults(
                        searchTerm = event.brand.key
                    )
                )
            )
            analytics.trackSelectPromotion(analyticsItem)
        }
    }

    private fun onSearchClicked() {
        viewModelScope.launch {
            analytics.trackAbEvent(Analytics.AbEvent.CLICKED_ON_SEARCHBAR)
            _effect.emit(
                HomeEffect.Navigate(NavGraphDirections.actionLaunchSearch())
            )
        }
    }

    private fun onRecommendationClicked(event: HomeEvent.OnRecommendationClicked) {
        val info = event.onItemClickInfo
        analytics.trackSelectedItem(info.listName, info.analyticsItem, info.label)
        // Category lists send an extra A/B event in addition to the item selection that every
        // recommendation click tracks.
        if (info.listType == Recommendation.Type.CATEGORY) {
            analytics.trackAbEvent(Analytics.AbEvent.CLICKED_ON_CATEGORY_RECOMMENDER)
        }
        viewModelScope.launch {
            _effect.emit(
                HomeEffect.Navigate(
                    navDirections = getPdpNavDirectionsUseCase(
                        productId = info.productId,
                        offerId = info.offerId
                    )
                )
            )
        }
    }

    /**
     * Guarded by a flag so that repeated content updates from combineSections send SEEN_SEARCH_BAR
     * only once.
     */
    private fun onSearchBarView() {
        if (!isSearchBarViewTracked) {
            analytics.trackAbEvent(Analytics.AbEvent.SEEN_SEARCH_BAR)
            isSearchBarViewTracked = true
        }
    }

    /**
     * Failures are reported through onErrorCallback, which launches a separate coroutine in
     * viewModelScope to emit AddToWishlistError.
     */
    private fun onWishlistClicked(event: HomeEvent.OnRecommendationWishlistClicked) {
        val info = event.onWishlistClickInfo
        viewModelScope.launch {
            updateWishlistUseCase(
                isChecked = info.isChecked,
                productOfferId = info.offerId,
                analyticsItem = info.analyticsItem,
                listName = info.listName,
                onErrorCallback = {
                    viewModelScope.launch {
                        _effect.emit(HomeEffect.AddToWishlistError)
                    }
                }
            )
        }
    }

    /**
     * Looks up the list by name and checks whether any visible index points to an item whose
     * fbkType is not NONE. Indexes outside the list and unknown list names count as false. The
     * flag is set only when such an item is found, so later visibility events keep checking until
     * one is.
     */
    private fun trackFBKExposure(list: List<Int>, listName: String) {
        val recommendationWithFBK = recommendations.value.firstOrNull {
            listName == it.listName
        }?.let {
            list.any { index -> it.items.getOrNull(index)?.let { item -> item.fbkType != FbkType.NONE } ?: false }
        } ?: false

        if (recommendationWithFBK) {
            analytics.trackFBKExposure(EXPOSURE_LOCATION)
            isFBKExposureTracked = true
        }
    }

    /**
     * Fires once per ViewModel, for category lists only, when the last visible index is the final
     * item. For example, with totalNumberOfItems 10 the list must end at index 9.
     */
    private fun trackIfLastItem(event: HomeEvent.OnRecommendationItemsVisible) {
        val info = event.onItemsVisibleInfo

        if ((!isCategoryLinkAbActivated && info.listType == Recommendation.Type.CATEGORY)) {
            if (info.list.lastOrNull() != null && info.list.lastOrNull() == info.totalNumberOfItems - 1) {
                analytics.trackAbEvent(Analytics.AbEvent.ACTIVATION_MORE_FROM_THIS_CATEGORY)
                isCategoryLinkAbActivated = true
            }
        }
    }

    /**
     * Order matters here. Last-item activation is checked first, then the first visible position
     * is recorded, then only new positions are reported, and finally FBK exposure is checked.
     */
    private fun trackRecommendersVisible(event: HomeEvent.OnRecommendationItemsVisible) {
        val info = event.onItemsVisibleInfo
        trackIfLastItem(event)

        val items = mutableListOf<AnalyticsEventControllerFacade.Item>()
        val recommendation = recommendations.value.firstOrNull { it.listName == info.listName }

        info.list.firstOrNull()?.let { pos ->
            positionHashMap.addValue(info.listName, pos)
        }

        // For example, if positions [0, 1] were already reported and [0, 1, 2] are now visible,
        // only position 2 is tracked. Positions with no matching item are neither tracked nor
        // marked, so they are retried on later events.
        info.list.filterNot {
            recommendationHashmap.hasValue(info.listName, it)
        }.forEach { pos ->
            recommendation?.items?.getOrNull(pos)?.let {
                items.add(it.analyticsItem)
                recommendationHashmap.putValue(info.listName, pos)
            }
        }
        // An event whose visible positions were all reported before sends no trackItemList call.
        if (items.isNotEmpty()) {
            analytics.trackItemList(info.listName, info.label, items, "onlineshop")
        }

        if (!isFBKExposureTracked) {
            trackFBKExposure(info.list, info.listName)
        }
    }

    companion object {
        private const val BRANDS_PROMOTION_NAME = "Our popular brands"
        private const val EXPOSURE_LOCATION = "recommenders"
        /**
         * Used as the positionHashMap key for the brands row, in the same map as the
         * recommendation list names.
         */
        private const val BRANDS = "Brands"
    }
}

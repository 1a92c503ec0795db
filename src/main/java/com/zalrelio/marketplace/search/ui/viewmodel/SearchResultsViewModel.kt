/*
 * Holds the search results screen state and turns user events into state changes, one-off effects
 * and analytics calls. Every event enters through dispatchEvent, which updates the single state
 * flow or emits an effect such as a navigation or an error. Two collectors started in init watch
 * that state: one reloads results when the search key changes while loading is set, and one
 * fetches a preview total while the filter sheet is open. Loaded results come back through
 * onRepositoryContent, which replaces items and filters and then triggers result tracking. The
 * cart badge and zip code come from use-case flows, and the zip code is copied into state and also
 * read directly for sponsored-ad tracking.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsAttributesMapper
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingEventType
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.FilterType
import com.zalrelio.marketplace.search.model.FilterValue
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.marketplace.search.ui.MarketplaceSearchResultsFragmentDirections
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem
import com.zalrelio.marketplace.search.ui.adapter.chip.FilterChipMapper
import com.zalrelio.marketplace.search.usecase.GetSearchResultWithWishlistUseCase
import com.zalrelio.marketplace.search.usecase.GetTemporarySearchResultsUseCase
import com.zalrelio.marketplace.util.update
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchResultsViewModel(
    private val mapper: SearchResultItemMapper,
    private val analytics: Analytics,
    private val mabayaTrackingRepository: MabayaTrackingRepository,
    private val filterChipMapper: FilterChipMapper,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val analyticsAttributesMapper: AnalyticsAttributesMapper,
    zipCodeUseCase: GetZipCodeUseCase,
    private val getSearchResultWithWishlistUseCase: GetSearchResultWithWishlistUseCase,
    private val getPdpNavDirectionsUseCase: GetPdpNavDirectionsUseCase,
    getCartCountUseCase: GetCartCountUseCase,
    private val updateWishlistUseCase: UpdateWishlistUseCase,
    private val getTemporarySearchResultsUseCase: GetTemporarySearchResultsUseCase,
) : ViewModel() {

    /**
     * Set once an FBK item has been seen among visible rows, so exposure is reported at most once
     * per result set; trackSearchResults clears it for each new result set.
     */
    private var trackFBKExposure = false

    private val _state = MutableStateFlow(initialState())
    val state = _state.asStateFlow()

    /**
     * Starts eagerly, so the badge shows 0 until the cart count flow emits its first value.
     */
    val badgeState: StateFlow<BadgeState> = getCartCountUseCase()
        .map { BadgeState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = BadgeState(0))

    /**
     * With no replay and no buffer, emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is dropped; that is why every emit below runs in a
     * launched coroutine.
     */
    private val _effects = MutableSharedFlow<SearchResultsEffect>()
    val effects = _effects.asSharedFlow()

    private val zipCode: StateFlow<String> = zipCodeUseCase()

    init {
        viewModelScope.launch {
            // Mirrors each zip code value into state so the UI can read it from one place.
            zipCode.collect { zipCode ->
                _state.update { it.copy(zipCode = zipCode) }
            }
        }

        // Reloads the search results whenever a relevant part of the state changes.
        viewModelScope.launch {
            // flatMapLatest cancels a search still in flight when a newer state passes the filter,
            // so only the newest query's result reaches onRepositoryContent.
            getStateUpdateFlow()
                .flatMapLatest { searchState ->
                    getSearchResultWithWishlistUseCase(searchState)
                }
                .collect { result ->
                    result
                        .onSuccess { searchResult ->
                            onRepositoryContent(searchResult)
                            // Reads state.value after onRepositoryContent has written it, so the
                            // tracked total and filters belong to the result just applied.
                            trackSearchResults(state.value)
                        }
                        .onFailure { onRepositoryError() }
                }
        }

        // Fetches preview results while the filter sheet is open.
        viewModelScope.launch {
            // Runs only while the sheet is open, and only when the filter list differs from the
            // previous emission; failures are ignored and leave the last total in place.
            state
                .distinctUntilChangedBy { it.filters }
                .filter { it.isSheetOpen }
                .flatMapLatest { searchState ->
                    getTemporarySearchResultsUseCase(searchState)
                }
                .collect { result ->
                    result.onSuccess { searchResult ->
                        _state.update { it.copy(total = searchResult.total ?: 0) }
                    }
                }
        }
    }

    fun dispatchEvent(event: SearchResultsEvent) {
        when (event) {
            is SearchResultsEvent.OnBackClicked -> onBackClicked()
            is SearchResultsEvent.OnFilterClicked -> onFilterClicked()
            SearchResultsEvent.OnCartClicked -> onCartClicked()
            is SearchResultsEvent.OnFilterClosed -> onFilterClosed()
            is SearchResultsEvent.OnSortClicked -> onSortClicked()
            is SearchResultsEvent.OnFetchNextPage -> onFetchNextPage()
            is SearchResultsEvent.OnFilterValueChanged ->
                onFilterValueChanged(event.filterKey, event.valueKey, event.isSelected)
            is SearchResultsEvent.OnFilterParentClicked -> onFilterParentClicked(event.filterKey)
            is SearchResultsEvent.OnSortOrderChanged -> onSortOrderChanged(event.sortOrder)
            is SearchResultsEvent.OnFiltersApplied -> onFiltersApplied()
            is SearchResultsEvent.OnSearchTermChanged -> onSearchTermChanged(event.searchTerm)
            is SearchResultsEvent.OnInit -> onInit(event.searchTerm)
            is SearchResultsEvent.OnRetryClicked -> onRetryClicked(event.searchTerm)
            is SearchResultsEvent.OnChipClicked ->
                onChipClicked(event.filterName, event.filterKey, event.isSelected, event.isBooleanType)

            is SearchResultsEvent.OnClearClicked -> clearAllFilters()
            is SearchResultsEvent.OnWishlistClicked ->
                persistWishlist(event.isChecked, event.offerId, event.location)

            is SearchResultsEvent.OnItemClicked -> onItemClicked(event)
            is SearchResultsEvent.TrackVisibleItems -> {
                // The guard keeps FBK exposure to a single report until trackSearchResults clears
                // the flag; sponsored impressions below are not guarded and are reported on each
                // visible-items event.
                if (!trackFBKExposure) {
                    trackFBKExposure(event.index)
                }
                trackSponsoredProducts(event.index)
            }
        }
    }

    private fun onCartClicked() {
        analytics.trackClickedOnCart("header")
    }

    private fun onFilterClosed() {
        // Closing the sheet without applying marks the filters as not applied, which
        // onFiltersApplied would otherwise set to true.
        _state.update {
            it.copy(
                isSheetOpen = false,
                isFiltersApplied = false,
            )
        }
    }

    private fun onItemClicked(clicked: SearchResultsEvent.OnItemClicked) {
        // Only Result rows can match; other list item kinds are skipped, and if no row has the
        // product id, analytics are skipped but navigation still happens.
        val clickedItem =
            state.value.items.filterIsInstance<SearchResultsListItem.Result>()
                .firstOrNull { it.productId == clicked.productId }
        clickedItem?.let {
            analyticsItemMapper.toAnalyticsItem(it)
                ?.let { item ->
                    analytics.trackSelectedItem(listName = "search results", item = item)
                }
        }
        // Sponsored clicks also produce a promotion event and an ad-click tracking call, on top of
        // the normal item selection event.
        if (clickedItem?.sponsored == true) {
            trackSelectedSponsoredProduct(clickedItem)
        }
        viewModelScope.launch {
            // The nav directions are resolved inside the coroutine, so the navigation effect is
            // emitted after that lookup returns.
            _effects.emit(
                SearchResultsEffect.Navigate(
                    getPdpNavDirectionsUseCase(clicked.productId, clicked.offerId)
                )
            )
        }
    }

    private fun onBackClicked() {
        viewModelScope.launch {
            _effects.emit(SearchResultsEffect.NavigateBack)
        }
    }

    private fun onSearchTermChanged(searchTerm: String) {
        _state.update {
            it.copy(
                searchTerm = searchTerm
            )
        }
    }

    /**
     * Returns a new Filter and leaves the input unchanged; the filter's type decides how the
     * chosen value key affects the other values.
     */
    internal fun applySelection(filter: Filter, valueKey: String, selected: Boolean): Filter {
        val newValues = when (filter.type) {
            // Only the value with the matching key changes; for example, selecting b in [a,
            // b(false), c(true)] gives [a, b(true), c(true)].
            FilterType.MULTI_SELECTION ->
                applyMultiSelection(filter.values, valueKey, selected)

            // Boolean filters keep just their first value, so [x, y] with selected true becomes
            // [x(true)]; the value key is ignored.
            FilterType.BOOLEAN ->
                applyBooleanSelection(filter.values, selected)

            else ->
                applySingleSelection(filter.values, valueKey)
        }

        return filter.copy(values = newValues)
    }

    private fun applyMultiSelection(
        values: List<FilterValue>,
        valueKey: String,
        selected: Boolean
    ): List<FilterValue> =
        values.map { value ->
            if (value.key == valueKey) {
                value.copy(isSelected = selected)
            } else {
                value
            }
        }

    /**
     * Returns an empty list when the filter has no values, so a boolean filter with nothing to
     * toggle stays empty.
     */
    internal fun applyBooleanSelection(
        values: List<FilterValue>,
        selected: Boolean
    ): List<FilterValue> =
        values.firstOrNull()
            ?.copy(isSelected = selected)
            ?.let { listOf(it) }
            ?: emptyList()

    private fun applySingleSelection(
        values: List<FilterValue>,
        valueKey: String
    ): List<FilterValue> =
        values.map { value ->
            value.copy(isSelected = value.key == valueKey)
        }

    private fun clearAllFilters() {
        // Replaces the whole filter list with an empty one instead of deselecting values, so
        // filter definitions are gone until the next onRepositoryContent supplies them again.
        val clearedFilters = ArrayList<Filter>()
        _state.update {
            it.copy(
                filters = clearedFilters,
            )
        }
    }

    private fun onFilterValueChanged(
        filterKey: String,
        valueKey: String,
        selected: Boolean
    ) {
        // Filters whose key differs are passed through as the same objects; if no filter has the
        // key, the filters come out equal to the old ones.
        _state.update { state ->
            state.copy(
                filters = state.filters.map { filter ->
                    if (filter.key != filterKey) {
                        filter
                    } else {
                        applySelection(filter, valueKey, selected)
                    }
                }
            )
        }
    }

    private fun onChipClicked(
        filterName: String,
        filterKey: String,
        selected: Boolean,
        booleanType: Boolean
    ) {
        // Tracking runs before the state changes, so it is recorded even when the chip's filter
        // key matches no filter.
        trackQuickFilter(filterName)
        viewModelScope.launch {
            // Order matters: all values of the filter are cleared first, then the value keyed by
            // the filter key itself is set to the chip state, then the filters are marked applied
            // and the sheet is closed.
            unSelectFilterValues(filterKey)
            onFilterValueChanged(filterKey, filterKey, selected)
            onFiltersApplied()
            // For a boolean chip this runs last and marks every remaining value selected, so the
            // end state is selected whatever the chip's selected flag was.
            if (booleanType) {
                selectFilterBooleanType(filterKey)
            }
        }
    }

    private fun onFetchNextPage() {
        // Prevents a second page request while one is pending or when no further page exists;
        // isFetchingMore is cleared again in onRepositoryContent.
        if (!state.value.isFetchingMore && state.value.hasMorePage) {
            _state.update {
                it.copy(
                    isFetchingMore = true
                )
            }
        }
    }

    private fun onFiltersApplied() {
        _state.update {
            it.copy(
                isSheetOpen = false,
                isFiltersApplied = true,
            )
        }
    }

    private fun onFilterParentClicked(filterKey: String) {
        // An unknown filter key does nothing, so no navigation effect is emitted.
        val filter = state.value.filters.firstOrNull { it.key == filterKey } ?: return
        viewModelScope.launch {
            _effects.emit(
                SearchResultsEffect.NavigateToFilterSelection(
                    filterKey = filter.key,
                    filterTitle = filter.title,
                )
            )
        }
    }

    private fun onInit(searchTerm: String) {
        // Only the first init call takes effect, so recreating the view does not overwrite a
        // search term that was changed later.
        if (state.value.isInitialized) return
        _state.update {
            it.copy(isInitialized = true, searchTerm = searchTerm)
        }
    }

    private fun onRetryClicked(searchTerm: String) {
        // The first update clears all three result flags; the second bumps currentRetryCount (for
        // example 0 to 1) and sets loading, which changes the reload key and lets the reload
        // collector pass its loading filter.
        _state.update {
            it.copy(
                isRepositoryError = false,
                isRepositoryLoading = false,
                isRepositoryContent = false,
            )
        }
        _state.update {
            it.copy(
                searchTerm = searchTerm,
                currentRetryCount = it.currentRetryCount + 1,
                isRepositoryLoading = true,
                isRepositoryContent = false,
            )
        }
    }

    private fun onFilterClicked() {
        // The screen is tracked with the current term before the sheet opens and the filter screen
        // is navigated to.
        analytics.trackScreen(Screen.SearchFilter(state.value.searchTerm))

        // Opening the sheet enables the preview-total collector in init.
        _state.update {
            it.copy(
                isSheetOpen = true,
            )
        }

        viewModelScope.launch {
            _effects.emit(
                SearchResultsEffect.Navigate(
                    MarketplaceSearchResultsFragmentDirections.actionSearchResultsFragmentToSearchFilterFragment()
                )
            )
        }
    }

    private fun onSortClicked() {
        analytics.trackScreen(Screen.SearchSort(state.value.searchTerm))

        viewModelScope.launch {
            _effects.emit(
                SearchResultsEffect.Navigate(
                    MarketplaceSearchResultsFragmentDirections.actionLaunchSortDialog()
                )
            )
        }
    }

    private fun onSortOrderChanged(sortOrder: Int) {
        // sortOrder is part of the reload key, so a new value can trigger a reload once loading is
        // set.
        _state.update {
            it.copy(
                sortOrder = sortOrder,
                isFiltersApplied = false,
            )
        }
    }

    /**
     * Turns a successful search into list rows using the result's grid type, and takes the
     * filters, category ids, price buckets and 4Sale flag from the returned applicable filters.
     */
    internal fun onRepositoryContent(searchResult: SearchResult) {
        val items =
            searchResult.items.map { item ->
                mapper.toSearchResultListItem(item, searchResult.gridType)
            }
        val filters = searchResult.applicableFilters
        _state.update {
            // A missing total or pagination offset becomes 0; the loading, error and fetching-more
            // flags are cleared so the UI shows content.
            state.value.copy(
                items = items,
                filters = filters,
                total = searchResult.total ?: 0,
                paginationOffset = searchResult.paginationInfo?.offset ?: 0,
                categoryIds = filters.getPreSelectedCategoryId(),
                priceBuckets = filters.getPriceBuckets(),
                isRepositoryId4SaleFeature = filters.hasIs4SaleFilter(),
                isRepositoryLoading = false,
                isRepositoryError = false,
                isRepositoryContent = true,
                isFetchingMore = false,
            )
        }
    }

    internal fun onRepositoryError() {
        // Content is hidden and the error flag set, and a ShowError effect is emitted as well, so
        // the UI gets both a persistent state and a one-off signal.
        _state.update {
            it.copy(
                isRepositoryError = true,
                isRepositoryLoading = false,
                isRepositoryContent = false,
            )
        }
        viewModelScope.launch {
            _effects.emit(SearchResultsEffect.ShowError)
        }
    }

    internal fun onRepositoryLoading() {
        _state.update {
            it.copy(
                isRepositoryLoading = true,
            )
        }
    }

    private fun persistWishlist(
        isChecked: Boolean,
        offerId: String,
        location: String
    ) {
        // An offerId with no matching Result row gives a null analytics item, but the wishlist
        // update is still attempted.
        val checkedItem =
            state.value.items.filterIsInstance<SearchResultsListItem.Result>()
                .firstOrNull { it.offerId == offerId }
        val analyticsItem = checkedItem?.let {
            analyticsItemMapper.toAnalyticsItem(it)
        }
        viewModelScope.launch {
            updateWishlistUseCase(
                willBeChecked = isChecked,
                offerId = offerId,
                item = analyticsItem,
                location = location,
                listName = "onlineshop",
                onError = {
                    viewModelScope.launch(Dispatchers.Main) {
                        _effects.emit(
                            SearchResultsEffect.ShowWishlistError
                        )
                    }
                }
            )
        }
    }

    private fun trackQuickFilter(filterName: String) {
        analytics.trackCustomEvent(Analytics.Event.CLICKED_ON_QUICK_FILTER, mapOf("filter_name" to filterName))
    }

    internal fun trackSearchResults(searchState: SearchResultsState) {
        // Clearing the flag here lets the first FBK item visible in the new result set be reported
        // again.
        trackFBKExposure = false
        val searchTerm = searchState.searchTerm
        val sort = analyticsAttributesMapper.toAnalyticAttributes(searchState.sortOrder)
        val filters =
            analyticsAttributesMapper.toAnalyticAttributes(searchState.appliedFilters)
        // The total is sent as text; it is 0 when the backend returned no total.
        val searchResultCount = searchState.total.toString()

        analytics.trackScreen(
            Screen.SearchResults(searchTerm, sort, searchResultCount, filters)
        )
        analytics.trackAbEvent(Analytics.AbEvent.FIRST_LEVEL_ENGAGEMENT_MP)
        analytics.trackAbEvent(Analytics.AbEvent.VIEWED_SEARCH)
    }

    private fun trackSelectedSponsoredProduct(item: SearchResultsListItem.Result) {
        // The promotion label is fixed for all sponsored clicks; the ad-click event carries the
        // item's activity id and the current zip code.
        analytics.trackSelectPromotion(
            analyticsItemMapper.toAnalyticsItem(
                result = item,
                promotion = "Sponsored Product Ad"
            )
        )

        viewModelScope.launch {
            mabayaTrackingRepository.trackEvent(
                mabayaTrackingRepository.createDefaultInteractionEvent(
                    activityId = item.activityId,
                    type = MabayaTrackingEventType.INTERACTION_CLICK_SPONSORED,
                    zipCode = zipCode.value
                )
            )
        }
    }

    private fun trackFBKExposure(index: List<Int>) {
        // Each index refers to a position in state.value.items. Once an exposure is found the flag
        // is set, and the outer check stops further tracking for this result set. Indices outside
        // the list, or positions that are not Result items, do not count as exposure.
        if (index.any { (state.value.items.getOrNull(it) as? SearchResultsListItem.Result)?.let { item -> item.fbkType != FbkType.NONE } ?: false }) {
            analytics.trackFBKExposure("search results")
            trackFBKExposure = true
        }
    }

    private fun trackSponsoredProducts(index: List<Int>) {
        // Indices outside the list or pointing at non-Result rows are skipped; each sponsored
        // Result gets a promotion view event and an impression tracking call.
        index.forEach {
            val item = state.value.items.getOrNull(it) as? SearchResultsListItem.Result
            if (item?.sponsored == true) {
                val analyticsItem = analyticsItemMapper.toAnalyticsItem(item)
                analytics.trackViewPromotion(analyticsItem)

                viewModelScope.launch {
                    mabayaTrackingRepository.trackEvent(
                        mabayaTrackingRepository.createDefaultInteractionEvent(
                            activityId = item.activityId,
                            type = MabayaTrackingEventType.INTERACTION_IMPRESSIONS_SPONSORED,
                            zipCode = zipCode.value
                        )
                    )
                }
            }
        }
    }

    internal fun unSelectFilterValues(filterKey: String) {
        // Deselects every value of the matching filter and leaves other filters as they are;
        // onChipClicked uses it as the reset step before applying the chip.
        _state.update { state ->
            state.copy(
                filters = state.filters.map { filter ->
                    if (filter.key == filterKey) {
                        filter.copy(
                            values = filter.values.map { fv ->
                                fv.copy(isSelected = false)
                            }
                        )
                    } else {
                        filter
                    }
                }
            )
        }
    }

    internal fun selectFilterBooleanType(filterKey: String) {
        // Marks every value of the matching filter selected; a boolean filter already cut down to
        // its first value by applyBooleanSelection ends with that one value selected.
        _state.update { state ->
            state.copy(
                filters = state.filters.map { filter ->
                    if (filter.key == filterKey) {
                        filter.copy(
                            values = filter.values.map { fv ->
                                fv.copy(isSelected = true)
                            }
                        )
                    } else {
                        filter
                    }
                }
            )
        }
    }

    private fun getStateUpdateFlow(): Flow<SearchResultsState> {
        // The key is a list, so a reload happens when any one of these five fields changes by list
        // equality; a change to items, total or the sheet flags alone does not count.
        return state
            .distinctUntilChangedBy {
                listOf(
                    it.isRepositoryId4SaleFeature,
                    it.searchTerm,
                    it.sortOrder,
                    it.appliedFilters,
                    it.currentRetryCount
                )
            }
            .filter {
                it.isRepositoryLoading
            }
    }

    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    private fun initialState(): SearchResultsState {
        // Filters start as applied, the offset starts at DEFAULT_OFFSET, and loading is not set
        // here, so no search runs until the loading flag is raised.
        return SearchResultsState(
            isSheetOpen = false,
            isInitialized = false,
            searchTerm = "",
            sortOrder = 0,
            currentRetryCount = 0,
            items = emptyList(),
            filters = emptyList(),
            chips = emptyList(),
            total = 0,
            paginationOffset = DEFAULT_OFFSET,
            isFetchingMore = false,
            zipCode = "",
            isFiltersApplied = true,
        )
    }

}

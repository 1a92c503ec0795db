/*
 * Builds the state for an offers teaser that has two filter chips, one for loyalty offers and one
 * for regular offers. init picks one of two observers from the store flag and the checked chip.
 * Each observer cancels the earlier collection job, collects an offer flow from offerRepository,
 * and drops duplicate and zero-discount offers. It then sorts the rest by discount, keeps the
 * first limit items, appends a show-more item and publishes the result through _offerTeaserState.
 * Click handlers emit NavigationTarget values on a shared flow, send analytics events tagged with
 * the current filter and invoke the callback that init stored.
 */
package com.zalrelio.zalrelio.offer.bestdeal.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.offer.isLoyaltyDoublePriceAvailable
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.bestdeal.model.BaseOfferTeaserItem
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataInfo
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataState
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferItem
import com.zalrelio.zalrelio.offer.bestdeal.model.ShowMoreItem
import com.zalrelio.zalrelio.offer.data.OfferRepository
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.FilterType
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.util.OfferActionData
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for the best deals offer teaser.
 */
@HiltViewModel
class BestDealsViewModel @Inject constructor(
    private val offerRepository: OfferRepository,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val offersAnalyticsManager: OffersAnalyticsManager,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl
) : ViewModel() {
    /**
     * Starts with an empty list and a no-op show-more action, so collectors get a value before any
     * offers have been collected.
     */
    private val _offerTeaserState: MutableStateFlow<OfferDataState> =
        MutableStateFlow(
            OfferDataState(
                emptyList(),
                OfferDataInfo(isLoyalty = false, isDoublePrice = false, showMoreAction = {})
            )
        )
    /**
     * Read-only view of the teaser state; collectors see each list that mapOfferTeaserState
     * publishes.
     */
    var offerTeaserState: StateFlow<OfferDataState> = _offerTeaserState.asStateFlow()
    /**
     * Starts with the loyalty chip checked and the regular chip unchecked, so filterState first
     * reports LOYALTY and init picks loyalty offers in a loyalty store.
     */
    private val _filterChipState: MutableStateFlow<List<FilterChipItem>> =
        MutableStateFlow(initialFilterState())
    val filterChipState: StateFlow<List<FilterChipItem>> = _filterChipState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nobody collects is lost; with collectors, emit
     * suspends until each has taken it, which is why every emit below runs in its own launched
     * coroutine.
     */
    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()

    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    /**
     * OfferDetail carries the tapped offer's index in the full sorted id list together with that
     * list, not only the ids shown in the teaser; BestDealsOverview leaves isLoyalty null unless a
     * caller sets it.
     */
    sealed interface NavigationTarget {
        data class BestDealsOverview(val isLoyalty: Boolean? = null) : NavigationTarget
        object Login : NavigationTarget
        data class OfferDetail(
            val position: Int,
            val offerData: List<String>,
            val category: String?,
            val cycleType: String?
        ) : NavigationTarget
    }

    /**
     * MAX_DISPLAY_TEASER caps how many offers the teaser shows, MAX_DISPLAY_OVERVIEW caps the
     * total used for the regular remaining count, and the AB_TESTING values are the attribute key
     * and values sent with analytics events.
     */
    companion object {
        const val MAX_DISPLAY_TEASER = 8
        const val MAX_DISPLAY_OVERVIEW = 100
        const val AB_TESTING_CUSTOM_PARAMETER = "teaser_chip"
        const val AB_TESTING_K_CARD_OFFERS = "K-Card Offers"
        const val AB_TESTING_BEST_DEALS = "Best Deals"
    }

    /**
     * Stays null until init runs, so clicks before then only navigate and track; the safe call
     * skips the callback.
     */
    private var onClick: (() -> Unit)? = null

    /**
     * Holds the single active collection; both observers cancel it before launching, so only one
     * offer flow writes to the teaser state at a time.
     */
    private var offersJob: Job? = null

    /**
     * The choice runs in a coroutine on ioDispatcher, while onClick is assigned synchronously, so
     * the callback is in place before init returns even if no offers have arrived yet.
     */
    fun init(onClick: () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            // The comparison with true sends a null isLoyaltyStore down the regular branch, as
            // does a checked regular chip or no checked chip.
            if (StoreDataCacheProxy.isLoyaltyStore == true && filterState == FilterTypeOffer.LOYALTY) {
                observeLoyaltyOffers()
            } else {
                observeRegularOffers()
            }
        }
        this.onClick = onClick
    }

    /**
     * Values double as chip filter types and as the keys compared in updateFilterState and in the
     * analytics attributes.
     */
    enum class FilterTypeOffer : FilterType {
        REGULAR,
        LOYALTY
    }

    /**
     * Both chips route clicks to updateFilterState with the chip's selectedCouponType.
     */
    private fun initialFilterState(): List<FilterChipItem> {
        return listOf(
            FilterChipItem(
                clickListener = { chip ->
                    updateFilterState(chip.selectedCouponType)
                },
                isCheckedByDefault = true,
                filterType = FilterTypeOffer.LOYALTY,
                titleRes = R.string.best_deals_zalrelio_card_filter_chip
            ),
            FilterChipItem(
                clickListener = { chip ->
                    updateFilterState(chip.selectedCouponType)
                },
                filterType = FilterTypeOffer.REGULAR,
                titleRes = R.string.best_deals_regular_filter_chip
            )
        )
    }

    /**
     * Returns the type of the first chip whose isCheckedByDefault flag is set, or null when none
     * is; updateFilterState changes these flags in place, so the getter follows the latest
     * selection.
     */
    internal val filterState: FilterType?
        get() = _filterChipState.value.firstOrNull { it.isCheckedByDefault }?.filterType

    /**
     * Publishes the teaser items followed by the show-more item as the new teaser state.
     */
    fun mapOfferTeaserState(
        baseOfferTeaserItems: List<BaseOfferTeaserItem>,
        showMoreItem: ShowMoreItem,
        offerDataInfo: OfferDataInfo
    ) {
        // Copies into a new list so the show-more item is always last and the caller's list is
        // left unchanged.
        val updatedList = ArrayList<BaseOfferTeaserItem>()
        updatedList.addAll(baseOfferTeaserItems)
        updatedList.add(showMoreItem)
        _offerTeaserState.value = OfferDataState(updatedList, offerDataInfo)
    }

    fun observeLoyaltyOffers(
        limit: Int = MAX_DISPLAY_TEASER
    ) {
        offersJob?.cancel()
        offersJob = viewModelScope.launch(ioDispatcher) {
            // collectLatest abandons work on an older emission when a newer list arrives.
            offerRepository.allLoyaltyOffersFlow.collectLatest { offers ->
                if (offers.isEmpty()) {
                    // With no loyalty offers at all, the chips shrink to a single checked regular
                    // chip and the regular observer takes over; observeRegularOffers cancels
                    // offersJob, which is this job, so loyalty collection stops there.
                    _filterChipState.value = onlyRegularOfferState()
                    observeRegularOffers()
                    return@collectLatest
                }
                // Keeps the first offer for each offerId. An offer passes if it is valid with a
                // nonzero loyaltyDiscount, or if it has any nonzero discount, even when it is not
                // valid.
                val uniqueOffers = offers.distinctBy { it.offerId }
                val validOffers = uniqueOffers.filter {
                    (it.isValid() && it.loyaltyDiscount != null && it.loyaltyDiscount != 0) ||
                            (it.discount != null && it.discount != 0)
                }
                // The sort key is a nonzero loyaltyDiscount, or discount otherwise. For example, A
                // with loyaltyDiscount 30 and B with loyaltyDiscount 0 and discount 40 sort as B
                // (40) then A (30).
                val sortedOffers = validOffers
                    .sortedByDescending { it.loyaltyDiscount?.takeIf { d -> d != 0 } ?: it.discount }
                val loyaltyDoublePriceAvailable =
                    sortedOffers.isLoyaltyDoublePriceAvailable()
                // Ids cover every sorted offer, not just the shown ones, with an empty string
                // standing in for a missing id.
                val sortedOfferIds = sortedOffers.map { it.offerId ?: "" }
                // The sequence maps only the first limit offers, for example 8 of 20.
                val offerItems: List<OfferItem> = sortedOffers
                    .asSequence()
                    .take(limit)
                    .map { offer ->
                        OfferItem(
                            offer.toAssetProduct()
                        ) {
                            // Navigation is emitted in a separate coroutine, so the analytics
                            // calls and the callback below run without waiting for a collector.
                            viewModelScope.launch {
                                _navigationCommand.emit(
                                    NavigationTarget.OfferDetail(
                                        sortedOfferIds.indexOf(offer.offerId), sortedOfferIds,
                                        "", null
                                    )
                                )
                            }
                            abTestOfferClickBestDeals()
                            abTestOfferClickStoreLocator()
                            onClick?.invoke()
                        }
                    }.toList()
                // Remaining count is every sorted offer minus those shown, for example 12 minus 8
                // gives 4; it is not capped here.
                val showMoreItem = ShowMoreItem(
                    remainingProducts = sortedOffers.size - offerItems.size,
                    title = R.string.show_more_products_of_category,
                    onClickListener = {
                        viewModelScope.launch {
                            _navigationCommand.emit(
                                NavigationTarget.BestDealsOverview(
                                    isLoyalty = true
                                )
                            )
                        }
                        abTestOfferClickBestDeals()
                        onClick?.invoke()
                    },
                    showArrowRight = true,
                    isDoublePrice = loyaltyDoublePriceAvailable
                )
                // The header action repeats the show-more item's navigation to the loyalty
                // overview, its analytics and its callback.
                val offerDataInfo = OfferDataInfo(
                    isLoyalty = true,
                    isDoublePrice = loyaltyDoublePriceAvailable,
                    showMoreAction = {
                        viewModelScope.launch {
                            _navigationCommand.emit(
                                NavigationTarget.BestDealsOverview(
                                    isLoyalty = true
                                )
                            )
                        }
                        abTestOfferClickBestDeals()
                        onClick?.invoke()
                    }
                )
                mapOfferTeaserState(
                    baseOfferTeaserItems = offerItems,
                    showMoreItem = showMoreItem,
                    offerDataInfo = offerDataInfo
                )
            }
        }
    }

    fun observeRegularOffers(
        limit: Int = MAX_DISPLAY_TEASER
    ) {
        offersJob?.cancel()
        offersJob = viewModelScope.launch(ioDispatcher) {
            // Regular offers need only a nonzero discount, with no validity check, and are sorted
            // by discount alone, highest first.
            offerRepository.allRegularOffersFlow.collectLatest { offers ->
                val validOffers = offers
                    .asSequence()
                    .distinctBy { it.offerId }
                    .filter { it.discount != null && it.discount != 0 }
                    .sortedByDescending { it.discount }
                    .toList()
                val loyaltyDoublePriceAvailable =
                    validOffers.isLoyaltyDoublePriceAvailable()
                // Same full-list id mapping as for loyalty offers, so OfferDetail positions index
                // into every valid regular offer.
                val sortedOfferIds = validOffers.map { it.offerId ?: "" }
                val offerItems: List<OfferItem> = validOffers
                    .take(limit)
                    .map { offer ->
                        OfferItem(
                            offer.toAssetProduct()
                        ) {
                            viewModelScope.launch {
                                _navigationCommand.emit(
                                    NavigationTarget.OfferDetail(
                                        sortedOfferIds.indexOf(offer.offerId), sortedOfferIds,
                                        "", null
                                    )
                                )
                            }
                            abTestOfferClickBestDeals()
                            abTestOfferClickStoreLocator()
                            onClick?.invoke()
                        }
                    }.toList()
                // The count is capped at MAX_DISPLAY_OVERVIEW before the shown items are
                // subtracted. For example, 150 valid offers with 8 shown gives 92, and 5 valid
                // offers with 5 shown gives 0.
                val showMoreItem = ShowMoreItem(
                    remainingProducts = validOffers.size.coerceAtMost(MAX_DISPLAY_OVERVIEW) - offerItems.size,
                    title = R.string.show_more_products_of_category,
                    onClickListener = {
                        viewModelScope.launch {
                            _navigationCommand.emit(NavigationTarget.BestDealsOverview())
                        }
                        abTestOfferClickBestDeals()
                        onClick?.invoke()
                    },
                    showArrowRight = true,
                    isDoublePrice = loyaltyDoublePriceAvailable
                )
                // isLoyalty is false here while isDoublePrice still comes from the regular list.
                val offerDataInfo = OfferDataInfo(
                    isLoyalty = false,
                    isDoublePrice = loyaltyDoublePriceAvailable,
                    showMoreAction = {
                        viewModelScope.launch {
                            _navigationCommand.emit(NavigationTarget.BestDealsOverview(isLoyalty = true))
                        }
                        abTestOfferClickBestDeals()
                        onClick?.invoke()
                    }
                )
                mapOfferTeaserState(
                    baseOfferTeaserItems = offerItems,
                    showMoreItem = showMoreItem,
                    offerDataInfo = offerDataInfo
                )
            }
        }
    }

    internal fun updateFilterState(selectedFilterType: FilterType) {
        // Each call starts another collecting coroutine on viewModelScope and cancels the earlier
        // one, so only the selected filter's list reaches the teaser state.
        if (selectedFilterType == FilterTypeOffer.REGULAR) {
            observeRegularOffers()
        } else if (selectedFilterType == FilterTypeOffer.LOYALTY) {
            observeLoyaltyOffers()
        }
        // Clears every chip's flag, then sets it on the chip matching the selection, changing the
        // chip objects in place; a type matching no chip leaves all unchecked, so filterState
        // becomes null.
        val updatedFilterList = _filterChipState.value
        updatedFilterList.forEach { it.isCheckedByDefault = false }
        updatedFilterList
            .find { it.filterType == selectedFilterType }
            .apply { this?.isCheckedByDefault = true }
    }

    /**
     * Builds the single checked regular chip used after the loyalty flow reports no offers.
     */
    internal fun onlyRegularOfferState(): List<FilterChipItem> =
        listOf(
            FilterChipItem(
                clickListener = { chip ->
                    updateFilterState(chip.selectedCouponType)
                },
                isCheckedByDefault = true,
                filterType = FilterTypeOffer.REGULAR,
                titleRes = R.string.best_deals_regular_filter_chip
            )
        )

    /**
     * Sends an event with no attributes through offersAnalyticsManager.
     */
    internal fun abTestObserveTeaserVisibility() {
        offersAnalyticsManager.trackFirebaseCustomEvent(
            eventName = "re_best_deals_abtest",
            attributes = emptyMap()
        )
    }

    /**
     * The attribute value is the loyalty label only when filterState is LOYALTY, and the
     * best-deals label for REGULAR or null.
     */
    internal fun abTestOfferClickBestDeals() {
        offersAnalyticsManager.trackFirebaseCustomEvent(
            eventName = "re_click_offers_teaser_abtest",
            attributes = mapOf(
                AB_TESTING_CUSTOM_PARAMETER to if (filterState == FilterTypeOffer.LOYALTY) AB_TESTING_K_CARD_OFFERS else AB_TESTING_BEST_DEALS
            )
        )
    }

    /**
     * Sent on every offer item click in both observers, after the best-deals click event.
     */
    internal fun abTestOfferClickStoreLocator() {
        offersAnalyticsManager.trackFirebaseCustomEvent(
            eventName = "click_on_current_offers_slider_abtest",
            attributes = emptyMap()
        )
    }

    /**
     * Tags scroll events with the same filter-dependent value as click events.
     */
    internal fun abTestOfferScroll() {
        offersAnalyticsManager.trackFirebaseCustomEvent(
            eventName = "re_scroll_offers_teaser_abtest",
            attributes = mapOf(
                AB_TESTING_CUSTOM_PARAMETER to if (filterState == FilterTypeOffer.LOYALTY) AB_TESTING_K_CARD_OFFERS else AB_TESTING_BEST_DEALS
            )
        )
    }

    /**
     * Delegates to xtraFeaturesManagerImpl with no caching, so each call reads the current
     * setting.
     */
    internal fun isXtraActive(): Boolean = xtraFeaturesManagerImpl.isXtraFeatureEnabled()

    /**
     * Wraps the listener and position unchanged; either may be null.
     */
    internal fun getOfferActionData(
        sL2ItemsUpdateListener: SL2ItemsUpdateListener?,
        position: Int?
    ): OfferActionData = OfferActionData(sL2ItemsUpdateListener, position)
}

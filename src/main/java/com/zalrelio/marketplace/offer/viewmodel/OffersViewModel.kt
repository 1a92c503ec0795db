/*
 * Runs an offers screen that lists other offers for one product in new-condition and
 * used-condition tabs. Init starts an offers refresh, records the screen, stores the product
 * summary and starts two collectors. Each collector maps its stream into an optional tab, caches
 * it and rebuilds state as new tabs followed by used tabs. The tracking handlers read those tabs
 * by index, and cart outcomes are sent as one-off effects on a shared flow.
 */
package com.zalrelio.marketplace.offer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.cart.domain.AddToCartUseCase
import com.zalrelio.marketplace.network.dto.Rating
import com.zalrelio.marketplace.offer.domain.GetNewConditionOffersUseCase
import com.zalrelio.marketplace.offer.domain.GetUsedConditionOffersUseCase
import com.zalrelio.marketplace.offer.domain.UpdateOffersUseCase
import com.zalrelio.marketplace.offer.ui.OfferListItem
import com.zalrelio.marketplace.offer.ui.ProductSummary
import com.zalrelio.marketplace.util.hasValue
import com.zalrelio.marketplace.util.putValue
import com.zalrelio.marketplace.util.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OffersViewModel(
    private val analytics: Analytics,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val offersUiMapper: OffersUiMapper,
    private val getUsedConditionOffersUseCase: GetUsedConditionOffersUseCase,
    private val getNewConditionOffersUseCase: GetNewConditionOffersUseCase,
    private val updateOffersUseCase: UpdateOffersUseCase,
    private val addToCartUseCase: AddToCartUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(initialState())
    val state: StateFlow<OffersState> = _state.asStateFlow()
    /**
     * Has no replay, so an effect emitted while nothing collects is lost rather than delivered
     * later.
     */
    private val _effects = MutableSharedFlow<OffersEffect>()
    val effects: SharedFlow<OffersEffect> = _effects.asSharedFlow()
    /**
     * Keyed by tab title, it holds the item positions already reported to item-list tracking, so
     * each position is logged once per Init.
     */
    var offersMap = mutableMapOf<String, MutableSet<Int>>()
    /**
     * Set once an exposure is sent and never reset, so the exposure event fires at most once per
     * ViewModel, even across repeated Init events.
     */
    private var trackFBKExposure = false
    /**
     * The jobs are kept so a repeated Init cancels the earlier collector before starting a new
     * one, leaving one writer per condition.
     */
    private var newItemsJob: Job? = null
    private var usedItemsJob: Job? = null
    /**
     * Both caches start as the empty tab list of the initial state and are replaced by each
     * emission of their own collector.
     */
    private var newItems = _state.value.offersConditionItems
    private var usedItems = _state.value.offersConditionItems

    /**
     * Placeholder used until Init fills the summary. isLoading stays true until either collector
     * emits for the first time.
     */
    private fun initialState() = OffersState(
        isLoading = true,
        productSummary = ProductSummary(
            id = "",
            name = "",
            rating = Rating(0f, 0),
            categoryId = 0,
            url = "",
            offerId = "",
            brand = "",
            categories = emptyList()
        ),
        offersConditionItems = emptyList()
    )

    fun dispatchEvent(event: OffersEvent) {
        when (event) {
            is OffersEvent.Init -> {
                // The refresh runs in its own coroutine, so the rest of Init continues without
                // waiting for it.
                viewModelScope.launch {
                    updateOffersUseCase(event.id)
                }
                analytics.trackScreen(Screen.ShopItem(productId = event.id, shopItemType = "additional_offers"))
                fillProductSummary(event)
                collectNewItems(offerId = event.offerId, productId = event.id)
                collectUsedItems(offerId = event.offerId, productId = event.id)
                // Clearing lets positions seen before this Init be reported again for the newly
                // loaded tabs.
                offersMap.clear()
            }

            is OffersEvent.AddToCart -> {
                trackAddToCart(event.id, event.itemPos, event.tabPos)
                viewModelScope.launch {
                    // Always adds quantity 1 and uses the category id stored by
                    // fillProductSummary.
                    val result = addToCartUseCase(event.id, 1, state.value.productSummary.categoryId)
                    if (result.isSuccess) {
                        _effects.emit(OffersEffect.AddToCartSuccess)
                    }
                    // Success and failure are tested separately, so a failed add emits
                    // AddToCartError rather than nothing.
                    if (result.exceptionOrNull() != null) {
                        _effects.emit(OffersEffect.AddToCartError)
                    }
                }
            }

            is OffersEvent.OnOfferSelected -> {
                trackSelectedOffers(event.offerId, event.itemPos, event.tabPos)
            }

            is OffersEvent.TrackOffers -> {
                trackOffers(event.list, event.tabPos)
                // Until a badge is found, every TrackOffers call checks the given tab again.
                if (!trackFBKExposure) {
                    trackFBKExposure(event.tabPos)
                }
            }
        }
    }

    /**
     * list holds item positions within tab tabPos. Both indexes must be valid for the current
     * state, or the lookup throws. A position is marked as seen even when its row is not an
     * OfferItem or the mapper returns null. For example, sending positions 0, 1 and 2 twice tracks
     * them only on the first call.
     */
    private fun trackOffers(list: List<Int>, tabPos: Int) {
        val currentState = _state.value
        list.forEach {
            if (!hasValue(offersMap, currentState.offersConditionItems[tabPos].tabTitle, it)) {
                (currentState.offersConditionItems[tabPos].items[it] as? OfferListItem.OfferItem)?.let { offerItem ->
                    analyticsItemMapper.toAnalyticsItem(currentState.productSummary, offerItem, it)?.let { item ->
                        analytics.trackItemList(LIST_NAME, null, listOf(item), "onlineshop")
                    }
                }
                putValue(offersMap, currentState.offersConditionItems[tabPos].tabTitle, it)
            }
        }
    }

    private fun trackFBKExposure(tabPos: Int) {
        val fbkTypes = _state.value.offersConditionItems[tabPos].items.filterIsInstance<OfferListItem.OfferItem>()
        // One offer with a badge anywhere in the tab is enough to report exposure.
        val isFBK = fbkTypes.any { it.offerFbkTypeBadge != null }
        if (isFBK) {
            analytics.trackFBKExposure(EXPOSURE_LOCATION)
            trackFBKExposure = true
        }
    }

    /**
     * Looks up the offer by id among the tab's offers, not by position. itemPos is only passed on
     * as the reported index. An unknown id or a null mapper result tracks nothing.
     */
    private fun trackAddToCart(offerId: String, itemPos: Int, tabPos: Int) {
        val state = _state.value
        val item = state.offersConditionItems[tabPos].items.filterIsInstance<OfferListItem.OfferItem>()
            .find { it.id == offerId }
        item?.let {
            analyticsItemMapper.toAnalyticsItem(state.productSummary, item, itemPos)
                ?.let { analytics.trackAddToCart(it) }
        }
    }

    private fun trackSelectedOffers(offerId: String, itemPos: Int, tabPos: Int) {
        val state = _state.value
        // Uses the same id lookup as trackAddToCart, but reports a selection under LIST_NAME.
        val item = state.offersConditionItems[tabPos].items.filterIsInstance<OfferListItem.OfferItem>()
            .find { it.id == offerId }
        item?.let {
            analyticsItemMapper.toAnalyticsItem(state.productSummary, item, itemPos)
                ?.let { analytics.trackSelectedItem(LIST_NAME, it) }
        }
    }

    private fun fillProductSummary(init: OffersEvent.Init) {
        // Replaces the placeholder summary from initialState. AddToCart later reads the category
        // id from this summary.
        update(_state) {
            it.copy(
                productSummary = ProductSummary(
                    id = init.id,
                    name = init.name,
                    rating = init.rating,
                    categoryId = init.categoryId,
                    url = init.imageLink,
                    offerId = init.offerId,
                    brand = init.brand,
                    categories = init.categories
                )
            )
        }
    }

    private fun collectUsedItems(offerId: String?, productId: String) {
        usedItemsJob?.cancel()
        usedItemsJob = viewModelScope.launch {
            getUsedConditionOffersUseCase().collect { repositoryState ->
                update(_state) {
                    // Drops the offer whose id equals the Init offerId. Null content gives null
                    // here.
                    val used = repositoryState.contentOrNull?.filter { it.id != offerId }
                    val usedCondition = offersUiMapper.toOffersConditionItem(
                        offers = used, resId = R.string.mp_offers_condition_used, productId = productId
                    )
                    // The new-condition tab is kept only if it has already been loaded
                    usedItems = listOfNotNull(usedCondition)
                    // The first emission from either collector clears isLoading.
                    it.copy(isLoading = false, offersConditionItems = newItems + usedItems)
                }
            }
        }
    }

    private fun collectNewItems(offerId: String?, productId: String) {
        newItemsJob?.cancel()
        newItemsJob = viewModelScope.launch {
            getNewConditionOffersUseCase().collect { repositoryState ->
                update(_state) {
                    val new = repositoryState.contentOrNull?.filter { it.id != offerId }
                    val newCondition = offersUiMapper.toOffersConditionItem(
                        offers = new, resId = R.string.mp_offers_condition_new, productId = productId
                    )
                    // The used-condition tab is kept only if it has already been loaded
                    newItems = listOfNotNull(newCondition)
                    // New tabs always come before used tabs, whichever stream emitted last. For
                    // example, a used emission followed by a new one still gives the list in the
                    // order new, then used.
                    it.copy(isLoading = false, offersConditionItems = newItems + usedItems)
                }
            }
        }
    }

    companion object {
        /**
         * EXPOSURE_LOCATION is the location sent with the exposure event. LIST_NAME is the list
         * name for item-list and selection tracking.
         */
        private const val EXPOSURE_LOCATION = "other_offers"
        private const val LIST_NAME = "other offers"
    }
}

/*
 * Builds the home-screen offer teaser list from repository offer flows and exposes it as a state
 * flow, alongside one-off navigation commands and analytics tracking. getOffersFlow picks
 * personalised offers when that list is non-empty and otherwise loyalty offers.
 * initOfferTeaserState, started from init, collects that choice on the IO dispatcher and turns
 * each result into at most eight offer items plus an optional show-more tile. Click listeners on
 * those items emit navigation directions through a shared flow. The teaser info string set by
 * updateTeaserInfo is read by every tracking call, which does nothing while it is null.
 */
package com.zalrelio.zalrelio.homescreen.offers.offerteaser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.zalrelio.common.model.CblProductEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.offer.bestdeal.model.BaseOfferTeaserItem
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataInfo
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataState
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferItem
import com.zalrelio.zalrelio.offer.bestdeal.model.ShowMoreItem
import com.zalrelio.zalrelio.offer.data.OfferRepository
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.util.flow.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class OfferTeaserViewModel @Inject constructor(
    private val offerRepository: OfferRepository,
    private val offersAnalyticsManager: OffersAnalyticsManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Initial state until the first offer result arrives: an empty list, both info flags false and
     * a no-op show-more action.
     */
    private val _offerTeaserState = MutableStateFlow(OfferDataState(emptyList(), OfferDataInfo(false, false, showMoreAction = {})))
    val offerTeaserState: StateFlow<OfferDataState> = _offerTeaserState.asStateFlow()

    /**
     * A MutableSharedFlow without replay delivers each command only to collectors subscribed when
     * it is emitted, so a command emitted with no collector is lost.
     */
    private val _navigationCommand = MutableSharedFlow<LegacyNavigationDirections>()
    val navigationCommand: Flow<LegacyNavigationDirections> = _navigationCommand

    private val _teaserInfo = MutableLiveData<String?>()
    val teaserInfo: LiveData<String?>
        get() = _teaserInfo

    init {
        initOfferTeaserState()
    }

    // Personalised offers take precedence; otherwise fall back to all loyalty offers
    private fun getOffersFlow(): Flow<TeaserOfferResult> {
        // flatMapLatest cancels the inner loyalty-offer collection whenever a new personalised
        // list arrives, so loyalty offers are only followed while the latest personalised list is
        // empty.
        return offerRepository.personalisedOffersFlow
            .flatMapLatest { personalisedOffers ->
                if (personalisedOffers.isNotEmpty()) {
                    flowOf(TeaserOfferResult.Success(personalisedOffers, true))
                } else {
                    offerRepository.allLoyaltyOffersFlow.map { loyaltyOffers ->
                        if (loyaltyOffers.isNotEmpty()) {
                            TeaserOfferResult.Success(loyaltyOffers, false)
                        } else {
                            TeaserOfferResult.Empty
                        }
                    }
                }
            }
    }

    private fun initOfferTeaserState() {
        viewModelScope.launch(ioDispatcher) {
            // collectLatest drops work on an older result once a newer one arrives, so the state
            // reflects the latest emission.
            getOffersFlow().collectLatest { result ->
                when (result) {
                    is TeaserOfferResult.Empty -> {
                        _offerTeaserState.value = OfferDataState(emptyList())
                    }

                    is TeaserOfferResult.Success -> {
                        // For example, 11 offers give 8 teaser items and hiddenOffersAmount 3,
                        // which adds a show-more tile counting 3; 5 offers give 0 hidden and no
                        // tile.
                        val teaserOffers = result.offers.take(MAX_SHOWN_ITEMS)
                        val hiddenOffersAmount = result.offers.size - teaserOffers.size
                        val overviewOfferList = mutableListOf<BaseOfferTeaserItem>()
                        // Each item's listener passes its index together with the full
                        // result.offers list rather than the truncated one, so the detail pager
                        // can page through every offer.
                        overviewOfferList.addAll(
                            teaserOffers.mapIndexed { index, cblProduct ->
                                OfferItem(
                                    product = cblProduct.toAssetProduct(),
                                    listener = { navigateToOfferDetail(index, result.offers) }
                                )
                            }
                        )
                        if (hiddenOffersAmount > 0) {
                            overviewOfferList.add(
                                ShowMoreItem(
                                    hiddenOffersAmount,
                                    R.string.show_more_products_of_category,
                                    onClickListener = {
                                        teaserInfo.value?.let { offersAnalyticsManager.trackOfferTeaserShowOffers("Tile - All", it, "offer_teaser_tab_on_tile_all") }
                                        viewModelScope.launch {
                                            // The show-more destination follows the source that
                                            // produced this result, personalised or loyalty.
                                            _navigationCommand.emit(
                                                if (result.isPersonalised) LegacyNavigationDirections.PersonalisedOffers
                                                else LegacyNavigationDirections.LoyaltyOffers
                                            )
                                        }
                                    },
                                    true
                                )
                            )
                        }
                        // The whole state is replaced on each result, carrying the personalised
                        // flag from the chosen source.
                        _offerTeaserState.value = OfferDataState(overviewOfferList, isPersonalised = result.isPersonalised)
                    }
                }
            }
        }
    }

    private fun navigateToOfferDetail(
        position: Int,
        loyaltyOffersResult: List<CblProductEntity>
    ) {
        viewModelScope.launch {
            // A missing offerId becomes an empty string instead of being dropped, keeping each id
            // at the same index as its offer so position still matches.
            val bestDealsOfferIds = loyaltyOffersResult.map { it.offerId ?: "" }
            _navigationCommand.emit(LegacyNavigationDirections.OfferDetailPagerFromBestDeals(position, bestDealsOfferIds))
        }
    }

    /**
     * Only tracks once teaser info has been set to a non-null value.
     */
    internal fun trackTeaserEndScroll() {
        teaserInfo.value?.let {
            offersAnalyticsManager.trackOfferTeaserEndScroll(it)
        }
    }

    internal fun trackTeaserStartScroll() {
        teaserInfo.value?.let {
            offersAnalyticsManager.trackOfferTeaserStartScroll(it)
        }
    }

    /**
     * postValue hands the value to the main thread asynchronously, so a tracking call made right
     * after may still read the previous teaser info.
     */
    internal fun updateTeaserInfo(teaserInfo: String?) {
        viewModelScope.launch {
            _teaserInfo.postValue(teaserInfo)
        }
    }

    companion object {
        /**
         * Upper bound on offer tiles in the teaser; offers beyond it are counted on the show-more
         * tile.
         */
        const val MAX_SHOWN_ITEMS = 8

        const val LAST_VISIBLE_ITEM = 5
    }
}

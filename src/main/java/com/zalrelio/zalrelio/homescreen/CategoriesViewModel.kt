/*
 * Builds the offer category teaser and the full offer category list from the cached offer cycles.
 * A caller registers with attachToOfferCache. On each cache change the cycles are read from
 * OfferCycleCache on the IO dispatcher, and both outputs are then rebuilt on the main thread and
 * published through two LiveData triples. Both builders can add a country-specific loyalty item
 * when the home store has the loyalty program enabled. Nothing is loaded until the cache reports a
 * change, and detachFromOfferCache stops further updates.
 */
package com.zalrelio.zalrelio.homescreen

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cache.OfferCycleCache_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.BaseCategoryItem
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.ImagePreview
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.OfferCategoryItem
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.OfferCategoryItemHeader

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesViewModel(
    private val application: Application
) : AndroidViewModel(application), LifecycleObserver {

    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main

    /**
     * Both caches are fetched lazily through their generated getInstance_ singletons on first use,
     * not when the view model is built.
     */
    private val offerCache by lazy<OfferCycleCache> { OfferCycleCache_.getInstance_(application) }
    private val storeDataCache by lazy<StoreDataCache> { StoreDataCache_.getInstance_(application) }
    internal var context = application.applicationContext

    /**
     * The triple holds the teaser items, the loyalty flag used to build them, and the first cycle
     * the teasers were taken from.
     */
    private val _offerCategoriesTeaserData =
        MutableLiveData<Triple<List<OfferCategoryItem>, Boolean, OfferCycleEntity?>>()
    /**
     * The triple holds the flat list of headers and categories, the loyalty flag, and the whole
     * cycle list it was built from.
     */
    private val _offerCategoriesListData =
        MutableLiveData<Triple<List<BaseCategoryItem>, Boolean, List<OfferCycleEntity>>>()

    /**
     * A missing home store counts as loyalty disabled.
     */
    private fun isLoyaltyProgramEnabled(): Boolean {
        val store = storeDataCache.homeStore
        return store != null && store.isLoyaltyProgramEnabled
    }

    private fun loadLoyaltyImageForCountry(): Int {
        // The code is lowercased with Locale.ROOT, so "DE" maps to the de drawable whatever the
        // device locale is; a null or unlisted code also falls back to the de drawable.
        return when (StoreDataCacheProxy.homeStoreCountryCode?.lowercase(Locale.ROOT)) {
            "de" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_de
            "bg" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_bg
            "pl" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_pl
            "cz" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_cz
            "sk" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_sk
            "ro" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_ro
            "hr" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_hr
            "md" -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_md
            else -> com.zalrelio.zalrelio.R.drawable.ic_offer_category_teaser_zalrelio_card_de
        }
    }

    /**
     * Kept as a single field so that attach and detach pass the same listener object to the cache.
     */
    private val dataNotification = object : CacheNotification {
        override fun onCacheChanged() {
            viewModelScope.launch(dispatcherIo) {
                val offerCycleDataList: List<OfferCycleEntity> = offerCache.getCache()
                // LiveData.value may only be set on the main thread, so both builders run under
                // dispatcherMain after the IO read.
                withContext(dispatcherMain) {
                    configureDataForOfferCategoryTeaser(
                        offerCycleDataList,
                        isLoyaltyProgramEnabled()
                    )
                    configureDataForOfferCategoryList(offerCycleDataList, isLoyaltyProgramEnabled())
                }
            }
        }
    }

    /**
     * Pair this with detachFromOfferCache, because while it is registered the cache holds this
     * listener and, through it, the view model.
     */
    fun attachToOfferCache() {
        offerCache.addNotification(dataNotification)
    }

    fun detachFromOfferCache() {
        offerCache.removeNotification(dataNotification)
    }

    /**
     * Builds at most MAX_VISIBLE_CATEGORIES teaser tiles, using the first cycle only: the loyalty
     * tile when enabled, then one tile for each category that has at least one offer, using that
     * offer's list image.
     */
    internal fun configureDataForOfferCategoryTeaser(
        offerCycleDataList: List<OfferCycleEntity>,
        isLoyaltyPlatformEnabled: Boolean
    ) {
        val teasers = mutableListOf<OfferCategoryItem>()
        val selectedCycle =
            if (offerCycleDataList.isNotEmpty()) offerCycleDataList[0] else null

        // Inserted at index 0 so the loyalty tile comes before every category tile.
        if (isLoyaltyPlatformEnabled) {
            teasers.add(
                0,
                OfferCategoryItem(
                    offerImage = ImagePreview.LoyaltyPreview(loadLoyaltyImageForCountry()),
                    categoryName = context.resources.getString(R.string.home_offers_category_teaser_loyalty_store),
                    categoryId = ""
                )
            )
        }

        // If the cycle list is empty or the first cycle has null categories, nothing is published,
        // even when a loyalty tile was built.
        selectedCycle?.categories?.let { offerCategoryWrapperList ->
            // One slot less when the loyalty teaser is shown first
            val lastIndex =
                (offerCategoryWrapperList.size - 1).coerceAtMost(if (isLoyaltyPlatformEnabled) MAX_VISIBLE_CATEGORIES - 2 else MAX_VISIBLE_CATEGORIES - 1)
            // Example: with 10 categories and loyalty enabled, lastIndex is min(9, 4) = 4, giving
            // five category tiles plus the loyalty tile; without loyalty it is min(9, 5) = 5,
            // giving six tiles. With no categories lastIndex is -1 and the loop does not run.
            for (i in 0..lastIndex) {
                val item = selectedCycle.categories?.get(i)
                val offers = item?.syncOffers
                // A category without offers is skipped and no later category takes its place, so
                // fewer tiles than the limit can appear.
                if (item != null && offers != null && offers.isNotEmpty()) {
                    val firstOffer = offers[0]
                    teasers.add(
                        OfferCategoryItem(
                            offerImage = ImagePreview.CategoryPreview(firstOffer.listImage),
                            categoryName = item.displayName,
                            categoryId = item.offerCategoryId
                        )
                    )
                }
            }
            _offerCategoriesTeaserData.value =
                Triple(teasers, isLoyaltyPlatformEnabled, selectedCycle)
        }
    }

    /**
     * Flattens every cycle into one list: a header for each cycle, the loyalty item right after
     * the first header when enabled, then every category that has offers, tagged with its cycle
     * type; unlike the teaser, the list has no cap.
     */
    internal fun configureDataForOfferCategoryList(
        offerCycleDataList: List<OfferCycleEntity>,
        isLoyaltyPlatformEnabled: Boolean
    ) {
        val offerCategoriesListItems = mutableListOf<BaseCategoryItem>()

        offerCycleDataList.forEachIndexed { index, offerCycleEntity ->
            offerCategoriesListItems.add(
                OfferCategoryItemHeader(
                    startDate = offerCycleEntity.dateFrom,
                    associatedCycleType = offerCycleEntity.cycleType
                )
            )
            // The loyalty item appears once, under the first cycle's header only.
            if (isLoyaltyPlatformEnabled && index == 0) {
                offerCategoriesListItems.add(
                    OfferCategoryItem(
                        offerImage = ImagePreview.LoyaltyPreview(loadLoyaltyImageForCountry()),
                        categoryName = context.resources.getString(R.string.home_offers_category_teaser_loyalty_store),
                        categoryId = ""
                    )
                )
            }

            // A cycle with null categories still has its header added to the list above.
            offerCycleEntity.categories?.let { offerCategoryWrapperList ->
                offerCategoryWrapperList.size
                offerCycleEntity.categories?.forEach { item ->
                    val offers = item.syncOffers
                    if (offers != null && offers.isNotEmpty()) {
                        val firstOffer = offers[0]
                        offerCategoriesListItems.add(
                            OfferCategoryItem(
                                offerImage = ImagePreview.CategoryPreview(firstOffer.listImage),
                                categoryName = item.displayName,
                                categoryId = item.offerCategoryId,
                                associatedCycleType = offerCycleEntity.cycleType
                            )
                        )
                    }
                }
                _offerCategoriesListData.value =
                    Triple(offerCategoriesListItems, isLoyaltyPlatformEnabled, offerCycleDataList)
            }
        }
    }

    /**
     * Read-only view for observers; it holds the latest triple set by
     * configureDataForOfferCategoryList.
     */
    val offerCategoriesListData: LiveData<Triple<List<BaseCategoryItem>, Boolean, List<OfferCycleEntity>>>
        get() = _offerCategoriesListData

    /**
     * Read-only view for observers; it holds the latest triple set by
     * configureDataForOfferCategoryTeaser.
     */
    val offerCategoriesTeaserData: LiveData<Triple<List<OfferCategoryItem>, Boolean, OfferCycleEntity?>>
        get() = _offerCategoriesTeaserData

    companion object {
        private const val CURRENT_WEEK_CATEGORIES = 1
        /**
         * The limit counts the loyalty tile, which is why the teaser loop allows one category
         * fewer when loyalty is enabled.
         */
        private const val MAX_VISIBLE_CATEGORIES = 6
        private const val OFFER_IMAGE_PREVIEW = 1
    }
}

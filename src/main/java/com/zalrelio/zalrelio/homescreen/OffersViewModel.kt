/*
 * Holds the home screen's offer teaser for the current home store and keeps it current as caches
 * and the home store change. init captures the home store, builds the two sync services,
 * subscribes one shared listener to the offer cache and, for loyalty stores, to the club product
 * id cache, then starts syncing. Each cache notification reads both caches on the IO dispatcher
 * and applies them on Main, filling either loyalty product ids or one offer per category, a
 * remaining count and a double-price flag, then posting an event. init must run before
 * homeStoreChanged, startDataSync or isOfferCycleExpired, because those read the lateinit
 * services.
 */
package com.zalrelio.zalrelio.homescreen

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cache.CacheNotification
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.CblProductEntity
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.common.model.offer.isAnyDoublePriceAvailable
import com.zalrelio.common.model.offer.isLoyaltyDoublePriceAvailable
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.sync.SyncManager
import com.zalrelio.common.sync.condition.OfferSyncCondition
import com.zalrelio.common.sync.service.OfferSyncService
import com.zalrelio.crm.business.dao.ClubProductIdCache
import com.zalrelio.crm.business.loyaltyinfo.sync.LoyaltySyncService
import com.zalrelio.zalrelio.homescreen.offers.events.EventType
import com.zalrelio.zalrelio.homescreen.offers.events.HomeScreenDataEvent
import com.zalrelio.zalrelio.homescreen.offers.events.HomeScreenEvent
import com.zalrelio.zalrelio.storefinder.ReorgController
import com.zalrelio.uicore.util.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OffersViewModel(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    private val offerCache: OfferCycleCache,
    private val reorgController: ReorgController,
    private val syncManager: SyncManager,
    private val storeDataCache: StoreDataCache,
    private val imageLoader: ImageLoader,
    private val clubProductIdCache: ClubProductIdCache,
    private val settingsPersister: SettingsPersister,
    private val homeStoreChangeManager: HomeStoreChangeManager
) : ViewModel(), LifecycleObserver, HomeStoreChangeListener {
    companion object {
        /**
         * Caps both the loyalty ids taken and the offer categories read, so at most eight entries
         * are shown.
         */
        const val MAX_SHOWN_ITEMS = 8
    }

    /**
     * Number of items left over after the shown ones, not the total.
     */
    private var _availableOffers = 0
    private var _homeStore: StoreEntity? = null
    private var _isDoublePrice = false
    private var _isLoyaltyOffers = false
    private lateinit var loyaltySyncService: LoyaltySyncService
    private lateinit var offerSyncService: OfferSyncService
    private val _offerData = mutableListOf<String>()
    val homeScreenEvent = HomeScreenEvent()

    /**
     * One listener instance is shared by both caches, so it can be removed from either cache by
     * reference in homeStoreChanged and onCleared.
     */
    private val dataListener = object : CacheNotification() {
        override fun onCacheChanged() {
            // Caches are read in the background, the UI state is updated on the main thread
            viewModelScope.launch(Dispatchers.IO) {
                val cache = offerCache.getCache().toList()
                val cblCache = clubProductIdCache.cache
                withContext(Dispatchers.Main) { validateAndUpdateOfferData(cache, cblCache) }
                // Runs after the Main block finishes, because withContext suspends until it
                // returns.
                settingsPersister.isHomeStoreChanged = false
            }
        }
    }

    /**
     * Returns the first offer from each of the first [MAX_SHOWN_ITEMS] offer categories of the first offer cycle
     * @param result - List of offerCycle entities
     */
    private fun getOffersFromResult(result: List<OfferCycleEntity>): List<String> {
        // Each category adds at most one offer, and categories with null or empty offers add none,
        // so the list can be shorter than the category count.
        val resultOfferList = mutableListOf<String>()
        if (result.isNotEmpty()) {
            // Only the first offer cycle supplies displayed offers.
            val categories: List<OfferCategoryWrapper>? =
                result[0].categories?.take(MAX_SHOWN_ITEMS)
            categories?.forEach { offerCategory: OfferCategoryWrapper ->
                offerCategory.offers?.let {
                    resultOfferList.addAll(it.take(1))
                }
            }
        }
        return resultOfferList
    }

    private fun setOfferData(
        result: List<String>,
        offerCount: Int,
        isLoyaltyOffers: Boolean,
        isDoublePrice: Boolean
    ) {
        // The list is replaced in place; getOfferData returns this same list, so holders of it see
        // every later update.
        _offerData.clear()
        _offerData.addAll(result)
        _availableOffers = offerCount
        _isLoyaltyOffers = isLoyaltyOffers
        _isDoublePrice = isDoublePrice
    }

    /**
     * Loyalty sync is added only when the captured home store has the loyalty program enabled.
     */
    private fun startDataSync() {
        syncManager.sync(offerSyncService)
        if (getHomeStore()?.isLoyaltyProgramEnabled == true) syncManager.sync(loyaltySyncService)
    }

    internal fun validateAndUpdateOfferData(
        result: List<OfferCycleEntity>?,
        cblProductIdCache: List<String>?
    ) {
        val homeStoreId = storeDataCache.homeStore?.storeId
        // Treats the result as empty when the first cycle's storeId differs from the cached home
        // store, such as data still from a previous store.
        if (result.isNullOrEmpty() || storeDataCache.homeStore == null || result.first().storeId != homeStoreId) {
            homeScreenEvent.value = HomeScreenDataEvent(EventType.RESULT_EMPTY_UPDATE_UI)
            return
        }
        // Loyalty ids take priority over regular offers; with no ids yet, the regular offer path
        // is used even for loyalty stores.
        if (getHomeStore()?.isLoyaltyProgramEnabled == true && !cblProductIdCache.isNullOrEmpty()) {
            val loyaltyProductsSublist = cblProductIdCache.take(MAX_SHOWN_ITEMS)
            // For example, 12 ids give 8 shown and a remaining count of 4.
            val remainingProductCount = cblProductIdCache.size - loyaltyProductsSublist.size
            val cblProductFullList = mutableListOf<CblProductEntity>()
            loyaltyProductsSublist.forEach {
                cblProductFullList.add(CblProduct.get(it))
            }
            // set double Price active if any double loyalty price is available
            setOfferData(
                loyaltyProductsSublist, remainingProductCount,
                isLoyaltyOffers = true, isDoublePrice = cblProductFullList.isLoyaltyDoublePriceAvailable
            )
        } else {
            val result2 = getOffersFromResult(result)
            // Counts offers across every cycle and category, treating null lists as zero. With a
            // first cycle of categories holding 2, 0 and 5 offers and a second cycle holding 4,
            // two offers are shown, the total is 11 and 9 remain.
            val totalCount = result.sumBy { oc -> oc.categories?.sumBy { it.offers?.size ?: 0 } ?: 0 }
            val remaining = totalCount - result2.size
            setOfferData(
                result2, remaining, isLoyaltyOffers = false,
                isDoublePrice = result.isAnyDoublePriceAvailable
            )
        }
        // Posted only after state was set, so observers can read the getters.
        homeScreenEvent.value = HomeScreenDataEvent(EventType.DATA_READY)
    }

    override fun homeStoreChanged(storeId: String) {
        // Drops the previous store's loyalty ids before the new store's sync refills them.
        clubProductIdCache.cache.clear()
        _homeStore = storeDataCache.homeStore
        // Removing first prevents a double registration when the new store also has loyalty
        // enabled.
        clubProductIdCache.removeNotification(dataListener)
        if (getHomeStore()?.isLoyaltyProgramEnabled == true) {
            clubProductIdCache.addNotification(dataListener)
            syncManager.sync(loyaltySyncService)
        }
    }

    fun init() {
        // The home store is captured here and refreshed in homeStoreChanged when the home store
        // changes.
        _homeStore = storeDataCache.homeStore
        // Assigns the lateinit services that startDataSync, homeStoreChanged and
        // isOfferCycleExpired depend on.
        loyaltySyncService = LoyaltySyncService(false, false, imageLoader)
        offerSyncService = OfferSyncService(false, context)
        reorgController.showReorgDialogWhenNeeded(storeDataCache.homeStore)

        if (getHomeStore()?.isLoyaltyProgramEnabled == true) {
            clubProductIdCache.addNotification(dataListener)
            // The offer cache is subscribed in both branches; only the club id subscription
            // depends on loyalty.
            offerCache.addNotification(dataListener)
        } else {
            offerCache.addNotification(dataListener)
        }
        homeStoreChangeManager.addListener(this)
        startDataSync()
    }

    /**
     * Unsubscribes from all three sources so none keeps calling into a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        clubProductIdCache.removeNotification(dataListener)
        offerCache.removeNotification(dataListener)
        homeStoreChangeManager.removeListener(this)
    }

    /**
     * Reads the expiry through the offer sync service's condition, so it is only usable after
     * init.
     */
    fun isOfferCycleExpired(): Boolean =
        (offerSyncService.condition as OfferSyncCondition).offerCycleExpired(context)

    fun getAvailableOffers() = _availableOffers
    fun getHomeStore() = _homeStore
    fun getOfferData(): List<String> = _offerData
    fun isDoublePrice() = _isDoublePrice
    fun isLoyaltyOffers() = _isLoyaltyOffers
}

/*
 * Keeps an in-memory view of the store documents in the "store_db" Couchbase Lite database and
 * answers store feature questions for the app. The overridden KDataIdCache hooks supply the query,
 * limited to store documents and ordered nearest first, plus extra columns.
 * mapAdditionalSelectionResult turns each result row into entries in four concurrent maps keyed by
 * store id, which the id lookup methods read. Feature flags are recomputed on every read from the
 * home store, and some fall back to the store held by StoreDataCacheProxy.
 */
package com.zalrelio.cache

import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Ordering
import com.couchbase.lite.Query
import com.couchbase.lite.Result
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.google.android.gms.maps.model.LatLng
import com.zalrelio.common.cache.KDataIdCache
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.StoreFeatureStatusProvider
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.sync.StoreSyncCondition
import com.zalrelio.ui.UiCallbackProvider
import com.zalrelio.util.StringUtils

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class StoreDataCache : KDataIdCache(), StoreFeatureStatusProvider {

    @Bean
    lateinit var coreFacade: CoreFacade

    @Bean
    lateinit var settingsPersister: SettingsPersister

    @Bean
    lateinit var uiCallbackProvider: UiCallbackProvider

    /**
     * Only mapAdditionalSelectionResult writes these maps; ConcurrentHashMap lets the getters
     * below read them while rows are being mapped.
     */
    private val storeLatLngs: ConcurrentMap<String, LatLng> = ConcurrentHashMap()
    private val reorgStores: ConcurrentMap<String, String> = ConcurrentHashMap()
    private val searchKeyWords: ConcurrentMap<String, String> = ConcurrentHashMap()
    private val countersAndServices: ConcurrentMap<String, List<String>> = ConcurrentHashMap()

    /**
     * Runs after injection, because the lateinit beans are used. start() runs first, then the
     * current home store seeds the proxy cache, and later storeId changes overwrite it.
     */
    fun setup() {
        start()
        initCache()
        observeStoreId()
    }

    override fun getDBName(): String {
        return "store_db"
    }

    override fun createAdditionalSelectionParams(): MutableList<SelectResult> {
        val result: MutableList<SelectResult> = ArrayList()
        result.add(SelectResult.property(StoreEntity.LATITUDE))
        result.add(SelectResult.property(StoreEntity.LONGITUDE))
        result.add(SelectResult.property(StoreEntity.STORE_REORG_STATE))
        result.add(SelectResult.property(StoreEntity.SEARCH_KEYWORDS))
        result.add(SelectResult.property(StoreEntity.SERVICE_COUNTERS))
        result.add(SelectResult.property(StoreEntity.SERVICES))
        // Only the reorg map is emptied when the selection is rebuilt; location, keyword and
        // service entries stay until a row overwrites them.
        reorgStores.clear()
        return result
    }

    override fun createWhere(from: From): Query {
        // Filters to documents whose type equals StoreEntity.DOC_TYPE, sorted by the stored
        // distance with the smallest first.
        return from
            .where(Expression.property(StoreEntity.TYPE).equalTo(Expression.string(StoreEntity.DOC_TYPE)))
            .orderBy(Ordering.property(StoreEntity.DISTANCE_TO_POSITION).ascending())
    }

    override fun mapAdditionalSelectionResult(result: Result) {
        // Column 0 is used as the store id for all four maps, while the extra properties are read
        // by name.
        val id = result.getString(0)
        storeLatLngs[id] = LatLng(result.getDouble(StoreEntity.LATITUDE), result.getDouble(StoreEntity.LONGITUDE))
        val reorgState = result.getString(StoreEntity.STORE_REORG_STATE)
        // "noReorg" and null are not stored (a store back to "noReorg" loses its entry), so a store
        // without an entry counts as not in reorg.
        if ("noReorg" != reorgState && reorgState != null) {
            reorgStores[id] = reorgState
        } else {
            reorgStores.remove(id)
        }
        val searchKeywords = result.getString(StoreEntity.SEARCH_KEYWORDS)
        // A null keyword value leaves any earlier entry in place instead of removing it.
        if (searchKeywords != null)
            searchKeyWords[id] = searchKeywords
        // Service counters and services are merged into one list per store
        val servicesAndCounters: MutableList<String> = ArrayList()
        val counters = result.getArray(StoreEntity.SERVICE_COUNTERS)
        // Elements must be strings, because the cast throws otherwise; e.g. counters ["a"] and
        // services ["b","c"] give ["a","b","c"].
        counters?.forEach {
            servicesAndCounters.add(it as String)
        }
        val services = result.getArray(StoreEntity.SERVICES)
        services?.forEach {
            servicesAndCounters.add(it as String)
        }
        // Always overwritten, so a store with neither array maps to an empty list, not null.
        countersAndServices[id] = servicesAndCounters
    }

    override suspend fun onChanged(results: ResultSet?) {
        // The check is skipped while a sync is still needed or the cache is empty, so an
        // unfinished sync does not trigger the warning.
        super.onChanged(results)
        // Warn the user when the selected home store is missing from the synced stores
        if (!StoreSyncCondition().syncNeeded(context) && homeStoreId != "XX0000" && cache.isNotEmpty()
            && !cache.contains(homeStoreId)) {
            uiCallbackProvider.showHomeStoreNotExistsSnackbar()
        }
    }

    val homeStoreId: String?
        get() {
            // Null when no home store resolves.
            return homeStore?.storeId
        }

    private fun initCache() {
        homeStore?.let { writeInProxyCache(it, context) }
    }

    private fun observeStoreId() {
        // Each emitted id is looked up in the database; ids with no document leave the proxy cache
        // unchanged.
        coreFacade.storeId.observeForeverIfNotHandled { storeId ->
            StoreEntity.findById(storeId)?.let {
                writeInProxyCache(it, context)
            }
        }
    }

    val homeStore: StoreEntity?
        get() {
            // Every read queries again: the settings id is looked up first, and
            // settingsPersister.homeStore is used when the id is absent or has no document.
            val storeId = settingsPersister.homeStoreId
            var store: StoreEntity? = null
            if (storeId != null) {
                store = StoreEntity.findById(storeId)
            }
            return store ?: settingsPersister.homeStore
        }

    val homeStoreCountryCode: String?
        get() {
            // Without a home store, an empty id is parsed.
            val storeId = homeStore?.storeId ?: ""
            return StringUtils.parseCountryFromStore(storeId)
        }

    // Without a home store the store held by the proxy cache is used
    override val isWifiEnabled: Boolean
        get() = if (homeStore != null) homeStore?.isFreeWiFiEnabled == true
            else StoreDataCacheProxy.storeEntity?.isFreeWiFiEnabled == true

    val isClickAndReserveAvailable: Boolean
        get() = if (homeStore != null) homeStore?.isClickAndReserveStore == true
            else StoreDataCacheProxy.storeEntity?.isClickAndReserveStore == true

    val isKScanDZAvailable: Boolean
        get() = if (homeStore != null) homeStore?.isKScanDZStore == true
            else StoreDataCacheProxy.storeEntity?.isKScanDZStore == true

    fun isHomeStoreCountryCodeAvailable(countryCode: String): Boolean =
        homeStoreCountryCode?.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT)

    /**
     * Unlike the flags above, this also falls back to the proxy when the home store's flag is
     * null, and yields false only when both are null.
     */
    override val isSelfScanningStoreSelected: Boolean
        get() = homeStore?.isSelfScanningEnabled
            ?: StoreDataCacheProxy.storeEntity?.isSelfScanningEnabled
            ?: false

    /**
     * This and the next three flags have no proxy fallback and are false without a home store.
     */
    override val isLoyaltyStore: Boolean
        get() = homeStore?.isLoyaltyProgramEnabled ?: false

    override val isMobilePaymentAvailable: Boolean get() =
        homeStore?.isMobilePaymentEnabled ?: false

    val isGamificationStore: Boolean
        get() = homeStore?.isGamificationEnabled ?: false

    val isLoyaltyCouponsAvailable: Boolean
        get() = homeStore?.isLoyaltyCouponsEnabled ?: false

    fun hasLoyaltyCustomer(): Boolean =
        coreFacade.loyaltyCustomerManagerFacade?.isLoyaltyCustomerActive() == true && homeStore?.isLoyaltyProgramEnabled ==true

    val isMSSAvailable: Boolean
        get() = hasLoyaltyCustomer() && homeStore?.isSelfScanningEnabled ==true

    fun isReorgActive(storeId: String): Boolean =
        reorgStores.containsKey(storeId) && "inReorg" == reorgStores[storeId]

    fun getLatLngById(id: String): LatLng? {
        // Returns a new LatLng built from the cached coordinates, or null for an id never mapped.
        return storeLatLngs[id]?.let { LatLng(it.latitude, it.longitude) }
    }

    fun getSearchKeywordsById(id:String):String?{
        return searchKeyWords[id]
    }

    fun getServiceAndCountersById(id:String):List<String>?{
        // Counters come before services, as merged during mapping; null if the id was never
        // mapped.
        return countersAndServices[id]
    }
}

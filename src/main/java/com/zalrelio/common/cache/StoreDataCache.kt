/*
 * Singleton store cache built on KDataIdCache, whose query selects store documents by type, sorted
 * nearest first by distance to position, with six extra columns. mapAdditionalSelectionResult then
 * fills per-store maps for coordinates, reorg state, search keywords and counters plus services,
 * each keyed by the id in column 0. The home store is looked up from settings, first by saved id
 * and then from the saved store entity. Most feature flags read from that store and are false when
 * there is none. After each change, onChanged runs the inherited handling and may warn that the
 * home store no longer exists.
 */
package com.zalrelio.common.cache

import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Ordering
import com.couchbase.lite.Query
import com.couchbase.lite.Result
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.google.android.gms.maps.model.LatLng
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.model.store.Store
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.sync.condition.StoreSyncCondition
import com.zalrelio.ui.UiCallbackProvider
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class StoreDataCache : KDataIdCache() {

    @Bean
    lateinit var settingsPersister: SettingsPersister

    @Bean
    lateinit var coreFacade: CoreFacade

    @Bean
    lateinit var uiCallbackProvider: UiCallbackProvider

    private val storeLatLngs: MutableMap<String, LatLng> = hashMapOf()
    private val reorgStores: MutableMap<String, String?> = hashMapOf()
    private val searchKeyWords: MutableMap<String, String> = hashMapOf()

    private val countersAndServices: MutableMap<String, List<String>?> = hashMapOf()

    fun getLatLngById(id: String): LatLng? {
        return storeLatLngs[id]?.let { LatLng(it.latitude, it.longitude) }
    }

    fun getSearchKeywordsById(id: String): String? {
        return searchKeyWords[id]
    }

    fun getServiceAndCountersById(id: String): List<String>? {
        return countersAndServices[id]
    }

    val homeStore: StoreEntity?
        get() {
            // The id lookup wins; the persisted entity is used only when the id gives nothing or
            // an empty store.
            var store = settingsPersister.homeStoreId?.let { Store.get(it) }
            if (!Store.run { store.isNotNullNorEmpty() }) {
                store = getOrNull(settingsPersister.homeStore)
            }
            return store
        }

    val homeStoreId: String?
        get() = homeStore?.storeId

    private fun getOrNull(store: StoreEntity?): StoreEntity? {
        return if (Store.run { store.isNotNullNorEmpty() }) store else null
    }

    override fun getDBName(): String {
        return "store_db"
    }

    override fun mapAdditionalSelectionResult(result: Result) {
        val storeId = result.getString(0)
        // Column 0 is taken as the store id; the !! throws for a row without one.
        storeLatLngs[storeId!!] =
            LatLng(result.getDouble(StoreEntity.LATITUDE), result.getDouble(StoreEntity.LONGITUDE))

        val reorg = result.getString(StoreEntity.STORE_REORG_STATE)
        // Only stores in a reorg state other than "noReorg" are recorded (a store back to
        // "noReorg" loses its entry), so absence means no reorg.
        if (!"noReorg".equals(reorg) && reorg != null) {
            reorgStores[storeId] = reorg
        } else {
            reorgStores.remove(storeId)
        }

        // Keywords are only ever set, never removed, so a store whose keywords become null keeps
        // its earlier value.
        val keywords = result.getString(StoreEntity.SEARCH_KEYWORDS)
        if (keywords != null) {
            searchKeyWords[storeId] = keywords
        }

        // Counters come first, then services, e.g. ["a"] and ["b","c"] give ["a","b","c"]; when
        // both arrays are absent the store gets an empty list.
        val listOfCounters = mutableListOf<String>()
        result.getArray(StoreEntity.SERVICE_COUNTERS)?.forEach {
            listOfCounters.add(it as String)
        }
        result.getArray(StoreEntity.SERVICES)?.forEach {
            listOfCounters.add(it as String)
        }
        countersAndServices[storeId] = listOfCounters
    }

    override fun createAdditionalSelectionParams(): MutableList<SelectResult> {
        return mutableListOf<SelectResult>(
            SelectResult.property(StoreEntity.LATITUDE),
            SelectResult.property(StoreEntity.LONGITUDE),
            SelectResult.property(StoreEntity.STORE_REORG_STATE),
            SelectResult.property(StoreEntity.SEARCH_KEYWORDS),
            SelectResult.property(StoreEntity.SERVICE_COUNTERS),
            SelectResult.property(StoreEntity.SERVICES)
        ).also {
            // Reorg entries are wiped whenever the selection list is built, unlike the other maps,
            // which keep entries for stores no longer returned.
            reorgStores.clear()
        }
    }

    override fun createWhere(from: From): Query {
        return from.where(
            Expression.property(StoreEntity.TYPE).equalTo(Expression.string(StoreEntity.DOC_TYPE))
        ).orderBy(Ordering.property(StoreEntity.DISTANCE_TO_POSITION).ascending())
    }

    override suspend fun onChanged(results: ResultSet?) {
        super.onChanged(results)
        // The warning is checked only when no store sync is needed, and is skipped for the id
        // "XX0000", for an empty cache, or when the cache still holds the home store id.
        if (!StoreSyncCondition(true).syncNeeded(context)) {
            if (!("XX0000" == homeStoreId || cache.isEmpty() || cache.contains(
                    homeStoreId
                ))
            ) {
                uiCallbackProvider.showHomeStoreNotExistsSnackbar()
            }
        }
    }

    fun isReorgActive(storeId: String): Boolean {
        // Only the state "inReorg" counts as active; any other recorded state returns false.
        return reorgStores.containsKey(storeId) && "inReorg".equals(reorgStores[storeId])
    }

    val isLoyaltyStore: Boolean
        get() = homeStore?.isLoyaltyProgramEnabled ?: false
    val isSelfScanningStoreSelected: Boolean
        get() = homeStore?.isSelfScanningEnabled ?: false
    val isStoreClosed: Boolean?
        get() = homeStore?.isStoreClosed()
    val isLoyaltyCouponsAvailable: Boolean
        get() = homeStore?.isLoyaltyCouponsEnabled ?: false
    val isGamificationStore: Boolean
        get() = homeStore?.isGamificationEnabled ?: false
    val isLoyaltyProgramEnabled: Boolean
        get() = coreFacade.loyaltyCustomerManagerFacade?.isLoyaltyCustomerActive() ?: false && isLoyaltyStore
    val isMobilePaymentAvailable: Boolean
        get() = homeStore?.isMobilePaymentEnabled ?: false
    val isMSSAvailable: Boolean
        get() = isLoyaltyProgramEnabled && isSelfScanningStoreSelected


    fun getHomeStoreCountryCode(): String? {
        // With no home store, an empty id is passed to the parser.
        return StringUtils.parseCountryFromStore(homeStoreId ?: "")
    }

    fun isHomeStoreCountryCodeAvailable(countryCode: String): Boolean {
        // Compares case-insensitively, e.g. "DE" matches "de"; a null country code gives false.
        return getHomeStoreCountryCode()?.lowercase() == countryCode.lowercase()
    }

    @AfterInject
    fun setup() {
        start()
    }
}

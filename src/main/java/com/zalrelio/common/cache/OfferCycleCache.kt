/*
 * Singleton that holds offer cycle entities from CblOfferCycleFetcher, keyed by cycle type and
 * ordered by ordinal. After injection it registers itself as the fetcher's callback and starts the
 * fetcher. Each result change rebuilds the map inside updateCacheWithMapping and returns its
 * values as the new list. Lookups read the map directly.
 */
package com.zalrelio.common.cache

import com.zalrelio.common.cbl.persistence.CblBaseFetcher
import com.zalrelio.common.cbl.persistence.offer.CblOfferCycleFetcher
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.offer.OfferCycleEntity
import java.util.Collections
import java.util.LinkedHashMap
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class OfferCycleCache() : KDataCache<OfferCycleEntity>(), CblBaseFetcher.QueryDataChangeCallback<OfferCycleEntity> {
    @Bean
    protected lateinit var fetcher: CblOfferCycleFetcher

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    open val offerCycleMap: MutableMap<String, OfferCycleEntity> =
        Collections.synchronizedMap(LinkedHashMap<String, OfferCycleEntity>())

    @AfterInject
    protected open fun init() {
        fetcher.queryDataChangeCallback = this
        fetcher.start()
    }

    override fun onQueryResultChanged(queryResult: Collection<OfferCycleEntity>?) {
        updateCacheWithMapping {

            // With no home store id the block returns null before touching the map, so the
            // previous entries stay in place.
            settingsPersister.homeStoreId ?: return@updateCacheWithMapping null

            offerCycleMap.clear()
            // Entities with a null cycleType are dropped. If two share a type, the later one wins.
            queryResult?.forEach { entity ->
                entity.cycleType?.let { offerCycleMap[it] = entity }
            }
            // Clearing and re-adding the sorted pairs makes the LinkedHashMap iterate by ordinal;
            // ordinals 3 then 1 come out 1, 3. Equal ordinals keep their insertion order.
            val sortedList = sortByOfferCycleOrdinal(offerCycleMap)
            offerCycleMap.clear()
            offerCycleMap.putAll(sortedList)

            return@updateCacheWithMapping offerCycleMap.values.toList()
        }
    }

    override fun onError(e: Exception) {
        // errors are ignored
    }

    private fun sortByOfferCycleOrdinal(map: MutableMap<String, OfferCycleEntity>): List<Pair<String, OfferCycleEntity>> {
        return map.toList().sortedBy { (_, value) -> value.ordinal }
    }

    /**
     * Returns null for an unknown type, and before the first result arrives.
     */
    open fun getOfferCycleDataByType(type: String): OfferCycleEntity? = offerCycleMap[type]

    open fun isEmpty() = offerCycleMap.isEmpty()

}

val TAG = OfferCycleCache::class.simpleName

/*
 * Fetches the store list over REST and replaces the locally persisted stores with it. derivedCall
 * supplies the request, and persist receives the decoded entries. persist stops the store cache,
 * clears the old Store documents and saves each entry. It then moves the home store to its
 * successor when one appears, deletes superseded stores and restarts the cache. settingsPersister
 * receives the new home store.
 */
package com.zalrelio.network

import android.content.Context
import android.util.Log
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.store.ReorgHelper_
import com.zalrelio.common.location.UserLocationProvider_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.api.StoreApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import com.schwarz.crystalapi.PersistenceException
import retrofit2.Call

class StoreFetcher(context: Context, val settingsPersister: SettingsPersister) : CblFetcher<List<StoreEntity>>(context) {

    companion object {
        private val TAG = StoreFetcher::class.java.simpleName
    }

    /**
     * A store is dropped when it is closed and has a successor, or when it has a predecessor and
     * is not yet first open; for example, a store with neither link is always kept.
     */
    private fun shouldKeepStore(store: StoreEntity) =
        !(!store.successorStore.isNullOrEmpty() && store.isStoreClosed()) && (store.predecessorStore.isNullOrEmpty() || store.isStoreFirstOpen())

    override suspend fun derivedCall(): RestInvoker<List<StoreEntity>> = object : RestInvoker<List<StoreEntity>> {
        // The cast hands the Retrofit Call from getStores to the base fetcher, which runs it and
        // passes the decoded list to persist.
        override suspend fun call(factory: RestApiFactory) = factory.createClientApi(StoreApi::class.java).getStores() as Call<List<StoreEntity>>
    }

    fun getNewHomeStore(homeStoreId: String?, updatedStores: ArrayList<StoreEntity>): StoreEntity? {
        if (homeStoreId == null) {
            return null
        }

        // With home "A", if "A" is still in the list, only a store B with predecessor "A" that is
        // first open is returned; if "A" is gone, B is returned whatever its open state.
        return if (updatedStores.any { it.storeId == homeStoreId }) {
            updatedStores.firstOrNull { it.predecessorStore == homeStoreId && it.isStoreFirstOpen() }
        } else {
            updatedStores.firstOrNull { it.predecessorStore == homeStoreId }
        }
    }

    /**
     * Stores both id and zipcode and flags the change so readers of the settings can react.
     */
    fun migrateHomeStore(newHomeStore: StoreEntity) {
        settingsPersister.run {
            setHomeStore(newHomeStore.storeId, newHomeStore.zipcode)
            setHomeStoreChanged(true)
        }
    }

    override suspend fun persist(storeEntitiesMap: List<Map<String, Any?>>) =
        storeEntitiesMap.let { map ->
            val updatedStores = arrayListOf<StoreEntity>()
            val cblPersistenceManager = CblPersistenceManager_.getInstance_(context)
            val storeDataCache = StoreDataCache_.getInstance_(context)
            // Captured up front so the lookup uses the home store from before this refresh.
            val homeStoreId = storeDataCache.homeStoreId
            storeDataCache.stop("store_db")
            try {
            // An empty response leaves the existing stores in place instead of wiping them.
            if (map.isNotEmpty()) {
                cblPersistenceManager.removeDocumentsByType("store_db", "Store")
            }
            ReorgHelper_.getInstance_(context).run {
                UserLocationProvider_.getInstance_(this@StoreFetcher.context).run {
                    map.forEach {
                        // Throws if an entry lacks a String store id, aborting the whole persist;
                        // the cache is still restarted.
                        StoreEntity.create(it[StoreEntity.STORE_ID] as String).run store@{
                            setAll(it)
                            storeReorgState = calculateReorgState(this)
                            try {
                                // The store is saved directly when no user location or no distance update is available
                                userLocation?.run {
                                    updateDistanceToUserPosition(this@store, this)?.let { updatedStores.add(this@store) }
                                } ?: save().also { updatedStores.add(this) }
                            } catch (e: PersistenceException) {
                                // The store is not added to updatedStores, so it is neither
                                // returned nor checked for deletion.
                                Log.e(TAG, "Couldn't persist Store: ${this.id}")
                            }
                        }
                    }
                }
            }
            // The successor must be found before duplicates are deleted, because deletion can
            // remove the very stores this lookup compares; the store it finds is not deleted.
            val newHomeStore = getNewHomeStore(homeStoreId, updatedStores)
            // Deletion affects only the database, so deleted entities still appear in the list
            // that persist returns.
            removeDuplicatedStores(ArrayList(updatedStores.filter { it != newHomeStore }))
            newHomeStore?.let { migrateHomeStore(it) }
            } finally {
            // Runs even when an entry throws, so the cache is restarted after a failed persist.
            StoreDataCache_.getInstance_(context).start()
            }
            updatedStores
        }

    /**
     * Deletes closed stores that have a successor and stores with a predecessor that are not open yet.
     */
    fun removeDuplicatedStores(stores: java.util.ArrayList<StoreEntity>) {
        stores.forEach {
            try {
                if (!shouldKeepStore(it)) {
                    it.delete()
                }
            } catch (e: PersistenceException) {
                // A failed deletion is logged, and the loop continues with the remaining stores.
                Log.w(TAG, "Couldn't delete Store: ${it.storeId}")
            }
        }
    }
}

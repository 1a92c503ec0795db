/*
 * Downloads the store list through KlDataApi and replaces the locally persisted stores with it.
 * derivedCall builds the REST call for getStores. persist takes the raw response maps, deletes
 * every Store document in store_db inside a batch, and then rebuilds one StoreEntity per map. Each
 * rebuilt entity gets its reorg state and its distance to the user's current location before it is
 * saved. The saved entities are returned in input order.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.store.ReorgHelper_
import com.zalrelio.common.cbl.persistence.store.StoreLocationFacade_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import com.schwarz.crystalapi.PersistenceException
import retrofit2.Call

/**
 * Handles online calls to gather store information.
 */
class StoreFetcher(context: Context) : CblFetcher<List<StoreEntity>>(context) {

    companion object {
        private val TAG = StoreFetcher::class.java.simpleName
    }

    override fun persist(type: List<Map<String, Any>>): List<StoreEntity> {
        val entities = arrayListOf<StoreEntity>()

        with(CblPersistenceManager_.getInstance_(context)) {
            // The old stores are deleted before any new one is saved, so a failure partway through
            // the list leaves only the stores saved so far.
            executeInBatch("store_db") {

                // Remove all existing stores
                removeDocumentsByType("store_db", "Store")
            }
        }

        type.forEach {
            val store =
                StoreEntity.create(it[StoreEntity.STORE_ID] as String).apply {
                    setAll(it)
                    // Reorg state is computed after setAll, so it is based on the fields just
                    // copied from the map.
                    storeReorgState = ReorgHelper_.getInstance_(context).calculateReorgState(this)
                }
            // A store that fails to persist is logged and skipped, so three input maps with one
            // failing save return a list of two.
            try {
                store.updateDistanceToUserPosition(
                    store,
                    StoreLocationFacade_.getInstance_(context)
                        .getUserLocation()
                )

                store.save()
                entities.add(store)

            } catch (e: PersistenceException) {
                Log.e(TAG, "Couldn't persist Store: ${store.id}")
            }
        }

        return entities
    }

    override fun derivedCall(): RestInvoker<List<StoreEntity>> {

        return object : RestInvoker<List<StoreEntity>> {
            override fun call(restApiFactory: RestApiFactory): Call<List<StoreEntity>> =
                restApiFactory.createClientApi(KlDataApi::class.java)
                    .getStores()

        }
    }
}

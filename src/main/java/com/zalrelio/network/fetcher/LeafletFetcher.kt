/*
 * Fetches the leaflet list for the home store and replaces the stored leaflet documents with it.
 * The base CblFetcher runs the invoker from derivedCall and passes the raw result maps to persist.
 * persist deletes the old LEAFLET documents, saves one entity per map and returns the ones that
 * saved.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.tip.LeafletDataEntity
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.schwarz.crystalapi.PersistenceException

class LeafletFetcher(context: Context) : CblFetcher<List<LeafletDataEntity>>(context) {
    override suspend fun derivedCall(): SuspendRestInvoker<List<LeafletDataEntity>> =
        object : SuspendRestInvoker<List<LeafletDataEntity>> {
            override suspend fun invoke(factory: RestApiFactory): List<LeafletDataEntity>? =
                factory.createClientApi(KlDataApi::class.java).getLeafletData(
                    SettingsPersister_.getInstance_(context).homeStoreId ?: ""
                )
        }

    override suspend fun persist(leafletEntitiesMap: List<Map<String, Any?>>): List<LeafletDataEntity>? =
        mutableListOf<LeafletDataEntity>().apply {
            val cblPersistenceManager = CblPersistenceManager_.getInstance_(context)
            // Old leaflets are removed before any new one is saved, so a failure later leaves only
            // the entries saved so far.
            cblPersistenceManager.removeDocumentsByType("klapp_home", "LEAFLET")
            leafletEntitiesMap.forEach { map ->
                val leafletEntity = LeafletDataEntity.create(map[LeafletDataEntity.FLYER_URL] as String)
                leafletEntity?.leafletType = map["type"] as? String
                leafletEntity?.setAll(map)
                try {
                    leafletEntity?.save()
                    add(leafletEntity!!)
                } catch (e: PersistenceException) {
                    // A failed save is logged and the entry is left out of the result, while the
                    // loop goes on with the rest.
                    Log.e(TAG, "Couldn't persist leaflet: " + leafletEntity!!.id)
                }
            }
        }

    companion object {
        private val TAG = LeafletFetcher::class.java.simpleName
    }
}

/*
 * Fetches the magazine list for the home store and replaces the stored magazine documents with it.
 * The base CblFetcher runs the invoker from derivedCall and passes the raw result maps to persist.
 * persist removes the old MAGAZINE documents, saves one entity per map and returns those that
 * saved.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.tip.MagazineDataEntity
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.schwarz.crystalapi.PersistenceException

class MagazineFetcher(context: Context) : CblFetcher<List<MagazineDataEntity>>(context) {
    override suspend fun derivedCall(): SuspendRestInvoker<List<MagazineDataEntity>> =
        object : SuspendRestInvoker<List<MagazineDataEntity>> {
            // Sends the stored home store id, or an empty string when none is set.
            override suspend fun invoke(factory: RestApiFactory): List<MagazineDataEntity>? =
                factory.createClientApi(KlDataApi::class.java).getMagazineData(
                    SettingsPersister_.getInstance_(context).homeStoreId ?: ""
                )
        }

    override suspend fun persist(magazineEntitiesMap: List<Map<String, Any?>>): List<MagazineDataEntity>? =
        mutableListOf<MagazineDataEntity>().apply {
            val cblPersistenceManager = CblPersistenceManager_.getInstance_(context)
            // Deletion runs first, so if a later map throws, only the magazines already saved
            // remain stored.
            cblPersistenceManager.removeDocumentsByType("klapp_home", "MAGAZINE")
            magazineEntitiesMap.forEach { map ->
                val magazineEntity = MagazineDataEntity.create(map[MagazineDataEntity.FLYER_URL] as String)
                magazineEntity?.setAll(map)
                try {
                    magazineEntity?.save()
                    add(magazineEntity!!)
                } catch (e: PersistenceException) {
                    // A failed save is logged with its exception, and the entry is left out of the
                    // result. The remaining maps are still saved.
                    Log.e(TAG, "Couldn't persist magazine: " + magazineEntity!!.id, e)
                }
            }
        }

    companion object {
        private val TAG = MagazineFetcher::class.java.simpleName
    }
}

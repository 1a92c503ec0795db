/*
 * Fetches home store information over REST and keeps it as a locally saved "HOMESTORE_INFO"
 * entity. derivedCall supplies an invoker that asks the API for the home store id held in
 * settings. persist then clears the earlier documents of that type in "klapp_home" and builds the
 * entity from the first received map.
 */
package com.zalrelio.zalrelio.homescreen.fetcher

import android.content.Context
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.schwarz.crystalapi.PersistenceException

class HomeStoreInfoFetcher(context: Context) : CblFetcher<HomeStoreInfoDataEntity>(context) {

    override suspend fun derivedCall(): SuspendRestInvoker<HomeStoreInfoDataEntity> {
        return object : SuspendRestInvoker<HomeStoreInfoDataEntity> {
            override suspend fun invoke(restApiFactory: RestApiFactory): HomeStoreInfoDataEntity? {
                val api = restApiFactory.createClientApi(KlDataApi::class.java)
                // If settings hold no home store id, an empty string is sent as the id.
                return api.getHomeStoreInformation(SettingsPersister_.getInstance_(context).homeStoreId ?: "")
            }
        }
    }

    override suspend fun persist(type: List<Map<String, Any?>>): HomeStoreInfoDataEntity {
        val entity = HomeStoreInfoDataEntity.create("HOMESTORE_INFO")
        // Earlier documents of this type are removed before the new entity is filled and saved, so
        // older fetches are not kept beside it.
        CblPersistenceManager_.getInstance_(context).removeDocumentsByType("klapp_home", "HOMESTORE_INFO")
        // Only the first map is used, and any later maps are ignored. An empty list makes first()
        // throw NoSuchElementException after the old documents are already removed.
        entity.setAll(type.first())
        try {
            entity.save()
        } catch (e: PersistenceException) {
            // a failed save is ignored, the entity is returned anyway
        }
        return entity
    }
    companion object {
        private val TAG: String = HomeStoreInfoFetcher::class.java.simpleName
    }

}

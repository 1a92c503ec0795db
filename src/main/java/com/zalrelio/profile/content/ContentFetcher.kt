/*
 * Downloads content entries over REST and replaces the locally stored ones. derivedCall builds the
 * request from the stored home store id, and persist receives each entry as a map. persist deletes
 * every stored document of the content type, then saves each entry as a new entity under a random
 * id. An entry that fails to save is logged and left out of the result.
 */
package com.zalrelio.profile.content

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker
import com.zalrelio.profile.networking.ContentApi
import com.schwarz.crystalapi.PersistenceException
import java.util.UUID

class ContentFetcher : CblFetcher<List<ContentEntity>> {

    companion object {
        private val TAG = ContentFetcher::class.java.simpleName
    }

    constructor(context: Context) : super(context) {}

    override suspend fun derivedCall(): SuspendRestInvoker<List<ContentEntity>> {
        return object : SuspendRestInvoker<List<ContentEntity>> {
            override suspend fun invoke(factory: RestApiFactory): List<ContentEntity>? {
                val api = factory.createClientApi(ContentApi::class.java)

                val settings = SettingsPersister_.getInstance_(context)
                // If no home store id is stored, an empty string is sent.
                return api.getContent(settings.homeStoreId ?: "")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun persist(result: List<Map<String, Any?>>): List<ContentEntity>? {
        val slideWrappers = mutableListOf<ContentEntity>()
        val persistenceManager = CblPersistenceManager_.getInstance_(context)

        // Removal happens before any save, so entries that fail to save leave no stored copy.
        persistenceManager.removeDocumentsByType(
                "klapp_preferences_db", ContentEntity.DOC_TYPE)

        for (item in result) {
            val slide = ContentEntity.create(UUID.randomUUID().toString())
            // Entry fields are staged raw. An _id in the entry replaces the generated one in the
            // merged document.
            slide.setAll(item)

            try {
                slide.save()
                slideWrappers.add(slide)
            } catch (e: PersistenceException) {
                Log.e(TAG, "Couldn't persist more content: " + slide.id, e)
            }

        }

        // Holds only the entries that saved.
        return slideWrappers
    }
}

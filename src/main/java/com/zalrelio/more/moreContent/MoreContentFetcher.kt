/*
 * Fetches MoreContent items from the REST API for the stored home store and writes each one into
 * the database as a MoreContentEntity. derivedCall builds the invoker that makes the request, and
 * persist takes a list of item maps and saves each one.
 */
package com.zalrelio.more.moreContent

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.more.networking.MoreApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import v0.DatabaseException

/**
 * Gets More Content List from API.
 */
class MoreContentFetcher(context: Context) : CblFetcher(context) {
    override suspend fun derivedCall(): Any? {
        return object : RestInvoker() {
            public override suspend fun call(restApiFactory: RestApiFactory): Any? {
                val api: MoreApi = restApiFactory.createClientApi(MoreApi::class.java)
                val settingsPersister =
                    SettingsPersister_.getInstance_(this@MoreContentFetcher.context)
                // A missing home store id is sent as an empty string, and the request still goes
                // out.
                val homeStoreId = settingsPersister.homeStoreId ?: ""
                return api.getContent(homeStoreId)
            }
        }
    }

    override suspend fun persist(result: List<Map<String, Any?>>): Any? {

        val moreContentEntities = ArrayList<MoreContentEntity>()

        for (item in result) {
            // Loads the stored document for the item's "id", or starts a new one with that id; the
            // cast fails if the item has no String id.
            val moreContentEntity =
                MoreContentEntity.create(
                    item["id"] as String
                )
            // All item fields become pending edits, so save merges them over the stored document;
            // a failed save is only logged, and the entity is still returned.
            moreContentEntity.setAll(item)
            try {
                moreContentEntity.save()
            } catch (exception: DatabaseException) {
                Log.e(
                    MoreContentFetcher::class.java.simpleName,
                    "Failed to save MoreEntryData",
                    exception
                )
            }
            moreContentEntities.add(moreContentEntity)
        }
        return moreContentEntities
    }
}

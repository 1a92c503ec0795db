/*
 * Defines a sync job that fetches content through ContentFetcher and RestCaller, maps the returned
 * list, then stores the current time as the last content sync. Its condition is
 * ContentSyncCondition, which reads that same stored time, so the stamp written here decides when
 * the next sync is needed. forceDelete is false.
 */
package com.zalrelio.profile.networking

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.profile.content.ContentEntity
import com.zalrelio.profile.content.ContentFetcher
import java.util.Date

class ContentSyncService : SyncService {

    override fun getSyncFunction(context: Context): suspend () -> Unit {
        return {
            Log.d(TAG, "starting MoreContentSync")
            ContentFetcher(context).run {
                // The fetched data is a list, so it is mapped as one.
                RestCaller_.getInstance_(this.context.applicationContext).callApi(
                    derivedCall(),
                    { data: List<ContentEntity>? -> mapTo(true, data) }
                )
            }

            // This line is reached only if callApi returns without throwing. Otherwise no
            // timestamp is stored, and the condition keeps reporting that a sync is needed.
            val settingsPersister = SettingsPersister_.getInstance_(context)
            settingsPersister.setLastMoreContentSync(Date())
            Log.d(TAG, "finished MoreContentSync")
        }
    }

    override val serviceIdentifier: String
        get() = "ContentSyncService"

    override val condition: SyncCondition
        get() = ContentSyncCondition()

    override val forceDelete: Boolean
        get() = false

    companion object {
        private val TAG = ContentSyncService::class.java.simpleName
    }
}

/*
 * Decides whether shopping-list categories need syncing by checking how long ago the stored
 * last-sync time is.
 */
package com.zalrelio.zalrelio.shoppinglist.sync

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition
import java.util.Date

class SLCategoriesSyncCondition : SyncCondition {

    override fun syncNeeded(context: Context): Boolean {
        val lastSLSync = SettingsPersister_.getInstance_(context).lastSLCategoriesSync
        // A missing timestamp means no sync has been recorded, so one is needed; otherwise a stamp
        // three hours old gives 10,800,000 ms, which exceeds the limit and yields true.
        val isSyncNeeded = lastSLSync == null || Date().time - lastSLSync.time > TWO_HOURS_IN_MS

        Log.i(TAG, "Sync needed:" + isSyncNeeded)
        return isSyncNeeded
    }

    companion object {

        /**
         * Equals 7,200,000 ms, which fits in an Int.
         */
        const val TWO_HOURS_IN_MS = 2 * 60 * 60 * 1000

        private val TAG = SLCategoriesSyncCondition::class.java.simpleName
    }
}

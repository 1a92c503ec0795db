/*
 * Reports that a home sync is needed when no last home sync time is stored or the stored one is
 * over two hours old.
 */
package com.zalrelio.zalrelio.homescreen.sync

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition

import java.util.Date

@StabilityInferred(parameters = 1)
class HomeSyncCondition : SyncCondition {
    companion object {
        const val TWO_HOURS_IN_MS: Int = 2 * 60 * 60 * 1000
    }

    override fun syncNeeded(context: Context): Boolean {
        val lastSyncDate = SettingsPersister_.getInstance_(context).getLastHomeSync()

        // The comparison is strict, so exactly 7,200,000 ms elapsed still returns false.
        return lastSyncDate == null || Date().time - lastSyncDate.time > TWO_HOURS_IN_MS
    }
}

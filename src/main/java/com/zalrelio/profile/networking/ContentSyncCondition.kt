package com.zalrelio.profile.networking

import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition
import java.util.Date

class ContentSyncCondition : SyncCondition {
    companion object {
        const val TWO_HOURS_IN_MS = 2 * 60 * 60 * 1000
    }

    // A sync is needed if none happened yet or the last one is older than two hours.
    override fun syncNeeded(context: Context): Boolean {
        // Widened to Long before it meets epoch milliseconds. 2 * 60 * 60 * 1000 = 7,200,000.
        val syncRangeInMs = (TWO_HOURS_IN_MS).toLong()
        val lastMoreContentSync =
            SettingsPersister_.getInstance_(context).getLastMoreContentSync() ?: return true

        val currentDate = Date()
        // The comparison is strict, so a sync exactly two hours old still counts as fresh.
        return currentDate.time - syncRangeInMs > lastMoreContentSync.time
    }
}

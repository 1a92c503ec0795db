/*
 * Decides whether the shopping list sync should run: only for a logged-in user whose last recorded
 * sync is more than one minute old.
 */
package com.zalrelio.shoppinglist.sync

import android.content.Context
import android.util.Log

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition

import java.util.Date

import zalrelio.com.accountkit.oauth.DefaultOAuthManager

class ShoppingListV2SyncCondition : SyncCondition {
    companion object {
        private const val TAG = "ShoppingListV2"
        private const val ONE_MINUTE_IN_MILLIS = 60 * 1000 // One minute
    }

    override fun syncNeeded(context: Context): Boolean {
        if (!DefaultOAuthManager.getInstance(context).isLoggedIn) {
            Log.i(TAG, "Sync needed:false, not logged in")
            return false
        }

        val settingsPersister = SettingsPersister_.getInstance_(context)
        val lastShoppingListV2Sync = settingsPersister.getLastShoppingListV2Sync()
        // Cutoff one minute back: a sync 90 seconds ago is before it and yields true, one 30
        // seconds ago does not.
        val now = Date(System.currentTimeMillis() - ONE_MINUTE_IN_MILLIS)
        var condition = false

        // A missing last-sync date leaves the result false.
        if (lastShoppingListV2Sync != null && lastShoppingListV2Sync.before(now)) {
            condition = true
        }

        Log.i(TAG, "Sync needed:$condition based on duration since last sync")
        return condition
    }
}

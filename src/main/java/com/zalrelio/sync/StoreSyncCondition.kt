package com.zalrelio.sync

import android.content.Context
import android.util.Log
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.dao.CountryConfigDao_
import java.util.Date

/**
 * Determines whether a store sync should be performed based on the cached stores and country config,
 * the amount of time that has passed since the last sync and whether V2 stores have been migrated
 */

class StoreSyncCondition : SyncCondition {

	/**
	 * Checks whether or not a store sync should be performed. If the stores or the country config are empty,
	 * the last sync time is null, the difference between the current time and the last sync time is more than
	 * two hours or V2 stores are not migrated, then it should return true
	 *
	 * @return true if a store sync should be performed, false otherwise
	 */
	override fun syncNeeded(context: Context): Boolean {
		// Both values come from the same settings instance that the sync service writes to.
		val lastSync = SettingsPersister_.getInstance_(context).lastStoreSync
		val v2StoresMigrated = SettingsPersister_.getInstance_(context).isV2StoresMigrated()
		// A sync is skipped only when stores and config are cached, the last sync is at most two
		// hours old, and the migration flag is not false. Any other case forces a sync.
		val isSyncNeeded = !(!isStoreEmpty(context) &&
			!isCountryConfigEmpty(context) &&
			lastSync != null &&
			Date().time - lastSync.time <= TWO_HOURS_IN_MS &&
			v2StoresMigrated != false)

		Log.i(TAG, "Sync needed:$isSyncNeeded")
		return isSyncNeeded
	}

	private fun isStoreEmpty(context: Context) = StoreDataCache_.getInstance_(context).cache.isEmpty()

	private fun isCountryConfigEmpty(context: Context) =
		CountryConfigDao_.getInstance_(context).hasEmptyCountryConfig()

	companion object {
		private val TAG = StoreSyncCondition::class.java.simpleName
		// 2 × 60 × 60 × 1000 = 7,200,000 ms.
		const val TWO_HOURS_IN_MS = 7200000
	}
}

package com.zalrelio.common.sync.condition

import android.content.Context
import android.util.Log
import com.zalrelio.common.cache.StoreDataCache_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.dao.CountryConfigDao_
import java.util.Date

/**
 * SyncCondition for the CountryConfig and Store
 */
class StoreSyncCondition @JvmOverloads
constructor(shortPeriod: Boolean = false) : SyncCondition {

    // The short period is 1 hour (3600000 ms) and the long one 12 hours (43200000 ms).
    private val minSyncPeriod: Long = if (shortPeriod) SHORT_UPDATE_PERIOD else LONG_UPDATE_PERIOD

    // True when a country config is missing, which forces a sync whatever the time since the last
    // one.
    private fun isCountryConfigEmpty(context: Context): Boolean {
        val countryConfigDao_ = CountryConfigDao_.getInstance_(context)
        return countryConfigDao_.hasEmptyCountryConfig()
    }

    private fun isStoreEmpty(context: Context): Boolean {
        val storeCache = StoreDataCache_.getInstance_(context)
        return storeCache.cache.isEmpty()
    }

    /**
     * sync is needed if (any of the condition matches):
     * - stores are empty cache
     * - a country config is missing
     * - there was no sync yet or the last sync was longer ago than the minimum sync period
     *
     * @param context context
     * @return true if sync is needed, otherwise false
     */
    override fun syncNeeded(context: Context): Boolean {
        val settingsPersister = SettingsPersister_.getInstance_(context)
        val lastStoreSync = settingsPersister.lastStoreSync
        // Sync is skipped only when stores and country config are present and the last sync is at
        // most minSyncPeriod old; with the 12h period, a sync 13h ago gives 46800000 > 43200000
        // ms, so a sync is needed.
        val needSync = !(!isStoreEmpty(context) && !isCountryConfigEmpty(context) &&
                lastStoreSync != null && Date().time - lastStoreSync.time <= minSyncPeriod)
        Log.i(TAG, "Sync needed:" + needSync)
        return needSync
    }

    companion object {
        private val TAG = StoreSyncCondition::class.java.simpleName
        /**
         * the minimum time until the next sync will happen
         */
        private const val LONG_UPDATE_PERIOD = 12 * 60 * 60 * 1000.toLong() //12hrs in milliseconds
        private const val SHORT_UPDATE_PERIOD = 60 * 60 * 1000.toLong()  // 1hr in milliseconds
    }
}

/*
 * Decides whether offers need syncing, reading the last sync time, migration flag and home store
 * id from settings and the current cycle from the offer cycle cache. A sync is due when the
 * current cycle has expired, two hours have passed since the last sync, the cache is empty, or the
 * migration flag is false; all of these are overridden when the home store id is "XX0000".
 */
package com.zalrelio.common.sync.condition

import android.content.Context
import com.zalrelio.common.cache.OfferCycleCache_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.util.DateUtil
import java.text.ParseException
import java.util.Calendar

class OfferSyncCondition : SyncCondition {

    companion object {
        val TAG: String = OfferSyncCondition::class.java.simpleName
        // 2 hours maximum offer synchronization interval
        const val TWO_HOURS_IN_MS = 7200000
    }

    override fun syncNeeded(context: Context): Boolean {
        val lastSync = SettingsPersister_.getInstance_(context).lastOfferSync
        val now = Calendar.getInstance().time
        val diff = now.time - lastSync.time
        // Example: a last sync 7,140,000 ms ago is below 7,200,000, so this is false.
        val overIntervalTime = diff >= TWO_HOURS_IN_MS

        return (offerCycleExpired(context) || overIntervalTime || isOfferEmpty(context) || SettingsPersister_.getInstance_(context).isSyncOffersMigrated == false)
                && SettingsPersister_.getInstance_(context).homeStoreId != "XX0000"
    }

    private fun isOfferEmpty(context: Context): Boolean {
        return OfferCycleCache_.getInstance_(context).isEmpty()
    }

    fun offerCycleExpired(context: Context?): Boolean {
        // Stays false for a null context or a missing "CURRENT" cycle.
        var expired = false
        if (context != null) {
            // Get the cycle model from the cache
            val offerCycleModel = OfferCycleCache_.getInstance_(context).getOfferCycleDataByType("CURRENT")
            if (offerCycleModel != null) {
                try {

                    // Get the date when the offers end
                    val offerEnd = DateUtil.parseDate(offerCycleModel.dateTo)
                    val offerEndDate = Calendar.getInstance()
                    offerEndDate.time = offerEnd
                    // Add 1 day to offer end date
                    offerEndDate.add(Calendar.DAY_OF_YEAR, 1)
                    expired = Calendar.getInstance().after(offerEndDate)
                } catch (e: ParseException) {
                    // An unparseable end date leaves expired false.
                    e.toString()
                }
            }
        }

        return expired
    }
}

package com.zalrelio.common.sync.service

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.sync.condition.OfferSyncCondition
import com.zalrelio.common.sync.condition.SyncCondition
import java.util.Date

/**
 * Resolves [OfferSyncCondition] and fetches the offers of the home store in [doWork].
 *
 * A cycle that the condition reports as expired forces the sync even when the caller passed false.
 */
class OfferSyncService(forceDelete: Boolean, context: Context) : SyncService {

    override val condition: SyncCondition = OfferSyncCondition()

    override val forceDelete: Boolean = forceDelete || (condition as OfferSyncCondition).offerCycleExpired(context)

    /**
     * Fetches the offers through the registered offers call and records the sync date; without a registered call
     * nothing is fetched and the date stays.
     */
    override fun doWork(context: Context): suspend () -> Unit = {
        Log.i(TAG, "starting OfferSync")
        val offers = CoreFacade_.getInstance_(context).getOffersCall?.get()?.invoke()
        if (offers != null) {
            val settingsPersister = SettingsPersister_.getInstance_(context)
            settingsPersister.lastOfferSync = Date()
            settingsPersister.setSyncOffersMigrated(true)
        }
        Log.i(TAG, "finishing OfferSync")
    }

    companion object {
        private val TAG = OfferSyncService::class.simpleName
    }
}

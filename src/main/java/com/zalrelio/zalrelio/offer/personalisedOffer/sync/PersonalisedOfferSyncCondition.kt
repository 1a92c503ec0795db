/*
 * Decides whether personalised offers should be fetched. Login, the feature flag and a cached home
 * store are checked in that order, and any failure returns false. Only when all three pass does it
 * check the last recorded sync, which must be missing or older than one day.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.sync

import android.content.Context
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.config.AbTool
import java.util.Date
import zalrelio.com.accountkit.oauth.AuthController

class PersonalisedOfferSyncCondition(
    private val authController: AuthController,
    private val remoteConfigRepository: RemoteConfigRepository
) : SyncCondition {

    override fun syncNeeded(context: Context): Boolean {
        if (!isUserLoggedIn()) return false

        if (!isFeatureFlagEnabled()) return false

        if (!hasHomeStore()) return false

        val syncSettings = SettingsPersister_.getInstance_(context)
        val lastFetch = syncSettings.getLastPersonalisedOfferSync()

        // The test is strict. A sync 25 hours ago gives 90,000,000 ms, which is over 86,400,000,
        // so the result is true; exactly 24 hours gives false.
        return lastFetch == null || (Date().time - lastFetch.time > ONE_DAY_IN_MS)
    }

    /**
     * Public so the sync service can re-check login and the flag on their own.
     */
    fun isUserLoggedIn(): Boolean = authController.isLoggedIn()

    fun isFeatureFlagEnabled(): Boolean = remoteConfigRepository.getAbKeyResult(AbKey.OE_PERSONALIZED_OFFERS_SLIDER, AbTool.OPTIMIZELY)

    private fun hasHomeStore(): Boolean = StoreDataCacheProxy.homeStoreId != null

    companion object {
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000, well inside Int range; it is compared with the Long
         * difference above.
         */
        const val ONE_DAY_IN_MS = 24 * 60 * 60 * 1000 // 24 hours
    }
}

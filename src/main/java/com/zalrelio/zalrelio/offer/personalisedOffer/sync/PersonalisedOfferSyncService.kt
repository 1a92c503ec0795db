/*
 * Connects personalised-offer fetching to the shared sync framework. The framework reads the
 * condition and runs the suspend function returned here. fetchPersonalisedOffers lets callers
 * start the same fetch directly, guarded by the full condition.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.sync

import android.content.Context
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.zalrelio.offer.personalisedOffer.repository.PersonalisedOfferRepository

class PersonalisedOfferSyncService(
    private val context: Context,
    private val personalisedOfferRepository: PersonalisedOfferRepository,
    private val personalisedOfferSyncCondition: PersonalisedOfferSyncCondition
) : SyncService {

    override val serviceIdentifier get() = "PersonalisedOfferSyncService"
    override val condition: SyncCondition get() = personalisedOfferSyncCondition

    override fun getSyncFunction(context: Context): suspend () -> Unit {
        return suspend {
            // Only the flag and login are checked here, not the home store or the one-day
            // interval, so a framework run fetches whenever both hold.
            if (personalisedOfferSyncCondition.isFeatureFlagEnabled() && personalisedOfferSyncCondition.isUserLoggedIn()) {
                performSync()
            }
        }
    }

    fun fetchPersonalisedOffers() {
        // Uses the full condition, so a direct call within a day of the last sync does nothing.
        if (condition.syncNeeded(context)) {
            performSync()
        }
    }

    suspend fun removePersonalisedOffers() {
        personalisedOfferRepository.removePersonalisedOffers()
    }

    private fun performSync() {
        personalisedOfferRepository.fetchPersonalisedOffers()
    }

    override val forceDelete: Boolean get() = false
}

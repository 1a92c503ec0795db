/*
 * Fetches personalised offers for the stored home store on a background coroutine, joins them with
 * locally stored offers by article number, and replaces the stored "PersonalisedOffer" documents
 * with the joined offers. The sync date in settings is set to now after a save or an empty
 * response, and to Date(0) whenever offers are removed after a failure.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.repository

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.zalrelio.offer.personalisedOffer.api.KlPersonalisedOfferApi
import com.zalrelio.zalrelio.offer.personalisedOffer.data.PersonalisedOfferResponse
import com.zalrelio.zalrelio.offer.personalisedOffer.persister.PersonalisedOfferPersister
import com.zalrelio.zalrelio.offer.personalisedOffer.persister.PersonalisedOfferPersister_
import com.zalrelio.network.rest.RestApiFactory
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date

class PersonalisedOfferRepository(
    private val context: Context,
    private val factory: RestApiFactory,
    private val cblOfferFetcher: CblOfferFetcher,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later fetches.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val personalisedOfferPersister: PersonalisedOfferPersister by lazy { PersonalisedOfferPersister_.getInstance_(context) }

    private val settingsPersister: SettingsPersister by lazy { SettingsPersister_.getInstance_(context) }

    companion object {
        private val TAG: String = PersonalisedOfferRepository::class.java.simpleName
    }

    /**
     * This function fetches personalised offers for the home store,
     * then matches them with offers in the local database, and persists the result.
     * If fetching fails, the stored personalised offers are removed.
     */

    fun fetchPersonalisedOffers() {
        scope.launch {
            // Without a home store id, nothing is fetched and stored offers stay untouched.
            val homeStoreId = settingsPersister.homeStoreId ?: return@launch

            // Only the API call is wrapped; exceptions thrown inside persistAndMatchOffers are not
            // routed to onFailure.
            runCatching {
                factory.createClientApi(KlPersonalisedOfferApi::class.java)
                    .getPersonalisedOffers(homeStoreId)

            }.onSuccess { response ->
                persistAndMatchOffers(response)

            }.onFailure {
                removePersonalisedOffers()
            }
        }
    }

    private suspend fun persistAndMatchOffers(response: List<PersonalisedOfferResponse>) {
        // An empty response clears stored offers but still records a current sync, unlike the
        // failure path.
        if (response.isEmpty()) {
            removePersonalisedOffers()
            settingsPersister.setLastPersonalisedOfferSync(Date())
            return
        }

        val articleNumbers = response.map { it.articleNumber }

        val fetchedOffers = cblOfferFetcher.executeOffersByIdsQuery(articleNumbers)
        // No local matches leaves stored offers and the sync date unchanged.
        if (fetchedOffers.isNullOrEmpty()) return

        // Order follows the response: for response [A 0.8, B 0.3] with only A stored locally, the
        // result is one map for A with buyingProbability 0.8. On duplicate keys the last entry
        // wins.
        val matchedOffers = fetchedOffers.associateBy { it.klNr }
            .let { mapping ->
                val personalizedOfferMap = response.associate {
                    it.articleNumber to it.buyingProbability
                }
                articleNumbers.mapNotNull { id ->
                    mapping[id]?.toMap()?.toMutableMap()?.apply {
                        // 0.0 is used when the response gives no probability for that article
                        // number.
                        put("buyingProbability", personalizedOfferMap[id] ?: 0.0)
                    }
                }
            }

        if (matchedOffers.isEmpty()) return
        // Old documents are cleared before saving; a failed removal is ignored by the persister,
        // so saving still goes ahead.
        personalisedOfferPersister.removeDocuments("klapp_preferences_db", "PersonalisedOffer")

        try {
            personalisedOfferPersister.saveOffersEntity(matchedOffers)
        } catch (e: PersistenceException) {
            // A failed save is handled like a failed fetch, so the sync is not marked as done.
            removePersonalisedOffers()
            return
        }
        settingsPersister.setLastPersonalisedOfferSync(Date())

        Log.d(TAG, "Successfully persisted matched offers.")
    }

    suspend fun removePersonalisedOffers() {
        personalisedOfferPersister.removeDocuments("klapp_preferences_db", "PersonalisedOffer")
        // Date(0) marks the sync as never completed.
        settingsPersister.setLastPersonalisedOfferSync(Date(0))
    }
}

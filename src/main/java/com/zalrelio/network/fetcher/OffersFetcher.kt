/*
 * Fetches the offer data for the home store and stores it as cycle, category and offer documents.
 * persist uses the first raw map as the joined response and hands its loyalty part to the loyalty
 * facade. It then builds each cycle, and mapCategories filters each category's offers through
 * removeNullOrEmptyOfferItems before mapOffers saves them and returns their ids. Old cycles and
 * offers are deleted first, and a RegularOffersSaved event is posted at the end whatever the
 * outcome.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.facade.loyalty.LoyaltyInfoRepositoryFacade
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.common.model.offer.OfferJoinEntity
import com.zalrelio.common.model.offer.SyncOfferWrapper
import com.zalrelio.common.sync.event.SyncEvent
import com.zalrelio.common.sync.event.SyncEventBus
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.network.fetcher.base.CblFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import retrofit2.Call

class OffersFetcher(context: Context) : CblFetcher<OfferJoinEntity>(context) {

    private val coreFacade: CoreFacade_ = CoreFacade_.getInstance_(context)

    /**
     * Resolved on the first persist; when the facade yields null, loyalty offers are not stored.
     */
    private val loyaltyInfoRepositoryFacade: LoyaltyInfoRepositoryFacade? by lazy {
        coreFacade.loyaltyInfoRepositoryFacade
    }

    override suspend fun derivedCall(): RestInvoker<OfferJoinEntity> =
        object : RestInvoker<OfferJoinEntity> {
            override suspend fun call(factory: RestApiFactory): Call<OfferJoinEntity> =
                factory.createClientApi(KlDataApi::class.java).getOffers(
                    SettingsPersister_.getInstance_(context).homeStoreId ?: ""
                )
        }


    override suspend fun persist(offersRaw: List<Map<String, Any?>>): OfferJoinEntity? {

        val cblPersistenceManager = CblPersistenceManager_.getInstance_(context)
        cblPersistenceManager.removeDocumentsByType("offer_db", "offercycle")
        cblPersistenceManager.removeDocumentsByType("offer_db", "offer")

        val offerResponse = OfferJoinEntity.create()
        // The response list must not be empty, or first() throws; only its first element is read.
        offerResponse.setAll(offersRaw.first() as Map<String, Any>)

        // The first element must hold a "cycles" list and a "loyalty" map, or these casts throw
        // after the old documents are already gone.
        val syncCyclesMutableList = offersRaw.first()["cycles"] as List<Map<String, Any?>>
        val loyaltyInfo = offersRaw.first()["loyalty"] as Map<String, Any>

        //LoyaltyOffers
        loyaltyInfoRepositoryFacade?.persistLoyaltyOffersData(loyaltyInfo)

        //Regular Offers
        // A failure while saving cycles is passed on to the caller, and cycles saved so far stay
        // stored.
        try {
            syncCyclesMutableList.forEach {
                // The categories are removed from a copy, so the cycle map passed to setAll still
                // carries them; the categories field is then replaced with the mapped wrappers.
                val syncCategoriesMutableList = it.toMutableMap().remove(OfferCycleEntity.CATEGORIES) as List<MutableMap<String, Any?>>

                val cycleEntity = OfferCycleEntity.create()
                cycleEntity.setAll(it)
                // The server's type moves to cycleType, and type becomes "offercycle", the type
                // that the next persist deletes.
                cycleEntity.cycleType = cycleEntity.type
                cycleEntity.type = "offercycle"
                cycleEntity.categories = mapCategories(syncCategoriesMutableList, cycleEntity.cycleType)
                cycleEntity.save()

            }

            return offerResponse
        } finally {
            // NonCancellable lets the event be posted even when the coroutine was cancelled or a
            // save threw.
            withContext(NonCancellable) {
                SyncEventBus.post(SyncEvent.RegularOffersSaved)
            }
        }
    }

    private fun fillOffer(offerRawMap: Map<String, Any?>, offerEntity: OfferEntity, cycleType: String?) {
        offerEntity.setAll(offerRawMap)
        // cycleType is set after setAll, so the cycle's type takes precedence over any value
        // setAll wrote.
        offerEntity.cycleType = cycleType
    }

    private fun mapCategories(categoriesRawMap: List<MutableMap<String, Any?>>, cycleType: String?): MutableList<OfferCategoryWrapper> {
        val categoryItems = mutableListOf<OfferCategoryWrapper>()

        for (syncCategory in categoriesRawMap) {
            // remove changes the caller's map, so fromMap no longer sees the offers; a category
            // without an offers list is skipped.
            val syncOffersMap = syncCategory.remove(OfferCategoryWrapper.OFFERS) as? List<MutableMap<String, Any?>>
                ?: continue

            val clearedOffers = removeNullOrEmptyOfferItems(syncOffersMap)
            // A category that fails to parse is skipped; later categories are still mapped.
            val categoryEntity = OfferCategoryWrapper.fromMap(syncCategory) ?: continue
            // Wraps the code as an HTML hex entity, e.g. "e900" becomes "&#xe900;".
            categoryEntity.iconCode = "&#x" + categoryEntity.iconCode + ";"
            categoryEntity.technicalName = categoryEntity.name
            categoryEntity.cycleType = cycleType
            // A blank display name falls back to the technical name, e.g. name "dairy" with
            // displayName " " gives "dairy".
            categoryEntity.name = if (categoryEntity.displayName?.isBlank() == true) categoryEntity.technicalName else categoryEntity.displayName
            categoryEntity.syncOffers = SyncOfferWrapper.fromMap(clearedOffers)
            categoryEntity.offers = mapOffers(clearedOffers, cycleType)

            categoryItems.add(categoryEntity)
        }
        return categoryItems
    }

    private fun mapOffers(offersWrapper: List<Map<String, Any?>>, cycleType: String?): MutableList<String> {
        val offers = mutableListOf<String>()

        for (syncOffer in offersWrapper) {
            // The first offer without an id stops the loop. Entries coming through
            // removeNullOrEmptyOfferItems all have one, so that path never stops early.
            val syncOfferId = syncOffer[OfferEntity.OFFER_ID] as String? ?: break
            val offerEntity = OfferEntity.create(syncOfferId)
            fillOffer(syncOffer, offerEntity, cycleType)
            offerEntity.save()

            offerEntity.offerId?.let { offers.add(it) }
        }

        return offers
    }

    private fun removeNullOrEmptyOfferItems(offersMutableMap: List<MutableMap<String, Any?>>): MutableList<MutableMap<String, Any?>> {
        val offers = mutableListOf<MutableMap<String, Any?>>()

        for (offerMap in offersMutableMap) {
            // Keeps only entries whose id is a non-empty string, e.g. ids "A", "" and null leave
            // just "A".
            if ((offerMap[OfferEntity.OFFER_ID] as String?)?.isNotEmpty() == true) {
                offers.add(offerMap)
            }
        }
        return offers
    }
}

/*
 * Replaces locally stored loyalty data in "klapp_preferences_db". persistLoyaltyOffersData takes
 * an offers response map from its caller and rewrites the club product documents. parseAndPersist
 * fetches loyalty information for a home store on an IO coroutine, then rewrites the loyalty
 * article documents and images. Both methods delete the old documents before saving, so a null
 * response leaves that document type empty.
 */
package com.zalrelio.crm.business.loyaltyinfo

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.facade.loyalty.LoyaltyInfoRepositoryFacade
import com.zalrelio.crm.business.loyaltyinfo.service.LoyaltyInfoService
import com.zalrelio.crm.persistence.LoyaltyProductPersister
import com.zalrelio.ui.image.ImageCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyInfoRepository : LoyaltyInfoRepositoryFacade {

    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    protected lateinit var loyaltyInfoService: LoyaltyInfoService

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    @Bean
    protected lateinit var loyaltyProductPersister: LoyaltyProductPersister

    override suspend fun persistLoyaltyOffersData(loyaltyOffersResponse: Map<String, Any>?) {
        // Club documents are removed before the null check, so a null response clears them.
        loyaltyProductPersister.removeDocuments(
            "klapp_preferences_db", "loyaltyProductClub")

        if (loyaltyOffersResponse == null) return

        // The as? casts turn a missing or differently typed entry into null, and the persister
        // receives that null unchanged.
        val persistableClubProducts = loyaltyOffersResponse["offers"] as? List<Map<String, Any?>>
        val clubProductDisclaimer =
            loyaltyOffersResponse["disclaimerDetail"] as? String
        loyaltyProductPersister.saveOffersEntity(persistableClubProducts, clubProductDisclaimer)

        // The disclaimer list is updated even when the entry is absent, in which case it receives
        // null.
        loyaltyInformationManager.updateDisclaimerList(
            loyaltyOffersResponse["disclaimerList"] as? String)
    }

    /**
     * Each call creates a new IO scope that nothing else holds, so the returned Job is the only
     * way to wait for or cancel the work.
     */
    open fun parseAndPersist(homeStore: String?, imageCache: ImageCache): Job = CoroutineScope(Dispatchers.IO).launch {
        // A null homeStore skips the request, and getOrNull turns a failed request into null.
        val getLoyaltyInformationData = homeStore?.let {
            loyaltyInfoService.getLoyaltyInformation(it).getOrNull()
        }

        // Removal runs whether or not data arrived, so old loyalty articles are cleared either
        // way.
        loyaltyProductPersister.removeDocuments(
            "klapp_preferences_db",
            "loyaltyProductLoyalty"
        )

        getLoyaltyInformationData?.let {
            val loyaltyInformationCampaigns = it["loyaltyArticles"] as? List<Map<String, Any?>>
            val loyaltyCampaignDisclaimer = it["disclaimerDetail"] as? String

            loyaltyProductPersister.saveEntity(loyaltyInformationCampaigns, loyaltyCampaignDisclaimer)
        }

       // Images are cleared and resaved only when data arrived, so after a failed fetch the
       // earlier images stay even though the articles are gone.
       if (getLoyaltyInformationData != null) {
            loyaltyInformationManager.removeAllLoyaltyImages()
            (getLoyaltyInformationData["images"] as? Map<String, Any>)?.let { images ->
                loyaltyInformationManager.saveEntity(
                    images,
                    imageCache
                )
            }
        }
    }
}

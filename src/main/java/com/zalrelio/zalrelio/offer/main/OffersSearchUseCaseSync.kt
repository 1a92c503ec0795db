/*
 * Searches every offer of every category in all cycles, matching the query against title or
 * subtitle after unAccent and ignoring case. It returns the matches as a new category named
 * "searchCategory" that holds both the offers and their ids.
 */
package com.zalrelio.zalrelio.offer.main

import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.common.model.offer.SyncOfferWrapper
import com.zalrelio.util.unAccent

class OffersSearchUseCaseSync() {
    internal fun search(
        searchQuery: String,
        listOffers: List<OfferCycleEntity>,
    ): OfferCategoryWrapper {
        val result = OfferCategoryWrapper()
        val syncOffersList = mutableListOf<SyncOfferWrapper>()
        val resultOffers = mutableListOf<String>()

        if (listOffers.isNotEmpty()) {
            for (offer in listOffers) {
                offer.categories?.forEach { category ->
                    category.syncOffers?.forEach { offer ->
                        val titleContain = offer.title?.unAccent()?.contains(searchQuery.unAccent(), ignoreCase = true) == true
                        val subtitleContain = offer.subtitle?.unAccent()?.contains(searchQuery.unAccent(), ignoreCase = true) == true
                        val isNotExistInList = syncOffersList.none { it.offerId == offer.offerId }

                        // A title match is added even when its offerId is already collected, while
                        // a subtitle-only match needs a new offerId; offers with a null offerId go
                        // into syncOffers but not into offers.
                        if (titleContain || (isNotExistInList && subtitleContain)) {
                            syncOffersList.add(offer)
                            offer.offerId?.let {
                                resultOffers.add(it)
                            }
                        }
                    }
                }
            }
        }

        result.apply {
            technicalName = "searchCategory"
            offers = resultOffers
            syncOffers = syncOffersList
        }
        return result
    }
}

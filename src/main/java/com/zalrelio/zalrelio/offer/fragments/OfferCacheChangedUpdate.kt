/*
 * Reads the cached offer cycles into the fragment and, if any check shows them unusable, calls
 * handleViewVisibility(true) instead of publishing; otherwise it posts them to the period LiveData
 * and the cycle LiveData, each only when the fragment reports that part changed.
 */
package com.zalrelio.zalrelio.offer.fragments

import com.zalrelio.common.model.offer.OfferCycleEntity

internal class OfferCacheChangedUpdate(
    private val fragment: OfferFragment
) {

    suspend fun run() {
        val offersCache = fragment.offerCache.getCache()
        fragment.listOffers = offersCache
        // isEmpty is tested first, so first() never runs on an empty list; any true condition ends
        // the pass before either post.
        if (offersCache.isEmpty() ||
            fragment.storeDataCache.homeStore == null ||
            fragment.storeDataCache.homeStoreId != offersCache.first().storeId ||
            fragment.isOfferCycleExpired() ||
            fragment.isSyncOfferMigrated().not()
        ) {
            fragment.handleViewVisibility(true)
            return
        }
        if (fragment.periodCacheChanged(offersCache)) {
            // The period set keeps only non-null dateFrom values.
            fragment.offerCyclePeriodsCache = offersCache.mapNotNull(OfferCycleEntity::dateFrom)
                .toSet()
            fragment._offerCyclePeriodLiveData.postValue(offersCache)
        }
        if (fragment.cacheChanged(offersCache)) {
            fragment._offerCycleLiveData.postValue(offersCache)
        }
    }
}

/*
 * Exposes the loyalty image list and the loyalty customer list as flows, each returned straight
 * from its fetcher's executeAsFlow with no filtering or caching here.
 */
package com.zalrelio.crm.ui.promo

import javax.inject.Inject
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.model.info.LoyaltyImageEntity
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher
import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyImageFetcher

import kotlinx.coroutines.flow.Flow

class LoyaltyContentRepository @Inject constructor(
    private val cblLoyaltyImageFetcher: CblLoyaltyImageFetcher,
    private val cblLoyaltyCustomerFetcher: CblLoyaltyCustomerFetcher
) {
    /**
     * LoyaltyContentViewModel combines this flow with getLoyaltyCustomer.
     */
    fun getAllLoyaltyImagesFlow(): Flow<List<LoyaltyImageEntity>> {
        return cblLoyaltyImageFetcher.executeAsFlow()
    }

    fun getLoyaltyCustomer(): Flow<List<LoyaltyCustomerEntity>> {
        return cblLoyaltyCustomerFetcher.executeAsFlow()
    }
}

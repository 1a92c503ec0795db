/*
 * Assembles the shopping-trip settings for the shared self-scan code from the cached home store
 * and the loyalty customer's data.
 */
package com.zalrelio.kscan.provider

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.elviren.selfscan.shared.configuration.ShoppingTripConfig
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import javax.inject.Inject

class ShoppingTripConfigProviderImpl @Inject constructor(
    private val loyaltyCustomerManagerFacade:LoyaltyCustomerManagerFacade
) : ShoppingTripConfigProvider {

     override suspend fun getShoppingTripConfig(): ShoppingTripConfig {

        // Both cached values must be set before this runs, because a null throws
        // NullPointerException.
        val country = StoreDataCacheProxy.homeStoreCountryCode!!
        val storeID = StoreDataCacheProxy.homeStoreId!!
        // Keeps the characters at index 2 through 5, so "AB1234CD" gives "1234". An id shorter
        // than six characters throws StringIndexOutOfBoundsException.
        val narrowedStoreID = storeID.substring(2,6)

        val rawQRcode =  loyaltyCustomerManagerFacade.loyaltyCustomerQrCardNumber
        // Joins the first and last name with a space. A null part is inserted as the text null.
        val customerName =  "${loyaltyCustomerManagerFacade.loyaltyCustomerFirstName} ${loyaltyCustomerManagerFacade.loyaltyCustomerLastName}"

        return ShoppingTripConfig(country, narrowedStoreID, rawQRcode, customerName)
    }
}

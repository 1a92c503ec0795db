/*
 * Starts a product data sync for the current store by reading the shopping trip config and passing
 * its country and store IDs to the product sync manager.
 */
package com.zalrelio.kscan.usecases

import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.product.domain.download.ProductSyncManager
import javax.inject.Inject

class TriggerProductDataDownloadUseCase @Inject constructor(
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val productSyncManager: ProductSyncManager,
) {

    /**
     * The config is read first because the sync call needs its country and store IDs.
     */
    suspend operator fun invoke() {
        val shoppingTripConfig = shoppingTripConfigProvider.getShoppingTripConfig()
        productSyncManager.syncProducts(
            countryId = shoppingTripConfig.countryId,
            storeId = shoppingTripConfig.storeId
        )
    }
}

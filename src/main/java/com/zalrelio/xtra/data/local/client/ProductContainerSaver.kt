/*
 * Saves one ProductContainer as an XtraProductContainerEntity in xtra_db, with its dates and
 * headline disclaimer. Only the product ids are stored, not whole products.
 */
package com.zalrelio.xtra.data.local.client

import android.util.Log
import com.zalrelio.xtra.data.local.db.XtraProductContainerEntity
import com.zalrelio.xtra.domain.model.ProductContainer
import com.schwarz.crystalapi.PersistenceException

/**
 * Saver for product container data
 */
internal class ProductContainerSaver(private val productContainer: ProductContainer) {
    fun execute() {
        try {
            XtraProductContainerEntity.create("xtra_db").apply {
                productIds = productContainer.products.map { it.id }
                startDate = productContainer.startDate
                endDate = productContainer.endDate
                headlineDisclaimer = productContainer.headlineDisclaimer
                save()
            }
        } catch (e: PersistenceException) {
            Log.e(XtraCouponDatabaseClient::class.simpleName, "Failed to save XtraProductContainerEntity,", e)
        }
    }
}

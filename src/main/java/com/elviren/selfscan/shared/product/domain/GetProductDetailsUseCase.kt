/*
 * Resolves a scanned item to a ProductResponse, serving scale and discount-label items from a
 * built placeholder and every other item through GetProductUseCase.
 */
package com.elviren.selfscan.shared.product.domain

import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import timber.log.Timber
import javax.inject.Inject

class GetProductDetailsUseCase @Inject constructor(
    private val getProductUseCase: GetProductUseCase,
    private val createSpecialProductUseCase: CreateSpecialProductUseCase,
) {
    suspend operator fun invoke(
        countryId: String,
        storeId: String,
        itemNr: String,
        barcode: String,
    ): ProductResponse {
        val specialProduct =
            createSpecialProductUseCase.determineSpecialProduct(itemNr = itemNr, barcode = barcode)
        Timber.i("invoke(specialProduct=$specialProduct)")

        // A special product skips the local and remote lookups entirely, so it needs no stored or
        // downloaded data for its item number.
        return if (specialProduct != null) {
            createSpecialProductUseCase(barcode, specialProduct)
        } else {
            getProductUseCase(
                countryId = countryId,
                storeId = storeId,
                itemNr = itemNr,
                barcode = barcode,
            )
        }
    }
}

/*
 * Recognises scale and discount-label items from their item number or barcode, and builds a
 * placeholder ProductResponse for them without any lookup.
 */
package com.elviren.selfscan.shared.product.domain

import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.core.network.model.product.ScanCode
import timber.log.Timber
import javax.inject.Inject

class CreateSpecialProductUseCase @Inject constructor() {
    internal fun determineSpecialProduct(
        itemNr: String,
        barcode: String,
    ): SpecialProductCategory? {
        // Checks run in order, so SCALE wins over DISCOUNT. Either an exact item number match or a
        // barcode containing the identifier anywhere counts, so barcode "X-DISCOUNT_LABEL-9" gives
        // DISCOUNT.
        val specialProductCategory = when {
            itemNr == SpecialProductCategory.SCALE.identifier -> SpecialProductCategory.SCALE
            barcode.contains(SpecialProductCategory.SCALE.identifier) -> SpecialProductCategory.SCALE
            itemNr == SpecialProductCategory.DISCOUNT.identifier -> SpecialProductCategory.DISCOUNT
            barcode.contains(SpecialProductCategory.DISCOUNT.identifier) -> SpecialProductCategory.DISCOUNT
            else -> null
        }

        return specialProductCategory
    }

    operator fun invoke(
        barcode: String,
        specialProductCategory: SpecialProductCategory,
    ): ProductResponse {
        Timber.i("invoke(barcode=$barcode, specialProductCategory=$specialProductCategory)")
        // The item number becomes the category identifier, and the scanned barcode is kept as the
        // only scan code, with blank descriptions.
        return ProductResponse(
            itemNr = specialProductCategory.identifier,
            description = "",
            scanCodes = listOf(
                ScanCode(
                    description = "",
                    scanCode = barcode,
                ),
            ),
        )
    }
}

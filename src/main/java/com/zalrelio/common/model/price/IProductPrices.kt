/*
 * Exposes a product's prices through one nullable alternative-price wrapper and its key constant.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.MapSupport

interface IProductPrices : MapSupport {
    var alternative: AlternativePriceWrapper?

    companion object {
        const val ALTERNATIVE: String = "alternative"
    }
}

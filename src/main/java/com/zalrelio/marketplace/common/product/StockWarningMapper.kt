/*
 * Builds a plural low-stock text when stock is at most 5, otherwise returns null.
 */
package com.zalrelio.marketplace.common.product

import android.content.res.Resources
import com.zalrelio.marketplace.R

class StockWarningMapper(private val resources: Resources) {

    companion object {
        private const val STOCK_WARNING_LIMIT = 5
    }

    /**
     * Stock 5 gives the text, 6 gives null.
     */
    fun getLowStockWarningText(stock: Int): String? = if (STOCK_WARNING_LIMIT >= stock) {
        resources.getQuantityString(R.plurals.mp_limited_stock, stock, stock)
    } else {
        null
    }
}

/*
 * Two nullable Boolean flags, one for items and one for the basket, on a MapSupport type, each
 * keyed by a string equal to its property name.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing the Mobile Self Scanning configuration.
 */
interface IMobileSelfScanningConfig : MapSupport {
    /**
     * Nullable, so each flag can be true, false or null.
     */
    var itemCrossedOutPriceEnabled: Boolean?
    var basketCrossedOutPriceEnabled: Boolean?

    companion object {
        const val ITEM_CROSSED_OUT_PRICE_ENABLED = "itemCrossedOutPriceEnabled"
        const val BASKET_CROSSED_OUT_PRICE_ENABLED = "basketCrossedOutPriceEnabled"
    }
}

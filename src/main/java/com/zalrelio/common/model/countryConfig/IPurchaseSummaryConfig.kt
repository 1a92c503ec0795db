/*
 * Declares a map-backed purchase-summary setting: one nullable integer threshold, stored under
 * "minTotalSavings".
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IPurchaseSummaryConfig : MapSupport {

    companion object {
        const val MIN_TOTAL_SAVINGS = "minTotalSavings"
    }

    var minTotalSavings: Int?
}

/*
 * Declares the three nullable loyalty history fields as a map-backed contract; companion constants
 * hold the matching document key names.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.MapSupport

interface ILoyaltyHistory : MapSupport {

    var loyaltyHistory : List<LoyaltyHistoryItemWrapper>?

    var loyaltySavings : String?

    var updateTime : String?

    companion object {
        const val LOYALTY_HISTORY= "loyaltyHistory"

        const val LOYALTY_SAVINGS= "loyaltySavings"

        const val UPDATE_TIME= "updateTime"

    }

}

/*
 * Declares the six nullable fields of one loyalty history entry as a map-backed contract, with
 * companion constants naming the backing-map key for each field.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.MapSupport

interface ILoyaltyHistoryItem : MapSupport {

    var blocked : Boolean?

    var code : Int?

    var transactionCode : Int?

    var createdOn : String?

    var points : String?

    var pointsAvailableFrom : String?

    companion object {
        const val BLOCKED= "blocked"

        const val CODE= "code"

        const val TRANSACTION_CODE= "transactionCode"

        const val CREATED_ON= "createdOn"

        const val POINTS= "points"

        const val POINTS_AVAILABLE_FROM= "pointsAvailableFrom"

    }

}

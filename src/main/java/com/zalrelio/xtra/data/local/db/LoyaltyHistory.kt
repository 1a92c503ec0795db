/*
 * Describes the loyalty history document to the persistence library: a list of LoyaltyHistoryItem
 * plus two strings, and holds the database name and document type.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = "klapp_loyalty_history")
@Fields(
    Field(name = ILoyaltyHistory.LOYALTY_HISTORY, type = LoyaltyHistoryItem::class, list = true),
    Field(name = ILoyaltyHistory.LOYALTY_SAVINGS, type = String::class),
    Field(name = ILoyaltyHistory.UPDATE_TIME, type = String::class)
)
open class LoyaltyHistory {
    companion object {
        val TAG = LoyaltyHistory::class.simpleName
        const val DB_NAME = "klapp_loyalty_history"
        const val DOC_TYPE = "loyalty_history"
    }
}

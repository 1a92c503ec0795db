/*
 * Declares the six fields of one loyalty history entry for the persistence library: a blocked
 * flag, two Int codes and three strings. @MapWrapper marks it for map wrapping, and Serializable
 * allows Java serialization.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@Fields(
    Field(name = ILoyaltyHistoryItem.BLOCKED, type = Boolean::class),
    Field(name = ILoyaltyHistoryItem.CODE, type = Int::class),
    Field(name = ILoyaltyHistoryItem.TRANSACTION_CODE, type = Int::class),
    Field(name = ILoyaltyHistoryItem.CREATED_ON, type = String::class),
    Field(name = ILoyaltyHistoryItem.POINTS, type = String::class),
    Field(name = ILoyaltyHistoryItem.POINTS_AVAILABLE_FROM, type = String::class)
)
@MapWrapper
open class LoyaltyHistoryItem: Serializable {
}

/*
 * Lists six loyalty-account fields with their types in a Fields annotation and marks the class
 * with MapWrapper; five of those fields also appear as abstract read-only properties.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * physicalCards appears only here, as a list of PhysicalCard, and has no abstract property below.
 */
@Fields(
        Field(name = "cardnumber", type = String::class),
        Field(name = "extendedCardnumber", type = String::class),
        Field(name = "points", type = Double::class),
        Field(name = "qrCardnumber", type = String::class),
        Field(name = "physicalCards", type = PhysicalCard::class, list = true),
        Field(name = "blockedPoints", type = String::class)
)
@MapWrapper
abstract class LoyaltyAccount {
    abstract val blockedPoints: String?
    abstract val cardnumber: String?
    abstract val extendedCardnumber: String?
    abstract val points: Double?
    abstract val qrCardnumber: String?
}

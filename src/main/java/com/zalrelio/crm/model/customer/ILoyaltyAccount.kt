/*
 * Describes a loyalty account as nullable properties on a MapSupport type, with a string constant
 * naming each of its six properties.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.MapSupport

interface ILoyaltyAccount : MapSupport {
    var cardnumber: String?
    var extendedCardnumber: String?
    var points: Double?
    var qrCardnumber: String?
    var physicalCards: List<PhysicalCardWrapper>?
    var blockedPoints: String?

    companion object {
        // Each value equals its property name exactly, so renaming a property means changing its
        // constant too.
        const val CARDNUMBER: String = "cardnumber"
        const val EXTENDED_CARDNUMBER: String = "extendedCardnumber"
        const val POINTS: String = "points"
        const val QR_CARDNUMBER: String = "qrCardnumber"
        const val PHYSICAL_CARDS: String = "physicalCards"
        const val BLOCKED_POINTS: String = "blockedPoints"
    }
}

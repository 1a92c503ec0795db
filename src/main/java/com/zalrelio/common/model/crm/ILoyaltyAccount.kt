/*
 * Contract for a loyalty account with nullable card numbers, points and physical cards. Each
 * companion constant equals its property's name.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface ILoyaltyAccount : a {

    companion object {
        const val CARDNUMBER = "cardnumber"
        const val EXTENDED_CARDNUMBER = "extendedCardnumber"
        const val POINTS = "points"
        const val QR_CARDNUMBER = "qrCardnumber"
        const val PHYSICAL_CARDS = "physicalCards"
    }

    fun toMap(): Map<String, Any>

    /**
     * points is a Double, unlike the Int point counts in ICoupon.
     */
    var cardnumber: String?
    var extendedCardnumber: String?
    var points: Double?
    var qrCardnumber: String?
    var physicalCards: List<PhysicalCardWrapper>?
}

/*
 * Declares a map-backed loyalty account with several card number forms, a points balance and
 * linked physical cards, all nullable, along with the map key for each property. Points are a
 * Double, so the type allows a fractional balance.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.business.data.loyalty.cardmerge.PhysicalCardWrapper

interface ILoyaltyAccount : MapSupport {
    var cardnumber: String?

    var extendedCardnumber: String?

    var physicalCards: List<PhysicalCardWrapper>?

    var points: Double?

    var qrCardnumber: String?

    companion object {
        const val cardnumberKey: String = "cardnumber"

        const val extendedCardnumberKey: String = "extendedCardnumber"

        const val pointsKey: String = "points"

        const val qrCardnumberKey: String = "qrCardnumber"

        const val physicalCardsKey: String = "physicalCards"
    }
}

/*
 * Declares the contract for a physical card that is stored as a map and carries an extended card
 * number key.
 */
package zalrelio.com.business.data.loyalty.cardmerge

import zalrelio.com.coachbasebinderapi.MapSupport


/**
 * @property extendedCardnumber - card number
 */
interface IPhysicalCard : MapSupport {

    var extendedCardnumber: String?

    override fun toMap(): MutableMap<String, Any?>

    companion object {
        const val EXTENDED_CARDNUMBER = "extendedCardnumber"
    }
}

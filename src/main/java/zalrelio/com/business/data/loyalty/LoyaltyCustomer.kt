/*
 * Derives display values from a subclass-supplied loyalty account: an integer point count, a
 * capped point label and two card numbers.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.business.model.gson.loyalty.LoyaltyAccount

abstract class LoyaltyCustomer {

    abstract val loyaltyAccount: LoyaltyAccount?

    val points : Int?
        get() = loyaltyAccount?.points?.toInt()

    /**
     * Missing points count as 0, so null gives "0", 42 gives "42" and 150 gives "99+".
     */
    val pointsFormatted : String
        get() = if ((points?:0) <= 99) (points?:0).toString() else "99+"

    val qrCardNumber: String?
        get() = loyaltyAccount?.qrCardnumber

    val extendedCardNumber: String?
        get() = loyaltyAccount?.extendedCardnumber

    companion object {
        val TAG = LoyaltyCustomer::class.simpleName
        const val DOCUMENT_ID = "loyaltycustomer"
        const val DOC_TYPE = "customer"
    }
}

/*
 * Abstract read-only view of an account's points and two card number forms, all nullable.
 */
package zalrelio.com.business.model.gson.loyalty

abstract class LoyaltyAccount {
    abstract val points: Double?

    abstract val qrCardnumber: String?

    abstract val extendedCardnumber: String?
}

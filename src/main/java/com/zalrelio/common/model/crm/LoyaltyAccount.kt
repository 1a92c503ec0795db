/*
 * Abstract read-only view sharing three property names with ILoyaltyAccount, though it does not
 * implement that interface.
 */
package com.zalrelio.common.model.crm

abstract class LoyaltyAccount {

    abstract val extendedCardnumber: String?

    abstract val points: Double?

    abstract val qrCardnumber: String?

}

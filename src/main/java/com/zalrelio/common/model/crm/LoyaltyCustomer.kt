/*
 * Gives a customer read access to the card numbers and points of whichever loyalty account the
 * subclass supplies; every getter returns null when there is no account.
 */
package com.zalrelio.common.model.crm

abstract class LoyaltyCustomer {
    companion object {

        val TAG = LoyaltyCustomer::class.simpleName

        const val DOCUMENT_ID = "loyaltycustomer"
        const val DOC_TYPE = "customer"

    }

    abstract fun getLoyaltyAccount() : LoyaltyAccount?

    fun getExtendedCardNumber() : String? {
        return getLoyaltyAccount()?.extendedCardnumber
    }

    fun getPoints() : Int? {
        // `toInt` truncates toward zero, so 12.9 points becomes 12.
        return getLoyaltyAccount()?.points?.toInt()
    }

    fun getPointsFormatted() : String {
        // A missing account or missing points shows as "0"; 100 or more shows as "99+".
        val points = getPoints() ?: 0
        if (points > 99) {
            return "99+"
        } else {
            return points.toString()
        }
    }

    fun getQrCardNumber() : String? {
        return getLoyaltyAccount()?.qrCardnumber
    }
}

/*
 * Reads the loyalty customer's card number, full name and points from the facade on every access.
 * Missing values become an empty string or 0.
 */
package com.zalrelio.mss.ui.helper

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade

class MSSCustomerInfoProvider(
    private val loyaltyManager: LoyaltyCustomerManagerFacade
) {

    val loyaltyCardNumber: String
        get() = loyaltyManager.loyaltyCustomerExtendedCardNumber.orEmpty()

    val loyaltyCustomerFullName: String
        get() {
            val firstName = loyaltyManager.loyaltyCustomerFirstName
            val lastName = loyaltyManager.loyaltyCustomerLastName
            // A first name "A" with no last name gives "A " with a trailing space. No first name
            // with last name "B" gives "B". Both missing give an empty string.
            return (firstName?.plus(" ") ?: "") + lastName.orEmpty()
        }

    val loyaltyPoints: Int
        get() = loyaltyManager.loyaltyCustomerPoints ?: 0
}

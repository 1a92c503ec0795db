/*
 * Card record from the payment service, shown through MPayCreditCardDisplayInfo with a brand icon
 * and a number that is never null.
 */
package com.zalrelio.mpay.ui.model

import com.zalrelio.common.facade.mpay.MPayCreditCardDisplayInfo
import com.zalrelio.mpay.R

data class MPayCreditCard(
    val brand: String?,
    val number: String?,
    val id: String?,
    val alias: String?,
    val isDefault: Boolean?,
    val isExpired: Boolean?
): MPayCreditCardDisplayInfo {
    /**
     * Brand match is exact and case-sensitive, so a null brand or an unmatched one such as "visa"
     * gets the generic card icon.
     */
    val creditCardIconId: Int
        get() = when (brand) {
            "MC" -> R.drawable.ic_mastercard
            "VISA" -> R.drawable.ic_visa
            "MAESTRO" -> R.drawable.ic_maestro
            else -> R.drawable.ic_mpay_credit_card
        }

    override val creditCardIcon: Int
        get() = creditCardIconId

    override val creditCardNumber: String
        get() = number.orEmpty()
}

/*
 * Exposes display data for a card: an Int icon value and a non-null number string.
 */
package com.zalrelio.common.facade.mpay

interface MPayCreditCardDisplayInfo {
    val creditCardIcon: Int
    val creditCardNumber: String
}

/*
 * Computes the badge number from the stored basket quantity, and counts it only when it was saved
 * today.
 */
package com.zalrelio.mss.ui.helper

import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.util.DateUtil

import java.util.Calendar

class MSSBadgeHelper(
    private val mssPersistenceManager: MSSPersistenceManager
) {

    /**
     * Today's date, formatted by DateUtil.formatDate, must equal the saved string exactly. A null
     * saved date never matches.
     */
    private fun isBasketQuantityValid(savedDate: String?): Boolean {
        val currentDate = Calendar.getInstance().time
        val formattedCurrentDate = DateUtil.formatDate(currentDate)
        return formattedCurrentDate == savedDate
    }

    /**
     * Returns 0 when nothing is stored, when the date is not today, or when the stored total is
     * null.
     */
    fun getMSSBadgeCount(): Int {
        val basketQuantity = mssPersistenceManager.basketQuantity
        val isBasketQuantityValid = isBasketQuantityValid(basketQuantity?.date)
        val count = if (isBasketQuantityValid && basketQuantity != null) {
            basketQuantity.basketTotalAmount ?: 0
        } else {
            0
        }
        return count
    }
}

/*
 * Chooses whether validity labels show an end date or a day count.
 */
package com.zalrelio.xtra.presentation.ui.coupon.utils

enum class ValidityFormat {
    IN_DAYS,
    DATE,
}

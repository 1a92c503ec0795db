/*
 * Selects whether coupon validity shows as a day count or an end date.
 */
package com.zalrelio.crm.ui.coupon.helper

enum class ValidityFormat {
    IN_DAYS,
    DATE;
}

/*
 * Two coupon checks: whether it can be bought with points, and whether a preview is still before
 * its start.
 */
package com.zalrelio.crm.ui.coupon.helper

import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.util.DateUtil

fun CouponEntity.isBuyable(): Boolean {
    // Null points count as zero, so the coupon is not buyable.
    return !exchangeRuleNumber.isNullOrEmpty() && (loyaltyPoints?.toInt() ?: 0) > 0
}

fun CouponEntity.isPreviewActive(): Boolean {
    if (isPreview == true) {
        // check if startDate is still in the future
        val startDate = DateUtil.parseISO8601Date(startDate)
        // A missing or unparseable start date makes this return false.
        if (startDate != null) {
            if (System.currentTimeMillis() < startDate.time) {
                return true
            }
        }
    }
    return false
}

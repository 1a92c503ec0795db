/*
 * Flags a coupon as ending soon when both dates parse, the end falls within 0 to 2 days of now,
 * and the coupon runs longer than 2 days.
 */
package com.zalrelio.common.model.coupon

import com.zalrelio.util.DateUtil
import java.util.Date

class IsEndingSoonCouponUseCase {

    operator fun invoke(coupon: Coupon, isCouponsV10Used: Boolean): Boolean {
        val couponEndDate = if (isCouponsV10Used) {
            DateUtil.parseISO8601DateInUTC(coupon.endDate)
        } else {
            DateUtil.parseISO8601Date(coupon.endDate)
        }
        val couponStartDate = if (isCouponsV10Used) {
            DateUtil.parseISO8601DateInUTC(coupon.startDate)
        } else {
            DateUtil.parseISO8601Date(coupon.startDate)
        }

        if (couponStartDate != null && couponEndDate != null) {
            val daysUntil = DateUtil.getDifferenceDays(Date(System.currentTimeMillis()), couponEndDate, true)
            if (daysUntil in 0..2) {
                val daysDifference = DateUtil.getDifferenceDays(couponStartDate, couponEndDate, true)
                // For example, a coupon ending in 1 day after a 5-day run gives true, but one with
                // a 2-day run gives false, so short coupons are never flagged.
                return daysDifference > 2
            }
        }
        return false
    }
}

/*
 * Flags a coupon as new when its parsed start date lies 0 to 2 days before now.
 */
package com.zalrelio.common.model.coupon

import com.zalrelio.util.DateUtil
import java.util.Date

class IsNewCouponUseCase {

    operator fun invoke(coupon: Coupon, isCouponsV10Used: Boolean): Boolean {
        val couponStartDate = if (isCouponsV10Used) {
            DateUtil.parseISO8601DateInUTC(coupon.startDate)
        } else {
            DateUtil.parseISO8601Date(coupon.startDate)
        }
        if (couponStartDate != null) {
            val days = DateUtil.getDifferenceDays(couponStartDate, Date(System.currentTimeMillis()), true)
            // The second check rejects start dates later than now, so future coupons are not new.
            return (days in 0..2) && couponStartDate <= Date(System.currentTimeMillis())
        }
        return false
    }
}

/*
 * Tells whether a preview coupon has a parsable start date that is still in the future.
 */
package com.zalrelio.common.model.coupon

import com.zalrelio.util.DateUtil

class IsComingSoonCouponUseCase {

    operator fun invoke(coupon: Coupon, isCouponsV10Used: Boolean): Boolean {
        val couponStartDate = if (isCouponsV10Used) {
            DateUtil.parseISO8601DateInUTC(coupon.startDate)
        } else {
            DateUtil.parseISO8601Date(coupon.startDate)
        }

        // An unparsable start date or a null isPreview both yield false.
        return couponStartDate != null && coupon.isPreview == true && System.currentTimeMillis() < couponStartDate.time
    }
}

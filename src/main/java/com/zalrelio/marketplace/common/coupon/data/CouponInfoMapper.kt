/*
 * Copies the descriptive coupon fields from a network response into a CouponInfo, dropping code,
 * status, type, seller and the price fields other than discountAmount.
 */
package com.zalrelio.marketplace.common.coupon.data

import com.zalrelio.marketplace.common.coupon.domain.CouponInfo

object CouponInfoMapper {

    fun toCouponInformation(couponResponse: CouponResponse): CouponInfo = with(couponResponse) {
        CouponInfo(
            discountAmount = discountAmount,
            discount = discount,
            expirationDate = expirationDate,
            legalText = legalText,
            loyaltyPoints = loyaltyPoints,
            startDate = startDate
        )
    }
}

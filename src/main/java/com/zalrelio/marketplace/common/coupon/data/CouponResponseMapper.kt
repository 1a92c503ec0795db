/*
 * Builds the domain Coupon from a CouponResponse by copying most fields directly, resolving the
 * type string against CouponType, keeping only the seller's name and passing the descriptive
 * fields to CouponInfoMapper.
 */
package com.zalrelio.marketplace.common.coupon.data

import com.zalrelio.marketplace.common.coupon.domain.Coupon
import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper

class CouponResponseMapper(
    private val sellerResponseMapper: SellerResponseMapper,
    private val couponInfoMapper: CouponInfoMapper
) {

    /**
     * The type match is exact and case-sensitive, so "k-card" gives K_CARD but "K-Card" gives
     * null. referencePrice is null when either the wrapper or its price is missing.
     */
    fun toCoupon(couponResponse: CouponResponse): Coupon = couponResponse.run {
        Coupon(
            code = code,
            discountAmount = discountAmount,
            discount = discount,
            discountPrice = discountPrice,
            price = price,
            status = status,
            // Unknown type values map to null
            type = CouponType.values().firstOrNull { it.type == couponResponse.type },
            sellerName = sellerResponseMapper.toSeller(couponResponse.seller).name,
            couponInfo = couponInfoMapper.toCouponInformation(couponResponse),
            sponsoredBy = sponsoredBy,
            referencePrice = referencePrice?.price
        )
    }
}

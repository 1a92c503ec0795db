/*
 * Carries a coupon change outcome: success flag, optional code and updated points.
 */
package com.zalrelio.xtra.data.remote.model

data class CouponModificationResult(
    val success: Boolean,
    val couponCode: String?,
    val updatedPoints: Int?
)

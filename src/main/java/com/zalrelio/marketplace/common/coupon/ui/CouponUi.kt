/*
 * Carries one coupon's display state: preformatted price and button text, nullable seller and
 * voucher details, an optional CouponInfoUi for the detail view, and an enabled flag.
 */
package com.zalrelio.marketplace.common.coupon.ui

import com.zalrelio.marketplace.common.coupon.data.CouponStatus
import com.zalrelio.marketplace.common.coupon.data.CouponType

data class CouponUi(
    val code: String,
    val couponId: String,
    val discountPrice: String,
    val discount: String,
    val price: String?,
    val description: String?,
    val sellerDetails: String?,
    val status: CouponStatus?,
    val couponButtonText: String,
    val couponInfoUi: CouponInfoUi?,
    val type: CouponType?,
    val voucherDiscountText: String?,
    val voucherDiscountActivateText: String?,
    val voucherSellerDetails: String?,
    val referencePrice: String?,
    val enabled: Boolean
) {
    /**
     * True for ACTIVE or ACTIVATED and false for a null status; set at construction, so copy()
     * recomputes it, and it stays out of equals and toString.
     */
    val isCouponActivated: Boolean = status == CouponStatus.ACTIVE || status == CouponStatus.ACTIVATED
}

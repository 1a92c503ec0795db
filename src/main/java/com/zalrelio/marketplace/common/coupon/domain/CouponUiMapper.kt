/*
 * Turns a domain Coupon into a CouponUi for display. It formats prices through PriceMapper, fills
 * localized texts from Resources and hands the nested coupon info to CouponInfoUiMapper. The flags
 * passed to toCouponUi decide whether seller details and the saving description are built, and the
 * enabled flag is passed through unchanged. The getReferencePrice helper formats the optional
 * reference price.
 */
package com.zalrelio.marketplace.common.coupon.domain

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.coupon.data.CouponStatus
import com.zalrelio.marketplace.common.coupon.data.CouponType
import com.zalrelio.marketplace.common.coupon.ui.CouponUi
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import kotlin.math.absoluteValue

/**
 * Maps the information about the coupon from the domain layer to the presentation layer.
 */
class CouponUiMapper(
    private val resources: Resources,
    private val priceMapper: PriceMapper,
    private val couponInfoUiMapper: CouponInfoUiMapper,
) {

    fun toCouponUi(
        coupon: Coupon,
        showSellerDetails: Boolean = true,
        showDescription: Boolean = false,
        enabled: Boolean = true,
    ): CouponUi {
        // The discount text starts as the formatted absolute amount, and a percentage discount
        // replaces it when one is present. For example, discount -15.7 becomes "15%", because
        // toInt truncates to -15 before the sign is dropped.
        var couponDetailsDiscountAmount =
            coupon.discountAmount?.let { priceMapper.toPriceText(it) }
        coupon.discount?.let { couponDetailsDiscountAmount = "${it.toInt().absoluteValue}%" }
        val couponCode = coupon.code
        // The button shows only the part of the code before the first dash, upper-cased:
        // "spring-10" becomes "SPRING", and "abc" with no dash becomes "ABC".
        val couponButtonCode = coupon.code.split("-").firstOrNull()?.uppercase() ?: coupon.code
        val couponFinalPrice = coupon.discountPrice?.let { priceMapper.toPriceText(it) }.orEmpty()
        // The minus sign is prefixed to whichever discount text was chosen above, giving "-15%".
        // The result is an empty string when there is neither an amount nor a percentage.
        val couponDetailsNegativeDiscountAmount =
            couponDetailsDiscountAmount?.let { "-$it" }.orEmpty()
        val couponDetailsPrice = coupon.price?.let { priceMapper.toPriceText(it) }
        val couponDetailsSellerNameProduct =
            if (showSellerDetails)
                resources.getString(
                    R.string.mp_coupons_seller_details,
                    coupon.sellerName,
                    coupon.sponsoredBy
                ) else null
        // The status is matched by its raw value, and a value no CouponStatus entry carries yields
        // null.
        val couponDetailsStateType = CouponStatus.values().firstOrNull { it.value == coupon.status }
        val removeButtonText = resources.getString(R.string.mp_coupons_remove_button_text)
        val couponInfoMapper = coupon.couponInfo?.let { couponInfoUiMapper.toCouponInfoUi(it) }
        // The three voucher texts are built only for VOUCHER coupons and stay null for every other
        // type.
        val couponDetailsVoucherDiscount =
            if (coupon.type == CouponType.VOUCHER)
                resources.getString(R.string.mp_voucher_discount, couponDetailsDiscountAmount)
            else null
        val couponDetailsActivateVoucher =
            if (coupon.type == CouponType.VOUCHER)
                resources.getString(R.string.mp_voucher_discount_activate, couponDetailsDiscountAmount)
            else null
        val couponDetailsSellerNameVoucher =
            if (coupon.type == CouponType.VOUCHER)
                resources.getString(R.string.mp_voucher_seller_details, coupon.sponsoredBy)
            else null
        val couponReferencePrice =
            getReferencePrice(coupon.referencePrice)
        // The saving description needs both the showDescription flag and a discount text, and is
        // null otherwise.
        val couponDetailsAbsoluteValueSaving =
            if (showDescription)
                couponDetailsDiscountAmount?.let {
                    resources.getString(
                        R.string.mp_coupon_absolute_value_saving,
                        it
                    )
                }
            else
                null
        // The coupon code serves as both the displayed code and the coupon id.
        return CouponUi(
            code = couponCode,
            couponId = couponCode,
            discountPrice = couponFinalPrice,
            discount = couponDetailsNegativeDiscountAmount,
            price = couponDetailsPrice,
            description = couponDetailsAbsoluteValueSaving,
            sellerDetails = couponDetailsSellerNameProduct,
            status = couponDetailsStateType,
            couponButtonText = couponButtonCode,
            couponInfoUi = couponInfoMapper,
            type = coupon.type,
            voucherDiscountText = couponDetailsVoucherDiscount,
            voucherDiscountActivateText = couponDetailsActivateVoucher,
            voucherSellerDetails = couponDetailsSellerNameVoucher,
            referencePrice = couponReferencePrice,
            enabled = enabled
        )
    }

    /**
     * A reference price with amount 0 is treated like a missing one and yields null, so no zero
     * reference price is shown.
     */
    private fun getReferencePrice(price: Price?) = price?.takeIf {
        it.amount != 0f
    }?.let {
        resources.getString(R.string.mp_voucher_reference_price, priceMapper.toPriceText(price))
    }
}

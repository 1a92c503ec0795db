/*
 * Turns a CouponInfo into CouponInfoUi display strings. Labels come from string resources, while
 * the discount, loyalty points, validity range and legal text are formatted from the coupon data.
 * A missing discount, missing loyalty points or missing legal text each become empty strings.
 */
package com.zalrelio.marketplace.common.coupon.domain

import android.content.res.Resources

import androidx.annotation.PluralsRes

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.coupon.ui.CouponInfoUi
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.util.DateUtil

class CouponInfoUiMapper(private val resources: Resources, private val priceMapper: PriceMapper) {

    fun toCouponInfoUi(couponInfo: CouponInfo): CouponInfoUi {
        // A fixed amount wins over a percentage: an amount yields "-" plus the formatted price;
        // otherwise the percentage is truncated to an integer, so 12.7 becomes "12 %"; with
        // neither, the text is empty.
        val discountText =
            couponInfo.discountAmount?.let { "-" + priceMapper.toPriceText(it) }
                ?: couponInfo.discount?.let { "${it.toInt()} %" } ?: ""
        // Both loyalty strings are empty when loyaltyPoints is null, and validity joins the
        // converted start and expiry dates with a hyphen.
        return CouponInfoUi(
            discountText = resources.getString(R.string.mp_coupon_discount_text),
            discountAmountDesc = resources.getString(R.string.mp_coupon_discount_info, discountText),
            discountAmount = resources.getString(R.string.mp_coupon_discount, discountText),
            loyaltyPointsText = resources.getString(R.string.mp_coupon_activate_text),
            loyaltyPointsDesc = couponInfo.loyaltyPoints?.let {
                quantityString(it, R.plurals.mp_coupon_loyalty_points_info)
            } ?: "",
            loyaltyPoints = couponInfo.loyaltyPoints?.let {
                quantityString(it, R.plurals.mp_coupon_loyalty_points)
            } ?: "",
            validityText = resources.getString(R.string.mp_coupon_validity_text),
            validity =
            "${DateUtil.parseDateStringToGermanDateString(couponInfo.startDate)}-" +
                    DateUtil.parseDateStringToGermanDateString(couponInfo.expirationDate),
            conditionText = resources.getString(R.string.mp_coupon_condition_text),
            condition = resources.getString(R.string.mp_coupon_condition_info),
            legalText = couponInfo.legalText ?: ""
        )
    }

    /**
     * The count serves both as the plural selector and as the format argument, so 1 and 5 points
     * pick different plural forms and both show the number.
     */
    private fun quantityString(quantity: Int, @PluralsRes pluralResId: Int): String {
        return resources.getQuantityString(
            pluralResId,
            quantity,
            quantity
        )
    }

}

/*
 * Builds display strings for a coupon. getCurrency hands face-value formatting to
 * CouponPriceFormatter. initWonCoupon picks a caption naming where a coupon was won by looking its
 * gcn up in four won-coupon lists read from CouponsKeeper. Both return an empty string when there
 * is nothing to show.
 */
package com.zalrelio.crm.ui.coupon.helper

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.ui.offerbase.utils.ConditionXtra
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CouponDisplayHelper @Inject constructor(
    private val couponPriceFormatter: CouponPriceFormatter,
    private val couponsKeeper: CouponsKeeper
) {

    /**
     * A null coupon yields "". Otherwise isLoyaltyCoupons is always passed as true, so currency
     * and percent values get a leading minus rather than the save label.
     */
    fun getCurrency(coupon: Coupon?, context: Context, isPrimaryFaceValue: Boolean): String {

        return if (coupon != null) {
            couponPriceFormatter.formatFaceValue(coupon, true, isPrimaryFaceValue, context)
        } else {
            ""
        }
    }

    fun initWonCoupon(context: Context, coupon: Coupon, previewModeNoGoldenBorder: Boolean): String {
        var text = ""

        // In preview mode the lists are not read and the caption is empty.
        if (previewModeNoGoldenBorder) return text

        // A list that comes back null is treated as not containing the coupon.
        val wofCoupons = couponsKeeper.getCouponsList("won_coupons_v2")
        val dailySurprisesCoupons = couponsKeeper.getCouponsList("daily_surprise_won_coupons_v2")
        val couponUnlockCoupons = couponsKeeper.getCouponsList("coupon_unlock_won_coupons_v2")
        val qualifioCoupons = couponsKeeper.getCouponsList("qualifio_won_coupons_v2")

        val isWofCoupon = wofCoupons?.contains(coupon.gcn) ?: false
        val isDailySurpriseCoupon = dailySurprisesCoupons?.contains(coupon.gcn) ?: false
        val isCouponUnlockCoupon = couponUnlockCoupons?.contains(coupon.gcn) ?: false
        val isQualifioCoupon = qualifioCoupons?.contains(coupon.gcn) ?: false

        // The first match wins. A gcn found in both the wheel-of-fortune list and the daily
        // surprise list gets the won_coupon_from_wof text. If no list matches, the text stays
        // empty.
        when {
            isWofCoupon -> text = context.getString(R.string.won_coupon_from_wof)
            // Daily surprise wins use a separate string when ConditionXtra.isXtra reports the Xtra
            // variant.
            isDailySurpriseCoupon -> text = context.getString(
                if (ConditionXtra.isXtra(context)) R.string.xtra_won_coupon_from_daily_surprises
                else R.string.won_coupon_from_daily_surprises
            )
            isCouponUnlockCoupon -> text = context.getString(R.string.won_coupon_from_coupon_unlock)
            isQualifioCoupon -> text = context.getString(R.string.won_coupon_from_qualifio)
        }

        return text
    }
}

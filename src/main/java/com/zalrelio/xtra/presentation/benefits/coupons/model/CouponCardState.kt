/*
 * Wraps a domain coupon with its button state and display options for one card, computing display
 * values from the coupon on every read. Timestamps go through CouponTimeFormatter, channel and
 * type strings map to an enum and colour resources, and the preview decision combines coupon
 * state, lock flags and the coupon's own preview value.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.model

import androidx.compose.runtime.Stable
import com.zalrelio.translations.R
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isPreviewActive
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig
import com.zalrelio.xtra.presentation.util.CouponTimeFormatter

@Stable
data class CouponCardState(
    val coupon: XtraCoupon,
    val buttonState: ButtonState,
    val formattedCurrency: String = "",
    val wonCouponTextRes: Int? = null,
    val discountBadgeConfig: DiscountBadgeConfig? = null,
    val shouldShowLockBadge: Boolean = false,
    val shouldShowMpLockProgress: Boolean = false,
) {
    fun from(timestamp: Long): String {
        return CouponTimeFormatter.formatTimestamp(timestamp)
    }

    /**
     * Any channel other than MARKETPLACE, including unknown values, yields STORE, so the result is
     * never null despite the nullable type.
     */
    val channelType: CouponChannelType?
        get() = when (coupon.channel) {
            "MARKETPLACE" -> CouponChannelType.MARKETPLACE
            "STORE" -> CouponChannelType.STORE
            else -> CouponChannelType.STORE
        }

    /**
     * Falls back to the description, then to an empty string, so it is never null.
     */
    val conditionBreakInfo: String
        get() = coupon.conditionBreakInfo ?: coupon.description ?: ""

    /**
     * Only the type SUPER gets red; every other type, including unknown ones, gets dark grey.
     */
    val discountBadgeColorRes: Int
        get() = when (coupon.type) {
            "SUPER" -> R.color.kis_red
            else -> R.color.kis_dark_grey
        }

    val endDate: String?
        get() = coupon.validUntilTimestamp?.let { validUntilTimestamp ->
            CouponTimeFormatter.formatTimestamp(validUntilTimestamp)
        }

    /**
     * Both visit fields must be present; one without the other counts as no condition.
     */
    val hasMinimumPurchasesCondition: Boolean
        get() = coupon.conditionMinimumVisits != null && coupon.conditionOpenVisits != null

    val hasMinimumRevenueCondition: Boolean
        get() = coupon.conditionMinimumRevenue != null && coupon.conditionOpenRevenue != null

    val name: String
        get() = coupon.title

    val productImageUrl: String?
        get() = coupon.imageUrl

    val startDate: String?
        get() = coupon.validFromTimestamp?.let { validFromTimestamp ->
            CouponTimeFormatter.formatTimestamp(validFromTimestamp)
        }

    /**
     * Checks run in order, so FIX_ACTIVATED beats the lock flags: a locked coupon in that state
     * still returns false.
     */
    fun isPreviewActive(): Boolean {
        // A fixed activation never shows the preview
        if (coupon.state == "FIX_ACTIVATED") {
            return false
        }

        // Any lock forces the preview
        if (shouldShowLockBadge || shouldShowMpLockProgress) {
            return true
        }

        return coupon.isPreviewActive
    }
}

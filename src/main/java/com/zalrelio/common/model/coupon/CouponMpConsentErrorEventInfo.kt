/*
 * Holds the icon resource and texts shown for a coupon consent error.
 */
package com.zalrelio.common.model.coupon

import androidx.annotation.DrawableRes

data class CouponMpConsentErrorEventInfo(
    @DrawableRes val iconRes: Int,
    val titleText: String,
    val messageText: String,
    val primaryButtonText: String,
)

/*
 * Wraps one coupon code; @Keep stops code shrinking from removing or renaming this class.
 */
package com.zalrelio.le.couponunlock.data.model

import androidx.annotation.Keep

@Keep
data class CouponUnlockRequest(
    val code: String
)

/*
 * Callers observe couponsUnlockState as a SharedFlow, may replace it or flag it as shown on home,
 * and request an unlock that returns a Result.
 */
package com.zalrelio.le.couponunlock.domain

import com.zalrelio.le.couponunlock.data.CouponsUnlockState
import com.zalrelio.le.couponunlock.data.model.CouponUnlockResponse
import kotlinx.coroutines.flow.SharedFlow

interface CouponUnlockRepository {
    val couponsUnlockState: SharedFlow<CouponsUnlockState>
    suspend fun unlockCoupon(): Result<CouponUnlockResponse>
    fun setShownOnHome(shownOnHome: Boolean)
    fun updateCouponsUnlockState(state: CouponsUnlockState)
}

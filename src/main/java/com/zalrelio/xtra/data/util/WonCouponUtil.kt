package com.zalrelio.xtra.data.util

import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import javax.inject.Inject

/**
 * Tells where a won coupon came from: the game screens keep the gcns of the coupons they hand out
 * (for 24 hours) in CouponsKeeper, under one key per game.
 */
class WonCouponUtil @Inject constructor(
    private val couponsKeeper: CouponsKeeper
) {
    fun isWonFromWof(gcn: String): Boolean = isKept(gcn, CouponsKeeper.WOF_WON_COUPONS_KEY)

    fun isWonFromDailySurprises(gcn: String): Boolean = isKept(gcn, CouponsKeeper.DAILY_SURPRISE_WON_COUPONS_KEY)

    fun isWonFromCouponUnlock(gcn: String): Boolean = isKept(gcn, CouponsKeeper.COUPON_UNLOCK_WON_COUPONS_KEY)

    private fun isKept(gcn: String, key: String): Boolean = couponsKeeper.getCouponsList(key)?.contains(gcn) ?: false
}

/*
 * Adapts CouponsKeeper to CouponsKeeperInterface, always saving under the coupon-unlock key and
 * only ever setting the coupon-active flag to true.
 */
package com.zalrelio.crm.ui.coupon.helper

import com.zalrelio.crm.model.CouponsKeeperInterface

class CouponsKeeperImpl(private val couponsKeeper: CouponsKeeper) : CouponsKeeperInterface {

    override fun saveCoupon(gcn: String?) {
        couponsKeeper.saveCoupon(gcn, CouponsKeeper.COUPON_UNLOCK_WON_COUPONS_KEY)
    }

    override fun saveCouponStatus() {
        couponsKeeper.saveCouponStatus(true)
    }
}

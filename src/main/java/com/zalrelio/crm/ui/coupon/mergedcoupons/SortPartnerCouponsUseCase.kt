/*
 * Orders partner coupons for display. Coupons lacking either redemption date are dropped, and the
 * rest are sorted by a chain of keys. Won-coupon lists are read from CouponsKeeper under four
 * keys. A coupon matching the first entry of any list ranks highest. Next come membership in each
 * list, then isPrioritized, earliest end date, latest start date and name.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.util.DateUtil

/**
 * Use case that helps to sort partner coupons
 *
 */
class SortPartnerCouponsUseCase(private val couponsKeeper: CouponsKeeper) {

    operator fun invoke(partnerBenefits: List<PartnerCoupon>?): List<PartnerCoupon> {
        // Each list's first entry is treated as the most recently won coupon of that kind.
        val wonCouponsList: ArrayList<String>? = couponsKeeper.getCouponsList("won_coupons_v2")
        val wonDailySurprisesList: ArrayList<String>? =
            couponsKeeper.getCouponsList("daily_surprise_won_coupons_v2")
        val wonCouponUnlockList: ArrayList<String>? =
            couponsKeeper.getCouponsList("coupon_unlock_won_coupons_v2")
        val wonQualifioList: ArrayList<String>? =
            couponsKeeper.getCouponsList("qualifio_won_coupons_v2")

        val lastWonWofCouponGcn: String = wonCouponsList?.firstOrNull() ?: ""
        val lastWonDailySurprisesCouponGcn: String = wonDailySurprisesList?.firstOrNull() ?: ""
        val lastWonCouponUnlockGcn: String = wonCouponUnlockList?.firstOrNull() ?: ""
        val lastWonQualifioGcn: String = wonQualifioList?.firstOrNull() ?: ""


        // A null input yields an empty list. sortedWith is stable, so coupons equal on every key
        // keep their input order.
        return partnerBenefits?.filter {
            it.partnerCouponRedemptionEndDate != null && it.partnerCouponRedemptionStartDate != null
        }?.sortedWith(
            compareByDescending<PartnerCoupon> { it.gcn == lastWonDailySurprisesCouponGcn || it.gcn == lastWonWofCouponGcn || it.gcn == lastWonCouponUnlockGcn || it.gcn == lastWonQualifioGcn }
                .thenByDescending {
                    // Descending order puts true before false and null after both. A missing list
                    // makes this key tie for every coupon.
                    wonCouponUnlockList?.contains(it.gcn)
                }
                .thenByDescending {
                    wonDailySurprisesList?.contains(it.gcn)
                }
                .thenByDescending {
                    wonCouponsList?.contains(it.gcn)
                }
                .thenByDescending {
                    wonQualifioList?.contains(it.gcn)
                }
                .thenByDescending { it.isPrioritized }
                .thenBy { it.partnerCouponRedemptionEndDate?.let { date -> DateUtil.tryParseDate(date) } }
                .thenByDescending { it.partnerCouponRedemptionStartDate?.let { startDate -> DateUtil.tryParseDate(startDate) } }
                .thenBy { it.name }
        ) ?: emptyList()
    }
}

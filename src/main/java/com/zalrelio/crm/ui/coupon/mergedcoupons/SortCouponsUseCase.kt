/*
 * Orders a coupon list by how recently, and from which stored list, each coupon was won. It reads
 * four stored GCN lists from the keeper and takes the newest entry off each of the three won
 * lists. It then sorts with one chained comparator: newest wins and earlier wins, then ad claims,
 * the prioritized flag, end date, start date and name. Each key only breaks ties left by earlier
 * keys.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.util.DateUtil

@StabilityInferred(parameters = 0)
class SortCouponsUseCase(private val couponsKeeper: CouponsKeeper) {
    operator fun invoke(coupons: List<Coupon>): List<Coupon> {
        val wonWofList = couponsKeeper.getCouponsList("won_coupons_v2")
        val wonDailySurprisesList =
            couponsKeeper.getCouponsList("daily_surprise_won_coupons_v2")
        val wonCouponUnlockList =
            couponsKeeper.getCouponsList("coupon_unlock_won_coupons_v2")

        val lastWonWofCouponGcn = wonWofList?.lastOrNull().orEmpty()
        val lastWonDailySurprisesCouponGcn = wonDailySurprisesList?.lastOrNull().orEmpty()
        val lastWonCouponUnlockCouponGcn = wonCouponUnlockList?.lastOrNull().orEmpty()
        val smpClaimList = couponsKeeper.getCouponsList("smp_ad_coupons_v2")

        // The most recent wins are ranked separately from the rest of their lists
        wonWofList?.remove(lastWonWofCouponGcn)
        // Removing the newest entry means the contains checks below match only earlier wins. This
        // mutates the list the keeper returned.
        wonDailySurprisesList?.remove(lastWonDailySurprisesCouponGcn)
        wonCouponUnlockList?.remove(lastWonCouponUnlockCouponGcn)
        // Descending Boolean keys put true first, so a coupon among earlier coupon-unlock wins
        // outranks the newest won_coupons_v2 win. Missing end dates sort first and missing start
        // dates sort last.
        return coupons.sortedWith(
            compareByDescending<Coupon> { coupon ->
                coupon.gcn == lastWonDailySurprisesCouponGcn
            }
                .thenByDescending { coupon -> coupon.gcn == lastWonCouponUnlockCouponGcn }
                .thenByDescending { coupon -> wonCouponUnlockList?.contains(coupon.gcn) }
                .thenByDescending { coupon -> wonDailySurprisesList?.contains(coupon.gcn) }
                .thenByDescending { coupon -> coupon.gcn == lastWonWofCouponGcn }
                .thenByDescending { coupon -> wonWofList?.contains(coupon.gcn) }
                .thenByDescending { coupon -> smpClaimList?.contains(coupon.gcn) }
                .thenByDescending { coupon -> coupon.isPrioritized }
                .thenBy { coupon -> coupon.endDate?.let(DateUtil::tryParseDate) }
                .thenByDescending { coupon -> coupon.startDate?.let(DateUtil::tryParseDate) }
                .thenBy { coupon -> coupon.name }
        )
    }
}

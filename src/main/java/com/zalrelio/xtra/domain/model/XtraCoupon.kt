package com.zalrelio.xtra.domain.model

fun XtraCoupon.isWonCoupon(): Boolean = isWonFromWof || isWonFromDailySurprises || isWonFromCouponUnlock

fun XtraCoupon.isBuyable(): Boolean = (requiredPoints ?: 0) > 0

fun XtraCoupon.isSuperCoupon(): Boolean = type == "SUPER"

fun XtraCoupon.isComingSoonCoupon(): Boolean {
    // Without an availability time the coupon is treated as already available.
    val availableFrom = availableFromTimestamp ?: return false

    return availableFrom > System.currentTimeMillis()
}

/**
 * Checks run in this order, so a coupon with several won flags reports only the first match.
 */
fun XtraCoupon.getWonCouponSource(): WonCouponSource? =
    when {
        isWonFromWof -> WonCouponSource.WHEEL_OF_FORTUNE
        isWonFromDailySurprises -> WonCouponSource.DAILY_SURPRISES
        isWonFromCouponUnlock -> WonCouponSource.COUPON_UNLOCK
        else -> null
    }

/**
 * Null, zero and negative values all mean "no condition".
 */
private fun isValidCondition(condition: Int?) = (condition ?: 0) > 0

/**
 * Both the minimum and the open count must be positive. For example, minimum 3 with open 0 is no
 * restriction.
 */
fun XtraCoupon.hasMinimumPurchasesConditionRestriction() =
    isValidCondition(conditionMinimumVisits) && isValidCondition(conditionOpenVisits)

fun XtraCoupon.hasMinimumRevenueConditionRestriction() =
    isValidCondition(conditionMinimumRevenue) && isValidCondition(conditionOpenRevenue)

fun XtraCoupon.hasConditionRestriction() = hasMinimumPurchasesConditionRestriction() || hasMinimumRevenueConditionRestriction()

fun XtraCoupon.hasSufficientConditions() = !hasConditionRestriction()

val XtraCoupon.isPreviewActive get() = isComingSoonCoupon()

/**
 * Null or empty forwardLink makes both checks false, so such a marketplace coupon is neither kind.
 * The "product" match ignores case.
 */
fun XtraCoupon.isMPProductCoupon(): Boolean = isMarketplaceCoupon && forwardLink?.isNotEmpty() == true && forwardLink.lowercase().contains("product")

fun XtraCoupon.isMPNonProductCoupon(): Boolean = isMarketplaceCoupon && forwardLink?.isNotEmpty() == true && !forwardLink.lowercase().contains("product")

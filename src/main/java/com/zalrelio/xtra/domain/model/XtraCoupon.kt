/*
 * Defines the main coupon domain model and the extension predicates that classify a coupon from
 * its own fields. The predicates cover whether it was won and from which source, whether it costs
 * points, whether it is a super coupon, whether it is still coming soon by the device clock,
 * whether visit or revenue conditions restrict it, and whether it is a marketplace product or
 * non-product coupon. Some predicates build on others: hasSufficientConditions negates
 * hasConditionRestriction, which ORs the two condition-pair checks, and isPreviewActive delegates
 * to isComingSoonCoupon.
 */
package com.zalrelio.xtra.domain.model

fun XtraCoupon.isWonCoupon(): Boolean = isWonFromWof || isWonFromDailySurprises || isWonFromCouponUnlock

/**
 * A null, zero or negative point cost makes the coupon not buyable, so requiredPoints = 0 gives
 * false.
 */
fun XtraCoupon.isBuyable(): Boolean = (requiredPoints ?: 0) > 0

/**
 * This is an exact, case-sensitive match against the same literal as TYPE_SUPER, so "super" does
 * not count.
 */
fun XtraCoupon.isSuperCoupon(): Boolean = type == "SUPER"

fun XtraCoupon.isComingSoonCoupon(): Boolean {
    // Without an availability timestamp a coupon is never coming soon.
    val availableFrom = availableFromTimestamp ?: return false

    // The timestamp is compared with System.currentTimeMillis(), which is epoch milliseconds. A
    // value equal to now already counts as available.
    return availableFrom > System.currentTimeMillis()
}

/**
 * When several won flags are set, the order of the branches decides the source: wheel of fortune
 * first, then daily surprises, then coupon unlock.
 */
fun XtraCoupon.getWonCouponSource(): WonCouponSource? =
    when {
        isWonFromWof -> WonCouponSource.WHEEL_OF_FORTUNE
        isWonFromDailySurprises -> WonCouponSource.DAILY_SURPRISES
        isWonFromCouponUnlock -> WonCouponSource.COUPON_UNLOCK
        else -> null
    }

/**
 * Null, zero and negative values all count as no condition.
 */
private fun isValidCondition(condition: Int?) = (condition ?: 0) > 0

/**
 * Both values of the pair must be positive, so minimum visits 3 with open visits 0 gives no
 * restriction.
 */
fun XtraCoupon.hasMinimumPurchasesConditionRestriction() =
    isValidCondition(conditionMinimumVisits) && isValidCondition(conditionOpenVisits)

fun XtraCoupon.hasMinimumRevenueConditionRestriction() =
    isValidCondition(conditionMinimumRevenue) && isValidCondition(conditionOpenRevenue)

fun XtraCoupon.hasConditionRestriction() = hasMinimumPurchasesConditionRestriction() || hasMinimumRevenueConditionRestriction()

/**
 * This is true only when neither the purchase pair nor the revenue pair is fully set.
 */
fun XtraCoupon.hasSufficientConditions() = !hasConditionRestriction()

val XtraCoupon.isPreviewActive get() = isComingSoonCoupon()

/**
 * After the null check, forwardLink is smart-cast to non-null. The match ignores case, so a link
 * containing "/Product/12" qualifies.
 */
fun XtraCoupon.isMPProductCoupon(): Boolean = isMarketplaceCoupon && forwardLink?.isNotEmpty() == true && forwardLink.lowercase().contains("product")

/**
 * A marketplace coupon with a null or empty link is neither a product nor a non-product coupon.
 */
fun XtraCoupon.isMPNonProductCoupon(): Boolean = isMarketplaceCoupon && forwardLink?.isNotEmpty() == true && !forwardLink.lowercase().contains("product")

/**
 * Domain model representing a Xtra coupon
 */
data class XtraCoupon(
    val id: String,
    val title: String,
    val description: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val detailImage: String? = null,
    val overviewImage: String? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val availableFromTimestamp: Long? = null,
    val isNew: Boolean = false,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val minimumPurchaseAmount: String? = null,
    val type: String = TYPE_STANDARD, // Coupon type: SUPER or STANDARD
    val channel: String = CHANNEL_STORE, // Coupon channel: STORE or MARKETPLACE
    val isActivated: Boolean = false, // Tracks if coupon has been activated
    
    // Fields for locked coupons / conditions
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val conditionMinimumVisits: Int? = null,
    val conditionOpenVisits: Int? = null,
    val conditionMinimumRevenue: Int? = null,
    val conditionOpenRevenue: Int? = null,
    val conditionBreakInfo: String? = null,

    val isWonFromWof: Boolean = false,         // Won from wheel of fortune
    val isWonFromDailySurprises: Boolean = false,

    val isWonFromCouponUnlock: Boolean = false,

    val forwardLink: String? = null,

    val state: String? = null,
    val buttonActive: Boolean = true,
    val exchangeRuleNumber: String? = null,
    override val discountPercentage: Int? = null,
    override val discountAmount: Double? = null,
    override val currency: String? = DEFAULT_CURRENCY,
    override val facevalueType: String? = null,
    override val bbyCountToBuy: Int? = null,
    override val bbyCountToPay: Int? = null,
    override val bbyCountForFree: Int? = null,
    override val bbyFixedPrice: Double? = null
) : CouponPricing {

    // This is derived from channel by an exact match with CHANNEL_MARKETPLACE, so any other
    // channel string means store.
    override val isMarketplaceCoupon: Boolean
        get() = channel == CHANNEL_MARKETPLACE

    // Each constant pairs a numeric code with a lowercase status string, and the codes are not in
    // declaration order.
    enum class EventType(var eventType: Int, var eventStatus: String) {
        ACTIVATE(0, "activate"),
        DEACTIVATE(1, "deactivate"),
        BURN(5, "burn"),
        EARN(4, "earn")
    }

    // The constructor defaults for type, channel and currency use these constants.
    companion object {
        // Coupon type constants
        const val TYPE_SUPER = "SUPER"
        const val TYPE_STANDARD = "STANDARD"

        // Coupon channel constants
        const val CHANNEL_STORE = "STORE"
        const val CHANNEL_MARKETPLACE = "MARKETPLACE"

        // Default currency constants
        const val DEFAULT_CURRENCY = "EUR"
    }
}

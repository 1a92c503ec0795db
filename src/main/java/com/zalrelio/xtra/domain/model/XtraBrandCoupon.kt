package com.zalrelio.xtra.domain.model

/**
 * Domain model representing an Xtra brand coupon.
 *
 * @property id Unique coupon identifier
 * @property title Coupon display title
 * @property description Full description of the coupon
 * @property disclaimer Disclaimer text
 * @property imageUrl Coupon-specific image URL
 * @property brandImageUrl Brand image URL
 * @property validFromTimestamp Start of validity period
 * @property validUntilTimestamp End of validity period
 * @property requiredPoints Points needed to activate the coupon
 * @property userPoints Current user points balance
 * @property isActivated Whether coupon is already activated by user
 * @property forwardLink Optional link for additional coupon information
 * @property isLocked Whether the coupon is locked
 * @property pointsNeeded Points still needed
 * @property lockReason Reason why the coupon is locked
 * @property state Coupon state
 * @property buttonActive Whether the coupon's button is active
 * @property exchangeRuleNumber Exchange rule number
 * @property priceType Price type identifier (TREUEPREIS by default)
 * @property code Coupon code
 * @property discountPercentage Discount percentage
 * @property discountAmount Fixed discount amount
 * @property currency Currency code (EUR by default)
 * @property facevalueType Face value type
 * @property bbyCountToBuy Number of items to buy for a BBY offer
 * @property bbyCountToPay Number of items to pay for a BBY offer
 * @property bbyCountForFree Number of items free for a BBY offer
 * @property bbyFixedPrice Fixed price for a BBY offer
 */
data class XtraBrandCoupon(
    val id: String,
    val title: String,
    val description: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val brandImageUrl: String? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val isActivated: Boolean = false,
    val forwardLink: String? = null,
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val state: String? = null,
    val buttonActive: Boolean = true,
    val exchangeRuleNumber: String? = null,
    val priceType: String? = "TREUEPREIS",
    val code: String? = null,
    override val discountPercentage: Int? = null,
    override val discountAmount: Double? = null,
    override val currency: String? = "EUR",
    override val facevalueType: String? = null,
    override val bbyCountToBuy: Int? = null,
    override val bbyCountToPay: Int? = null,
    override val bbyCountForFree: Int? = null,
    override val bbyFixedPrice: Double? = null
) : CouponPricing {
    /**
     * Brand coupons are never marketplace coupons, so this getter always returns false. It is a
     * body property rather than a constructor parameter, so neither construction nor copy() can
     * set it, and the data class leaves it out of equals, hashCode, toString and componentN.
     */
    override val isMarketplaceCoupon: Boolean get() = false
}

/**
 * A null requiredPoints counts as 0, so only a positive point cost makes the coupon buyable.
 */
fun XtraBrandCoupon.isBuyable(): Boolean = (requiredPoints ?: 0) > 0

/**
 * type is fixed to "STANDARD" and the won flags to false. A null availableFromTimestamp means the
 * result is never a coming-soon coupon.
 */
fun XtraBrandCoupon.toCoupon(): XtraCoupon =
    XtraCoupon(
        id = id,
        title = title,
        description = description,
        disclaimer = disclaimer,
        imageUrl = imageUrl,
        availableFromTimestamp = null,
        validFromTimestamp = validFromTimestamp,
        validUntilTimestamp = validUntilTimestamp,
        requiredPoints = requiredPoints,
        userPoints = userPoints,
        type = "STANDARD",
        isActivated = isActivated,
        isLocked = isLocked,
        pointsNeeded = pointsNeeded,
        lockReason = lockReason,
        isWonFromWof = false,
        isWonFromDailySurprises = false,
        isWonFromCouponUnlock = false,
        forwardLink = forwardLink,
        state = state,
        buttonActive = buttonActive,
        exchangeRuleNumber = exchangeRuleNumber,
    )

/*
 * Models a product that can be redeemed with points and converts it into an XtraCoupon field by
 * field. The conversion lets the coupon predicates run on products: type and channel carry over,
 * while the won and availability data are fixed to neutral values.
 */
package com.zalrelio.xtra.domain.model

/**
 * Follows the same rule as the coupon check: a null or non-positive cost means the product cannot
 * be bought.
 */
fun XtraProduct.isBuyable(): Boolean =
    (requiredPoints ?: 0) > 0

/**
 * The won flags are forced to false, so getWonCouponSource on the result returns null.
 * availableFromTimestamp is null, so the coupon is never coming soon. The condition counts default
 * to 0, which isValidCondition treats as no restriction, and they become nullable fields.
 * bbyFixedPrice widens from Int to Double, so 5 becomes 5.0. status, isPrioritized, brand,
 * category and categoryId are not carried over.
 */
fun XtraProduct.toCoupon(): XtraCoupon {
    return XtraCoupon(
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
        type = type,
        channel = channel,
        isActivated = isActivated,
        isLocked = isLocked,
        pointsNeeded = pointsNeeded,
        lockReason = lockReason,
        conditionMinimumVisits = conditionMinimumVisits,
        conditionOpenVisits = conditionOpenVisits,
        conditionMinimumRevenue = conditionMinimumRevenue,
        conditionOpenRevenue = conditionOpenRevenue,
        conditionBreakInfo = conditionBreakInfo,
        isWonFromWof = false,
        isWonFromDailySurprises = false,
        isWonFromCouponUnlock = false,
        forwardLink = forwardLink,
        state = state,
        buttonActive = buttonActive,
        exchangeRuleNumber = exchangeRuleNumber,
        discountPercentage = discountPercentage,
        discountAmount = discountAmount,
        currency = currency,
        facevalueType = facevalueType,
        bbyCountToBuy = bbyCountToBuy,
        bbyCountToPay = bbyCountToPay,
        bbyCountForFree = bbyCountForFree,
        bbyFixedPrice = bbyFixedPrice?.toDouble(),
    )
}

/**
 * Properties marked override fulfil DomainItem. The pricing fields are plain properties here
 * because this class does not implement CouponPricing, and its buy-get counts default to 0 instead
 * of null.
 */
data class XtraProduct(
    override val id: String,
    override val title: String,
    override val description: String? = null,
    override val disclaimer: String? = null,
    override val imageUrl: String? = null,
    val discountPercentage: Int? = null,
    val discountAmount: Double? = null,
    override val validFromTimestamp: Long? = null,
    override val validUntilTimestamp: Long? = null,
    override val requiredPoints: Int? = null,
    override val userPoints: Int? = null,
    override val type: String = TYPE_STANDARD,
    override val channel: String = CHANNEL_STORE,
    override val isActivated: Boolean = false,
    override val isLocked: Boolean = false,
    override val pointsNeeded: Int? = null,
    override val lockReason: String? = null,
    override val buttonActive: Boolean = true,
    val status: Int = 0,
    val isPrioritized: Boolean = false,
    val conditionMinimumVisits: Int = 0,
    val conditionOpenVisits: Int = 0,
    val conditionMinimumRevenue: Int = 0,
    val conditionOpenRevenue: Int = 0,
    val conditionBreakInfo: String? = null,
    val bbyCountToBuy: Int = 0,
    val bbyCountToPay: Int = 0,
    val bbyCountForFree: Int = 0,
    val bbyFixedPrice: Int? = null,
    val facevalueType: String? = null,
    override val currency: String = DEFAULT_CURRENCY,
    val brand: String? = null,
    val category: String? = null,
    val categoryId: String? = null,
    val forwardLink: String? = null,
    val state: String? = null,
    val exchangeRuleNumber: String? = null
) : DomainItem {
    // These values match XtraCoupon's constants, so a channel of "MARKETPLACE" copied by toCoupon
    // makes isMarketplaceCoupon true, and a type of "SUPER" satisfies isSuperCoupon.
    companion object {
        const val CHANNEL_MARKETPLACE = "MARKETPLACE"
        const val CHANNEL_STORE = "STORE"
        const val DEFAULT_CURRENCY = "EUR"
        const val TYPE_STANDARD = "STANDARD"
        const val TYPE_SUPER = "SUPER"
    }
}

/*
 * Models partner and discount coupons and converts them into XtraCoupon, so the general coupon
 * predicates can be applied to them. Activation is derived from whether a code is present, and a
 * partner coupon never reports the marketplace channel.
 */
package com.zalrelio.xtra.domain.model

/**
 * This is the exact complement of isPointsFree, so a null or non-positive cost is free and not
 * buyable.
 */
fun XtraPartnerCoupon.isBuyable(): Boolean =
    (requiredPoints ?: 0) > 0

fun XtraPartnerCoupon.isPointsFree(): Boolean =
    (requiredPoints ?: 0) <= 0

/**
 * Only the shared descriptive, validity, points and lock fields are copied. Partner details, code,
 * images other than imageUrl, and all pricing fields are dropped, so the result gets XtraCoupon's
 * defaults. These defaults include type STANDARD, channel STORE and currency EUR, no matter what
 * this coupon's currency is. isActivated is computed from the code, so a blank code gives an
 * inactive coupon.
 */
fun XtraPartnerCoupon.toCoupon(): XtraCoupon {
    return XtraCoupon(
        id = id,
        title = title,
        description = description,
        disclaimer = disclaimer,
        imageUrl = imageUrl,
        validFromTimestamp = validFromTimestamp,
        validUntilTimestamp = validUntilTimestamp,
        requiredPoints = requiredPoints,
        userPoints = userPoints,
        isActivated = isActivated(),
        isLocked = isLocked,
        pointsNeeded = pointsNeeded,
        lockReason = lockReason,
        forwardLink = forwardLink,
        exchangeRuleNumber = exchangeRuleNumber,
    )
}

/**
 * Domain model for Xtra partner coupons and discount coupons.
 */
data class XtraPartnerCoupon(
    val id: String,
    val title: String,
    val partnerName: String? = null,
    val description: String? = null,
    val condition: String? = null,
    val hintTitle: String? = null,
    val hintDescription: String? = null,
    val advantage: String? = null,
    val contact: String? = null,
    val codeDisplayAs: String? = null,
    val code: String? = null,
    val disclaimer: String? = null,
    val imageUrl: String? = null,
    val detailImage: String? = null,
    val overviewImage: String? = null,
    val validFromTimestamp: Long? = null,
    val validUntilTimestamp: Long? = null,
    val requiredPoints: Int? = null,
    val userPoints: Int? = null,
    val partnerLink: String? = null,
    val isLocked: Boolean = false,
    val pointsNeeded: Int? = null,
    val lockReason: String? = null,
    val exchangeRuleNumber: String? = null,
    val forwardLink: String? = null,
    override val discountPercentage: Int? = null,
    override val discountAmount: Double? = null,
    override val currency: String? = "EUR",
    override val facevalueType: String? = null,
    override val bbyCountToBuy: Int? = null,
    override val bbyCountToPay: Int? = null,
    override val bbyCountForFree: Int? = null,
    override val bbyFixedPrice: Double? = null,
) : CouponPricing {
    /** A coupon counts as activated once it carries a non-blank code. */
    fun isActivated(): Boolean = !code.isNullOrBlank()

    /**
     * This is fixed to false, so marketplace predicates never match a partner coupon.
     */
    override val isMarketplaceCoupon: Boolean
        get() = false

    companion object {
        const val TYPE_BARCODE = "BARCODE"
        const val TYPE_QR = "QRCODE"
        const val TYPE_LINK = "LINK"
        const val TYPE_TEXT = "TEXT"
    }
}

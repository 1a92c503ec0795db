package com.zalrelio.xtra.domain.model

fun XtraPartnerCoupon.isBuyable(): Boolean =
    (requiredPoints ?: 0) > 0

/**
 * Exact complement of isBuyable. Null, zero or negative requiredPoints count as points-free.
 */
fun XtraPartnerCoupon.isPointsFree(): Boolean =
    (requiredPoints ?: 0) <= 0

fun XtraPartnerCoupon.toCoupon(): XtraCoupon {
    // Type, flags, conditions and the other omitted fields take XtraCoupon's constructor defaults.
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
        isActivated = isActivated,
        isLocked = isLocked,
        pointsNeeded = pointsNeeded,
        lockReason = lockReason,
        forwardLink = forwardLink,
        exchangeRuleNumber = exchangeRuleNumber,
    )
}

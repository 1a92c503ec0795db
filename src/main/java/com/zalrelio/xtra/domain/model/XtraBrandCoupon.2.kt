package com.zalrelio.xtra.domain.model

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
        deeplink = null,
        isMarketplaceCoupon = false,
        isWonFromWof = false,
        isWonFromDailySurprises = false,
        isWonFromCouponUnlock = false,
        forwardLink = forwardLink,
        state = state,
        buttonActive = buttonActive,
        exchangeRuleNumber = exchangeRuleNumber,
    )

package com.zalrelio.xtra.domain.model

fun XtraProduct.isBuyable(): Boolean =
    (requiredPoints ?: 0) > 0

/**
 * Unlike the brand and partner mappers, this one keeps type, channel, the condition counts and the
 * discount fields. Condition restrictions therefore still apply after conversion.
 */
fun XtraProduct.toCoupon(): XtraCoupon {
    // bbyFixedPrice is converted to Double, and a null value stays null.
    return XtraCoupon(
        id = id,
        title = title,
        description = description,
        disclaimer = disclaimer,
        imageUrl = imageUrl,
        availableFromTimestamp = null,
        validFromTimestamp = validFromTimestamp,
        validUntilTimestamp = validUntilTimestamp,
        isMarketplaceCoupon = false,
        requiredPoints = requiredPoints,
        userPoints = userPoints,
        deeplink = null,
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

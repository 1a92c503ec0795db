/*
 * Turns remote coupon payloads into domain coupons: list entries (`CouponItem`) for sliders and
 * the store/marketplace response, and a single `CouponResponse`. Derived values come from
 * `GenericItemMapper`, which parses dates as UTC epoch millis, reads status codes and works out
 * point locks. Each public method passes the caller's `userPoints` down to those lock
 * calculations.
 */
package com.zalrelio.xtra.data.mapper

import com.zalrelio.xtra.data.remote.model.CouponApiResponse
import com.zalrelio.xtra.data.remote.model.CouponItem
import com.zalrelio.xtra.data.remote.model.CouponResponse
import com.zalrelio.xtra.data.remote.model.SliderCouponsResponse
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraCoupons
import javax.inject.Inject

class CouponMapper @Inject constructor(
    private val wonCouponUtil: WonCouponUtil,
    private val genericMapper: GenericItemMapper
) {
    /**
     * The item carries no channel, so the caller supplies it. A null `userPoints` means the
     * balance is unknown; `calculateLockState` then locks any non-activated item whose
     * `requiredPoints` is above 0.
     */
    private fun mapCouponItemToDomain(item: CouponItem, channel: String, userPoints: Int? = null): XtraCoupon {
        // `facevalueType` decides how `facevalue` is read. With "PERCENT", 15 gives a percentage
        // of 15 and no amount. With "CURRENCY", 250 gives an amount of 2.5 (divided by 100) and no
        // percentage. Any other type leaves both null.
        val discountPercentage = genericMapper.calculateDiscountPercentage(item.facevalue, item.facevalueType)
        val discountAmount = genericMapper.calculateDiscountAmount(item.facevalue, item.facevalueType)
        // `parseDate` returns null when no ISO pattern matches or parsing throws, so a malformed
        // date becomes null instead of failing the whole mapping.
        val startDateMillis = item.startDate?.let { genericMapper.parseDate(it) }
        val endDateMillis = item.endDate?.let { genericMapper.parseDate(it) }
        // A null or blank currency becomes "EUR". `formatMinimumPurchaseAmount` below still
        // receives the raw `item.currency`.
        val normalizedCurrency = genericMapper.normalizeCurrency(item.currency)
        // Status 1 or 2 counts as activated. The result is computed once because both
        // `isActivated` and `isLocked` depend on it.
        val activated = genericMapper.mapStatusToActivation(item.status)

        // Worked lock example: with `requiredPoints` 500, `userPoints` 320 and status 0,
        // `isLocked` is true, `pointsNeeded` is 180 and `lockReason` is "Insufficient points".
        // `pointsNeeded` and `lockReason` look only at points. `conditionMinimumRevenue` 1999
        // formats as "19" plus the currency symbol, because integer division drops the cents. Zero
        // minimum conditions become null, while zero open progress stays 0.
        return XtraCoupon(
            id = item.gcn,
            title = item.name,
            description = item.condition,
            disclaimer = item.disclaimer,
            imageUrl = item.productImage,
            validFromTimestamp = startDateMillis,
            validUntilTimestamp = endDateMillis,
            availableFromTimestamp = null,
            isNew = genericMapper.mapStatusToIsNew(item.status),
            requiredPoints = item.loyaltyPoints,
            userPoints = userPoints,
            minimumPurchaseAmount = genericMapper.formatMinimumPurchaseAmount(item.conditionMinimumRevenue, item.currency),
            type = genericMapper.mapPriorityToType(item.isPrioritized),
            channel = channel,
            isActivated = activated,
            isLocked = genericMapper.calculateLockState(item.loyaltyPoints, userPoints, activated),
            pointsNeeded = genericMapper.calculatePointsNeeded(item.loyaltyPoints, userPoints),
            lockReason = genericMapper.calculateLockReason(item.loyaltyPoints, userPoints),
            conditionMinimumVisits = genericMapper.normalizeConditionValue(item.conditionMinimumVisits),
            conditionOpenVisits = genericMapper.normalizeProgressValue(item.conditionOpenVisits),
            conditionMinimumRevenue = genericMapper.normalizeConditionValue(item.conditionMinimumRevenue),
            conditionOpenRevenue = genericMapper.normalizeProgressValue(item.conditionOpenRevenue),
            conditionBreakInfo = item.conditionBreakInfo,
            isWonFromWof = genericMapper.isWonFromWof(item.gcn),
            isWonFromDailySurprises = genericMapper.isWonFromDailySurprises(item.gcn),
            isWonFromCouponUnlock = genericMapper.isWonFromCouponUnlock(item.gcn),
            forwardLink = item.forwardLink,
            state = genericMapper.mapStatusToState(item.status),
            buttonActive = item.buttonActive,
            exchangeRuleNumber = item.exchangeRuleNumber,
            discountPercentage = discountPercentage,
            discountAmount = discountAmount,
            currency = normalizedCurrency,
            facevalueType = item.facevalueType,
            bbyCountToBuy = genericMapper.normalizeBbyCount(item.bbyCountToBuy),
            bbyCountToPay = genericMapper.normalizeBbyCount(item.bbyCountToPay),
            bbyCountForFree = genericMapper.normalizeBbyCount(item.bbyCountForFree),
            bbyFixedPrice = genericMapper.convertBbyFixedPrice(item.bbyFixedPrice)
        )
    }

    /**
     * Every slider item gets the same channel and points. `moreCount` is copied from
     * `response.more` rather than computed from the list size.
     */
    fun mapSliderResponseToDomain(response: SliderCouponsResponse, channel: String, userPoints: Int? = null): SliderCoupons {
        return SliderCoupons(
            coupons = response.coupons.map { item -> mapCouponItemToDomain(item, channel, userPoints) },
            moreCount = response.more
        )
    }

    /**
     * Single-coupon path: most fields are copied as received, and channel comes from the response
     * itself. Only the three dates and the lock fields are derived. `availableFromTimestamp` is
     * filled only here; the list mapping sets it to null.
     */
    fun mapToDomain(response: CouponResponse, userPoints: Int? = null): XtraCoupon {
        val validFromMillis = response.validFrom?.let { genericMapper.parseDate(it) }
        val validUntilMillis = response.validUntil?.let { genericMapper.parseDate(it) }
        val availableFromMillis = response.availableFrom?.let { genericMapper.parseDate(it) }

        // Activation here comes straight from `response.isActivated`, so an activated coupon is
        // never locked, whatever the points.
        return XtraCoupon(
            id = response.id,
            title = response.title,
            description = response.description,
            imageUrl = response.imageUrl,
            validFromTimestamp = validFromMillis,
            validUntilTimestamp = validUntilMillis,
            availableFromTimestamp = availableFromMillis,
            isNew = response.isNew,
            requiredPoints = response.requiredPoints,
            userPoints = userPoints,
            minimumPurchaseAmount = response.minimumPurchaseAmount,
            discountPercentage = response.discountPercentage,
            discountAmount = response.discountAmount,
            type = response.type,
            channel = response.channel,
            isActivated = response.isActivated,
            isLocked = genericMapper.calculateLockState(response.requiredPoints, userPoints, response.isActivated),
            pointsNeeded = genericMapper.calculatePointsNeeded(response.requiredPoints, userPoints),
            lockReason = genericMapper.calculateLockReason(response.requiredPoints, userPoints)
        )
    }

    /**
     * Store coupons come first, then marketplace coupons, each tagged "STORE" or "MARKETPLACE".
     * Order within each list is kept, and empty lists simply contribute nothing.
     */
    fun mapToDomainList(response: CouponApiResponse, userPoints: Int? = null): XtraCoupons {
        val storeCoupons = response.storeCoupons.coupons.map { item ->
            mapCouponItemToDomain(item, "STORE", userPoints)
        }
        val marketplaceCoupons = response.marketplaceCoupons.coupons.map { item ->
            mapCouponItemToDomain(item, "MARKETPLACE", userPoints)
        }
        val allCoupons = storeCoupons + marketplaceCoupons

        return XtraCoupons(
            coupons = allCoupons,
            disclaimer = response.disclaimer
        )
    }
}

/*
 * Converts the benefits API response into an XtraBenefits domain model. mapToDomain sends each
 * partner and brand coupon item through its own private mapper and passes the same optional
 * userPoints to both. Date parsing, status mapping and the lock, points-needed and lock-reason
 * calculations are delegated to the injected GenericItemMapper. Partner coupons also use it for
 * discount and currency, while brand coupons work these out inline.
 */
package com.zalrelio.xtra.data.mapper

import com.zalrelio.xtra.data.remote.model.BenefitsApiResponse
import com.zalrelio.xtra.data.remote.model.BrandCouponItem
import com.zalrelio.xtra.data.remote.model.PartnerCouponItem
import com.zalrelio.xtra.domain.model.XtraBenefits
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import javax.inject.Inject

/**
 * Mapper for converting API responses to domain models.
 * Handles coupon item mapping and full benefits response mapping.
 */
class BenefitMapper @Inject constructor(
    private val genericMapper: GenericItemMapper
) {

    /**
     * Converts BrandCouponItem from API to XtraBrandCoupon domain model.
     *
     * @param item Brand coupon item from API
     * @param userPoints Optional user points for lock calculations
     * @return XtraBrandCoupon domain model
     */
    private fun mapBrandCouponItemToDomain(item: BrandCouponItem, userPoints: Int? = null): XtraBrandCoupon {
        // validFromTimestamp falls back to the current time when startDate is missing or cannot be
        // parsed, but validUntilTimestamp stays null in those cases. Status is mapped to
        // activation twice: once for isActivated, and once as input to the lock calculation.
        // Percent discounts apply only when facevalueType is "PERCENT". A null or blank currency
        // becomes "EUR". bbyFixedPrice is truncated with toInt before the division, so 1999
        // becomes 19.99. Zero or negative bby counts become null.
        return XtraBrandCoupon(
            id = item.gcn,
            title = item.name,
            description = item.condition,
            disclaimer = item.disclaimer,
            imageUrl = item.productImage,
            brandImageUrl = item.brandImage,
            validFromTimestamp = item.startDate
                ?.let { genericMapper.parseDate(it) ?: System.currentTimeMillis() }
                ?: System.currentTimeMillis(),

            validUntilTimestamp = item.endDate?.let { genericMapper.parseDate(it) },
            requiredPoints = item.loyaltyPoints,
            userPoints = userPoints,
            isActivated = genericMapper.mapStatusToActivation(item.status),
            forwardLink = item.forwardLink,
            isLocked = genericMapper.calculateLockState(
                item.loyaltyPoints,
                userPoints,
                genericMapper.mapStatusToActivation(item.status)
            ),
            pointsNeeded = genericMapper.calculatePointsNeeded(item.loyaltyPoints, userPoints),
            lockReason = genericMapper.calculateLockReason(item.loyaltyPoints, userPoints),
            discountPercentage = if (item.facevalueType == "PERCENT") item.facevalue else null,
            discountAmount = if (item.facevalueType == "CURRENCY" && item.facevalue != null) {
                // The !! relies on the null check in the condition above. A facevalue of 250
                // becomes 2.5.
                item.facevalue!!.toDouble() / 100.0
            } else null,
            currency = item.currency?.takeIf { it.isNotBlank() } ?: "EUR",
            code = item.couponCode,
            state = genericMapper.mapStatusToState(item.status),
            buttonActive = item.buttonActive,
            bbyFixedPrice = item.bbyFixedPrice?.let { it.toInt() / 100.0 },
            facevalueType = item.facevalueType,
            bbyCountToBuy = item.bbyCountToBuy.takeIf { it > 0 },
            bbyCountToPay = item.bbyCountToPay.takeIf { it > 0 },
            bbyCountForFree = item.bbyCountForFree.takeIf { it > 0 },
            exchangeRuleNumber = item.exchangeRuleNumber
        )
    }

    /**
     * Converts PartnerCouponItem from API to XtraPartnerCoupon domain model.
     *
     * @param item Partner coupon item from API
     * @param userPoints Optional user points for lock calculations
     * @return XtraPartnerCoupon domain model
     */
    private fun mapPartnerCouponItemToDomain(item: PartnerCouponItem, userPoints: Int? = null): XtraPartnerCoupon {
        // Lock state is calculated with activation always false, so only the points inputs decide
        // it. Discount percentage, discount amount and currency come from GenericItemMapper rather
        // than the inline rules used for brand coupons. The validity dates use the same
        // current-time fallback for the start and nullable end. bbyFixedPrice is truncated and
        // divided by 100, and non-positive bby counts become null.
        return XtraPartnerCoupon(
            id = item.gcn,
            title = item.name,
            partnerName = item.partnerCouponPartnerName,
            description = item.partnerCouponDescriptionText,
            condition = item.partnerCouponCondition,
            hintTitle = item.partnerCouponHintTitle,
            hintDescription = item.partnerCouponHintDescription,
            contact = item.partnerCouponContact,
            codeDisplayAs = item.partnerCouponCodeDisplayAs,
            code = item.couponCode,
            disclaimer = item.disclaimer,
            imageUrl = item.productImage,
            detailImage = item.partnerCouponImageDetailPage1,
            overviewImage = item.partnerCouponImageOverview,
            validFromTimestamp = item.startDate?.let { genericMapper.parseDate(it) ?: System.currentTimeMillis() }
                ?: System.currentTimeMillis(),
            validUntilTimestamp = item.endDate?.let { genericMapper.parseDate(it) },
            requiredPoints = item.loyaltyPoints,
            userPoints = userPoints,
            partnerLink = item.partnerCouponDescriptionButtonLink,
            isLocked = genericMapper.calculateLockState(
                item.loyaltyPoints,
                userPoints,
                false
            ),
            pointsNeeded = genericMapper.calculatePointsNeeded(item.loyaltyPoints, userPoints),
            lockReason = genericMapper.calculateLockReason(item.loyaltyPoints, userPoints),
            exchangeRuleNumber = item.exchangeRuleNumber,
            forwardLink = item.forwardLink,
            discountPercentage = genericMapper.calculateDiscountPercentage(item.facevalue, item.facevalueType),
            discountAmount = genericMapper.calculateDiscountAmount(item.facevalue, item.facevalueType),
            currency = genericMapper.normalizeCurrency(item.currency),
            facevalueType = item.facevalueType,
            bbyCountToBuy = item.bbyCountToBuy.takeIf { it > 0 },
            bbyCountToPay = item.bbyCountToPay.takeIf { it > 0 },
            bbyCountForFree = item.bbyCountForFree.takeIf { it > 0 },
            bbyFixedPrice = item.bbyFixedPrice?.let { it.toInt() / 100.0 }
        )
    }

    /**
     * Converts full BenefitsApiResponse to XtraBenefits domain model.
     *
     * @param response Full API response containing all benefits
     * @param userPoints Optional user points for lock calculations
     * @return XtraBenefits domain model
     */
    fun mapToDomain(response: BenefitsApiResponse, userPoints: Int? = null): XtraBenefits {
        // A missing partnerCoupons section or a null coupons list both give an empty list. Item
        // order is preserved.
        val partnerCoupons = response.partnerCoupons?.coupons?.map {
            mapPartnerCouponItemToDomain(it, userPoints)
        } ?: emptyList()

        // Brand coupons get the same null handling, and they receive the same userPoints so lock
        // results match across both lists.
        val brandCoupons = response.brandCoupons?.coupons?.map {
            mapBrandCouponItemToDomain(it, userPoints)
        } ?: emptyList()

        // The response disclaimer is passed through unchanged. Only the coupon lists are
        // transformed.
        return XtraBenefits(
            partnerCoupons = partnerCoupons,
            brandCoupons = brandCoupons,
            disclaimer = response.disclaimer
        )
    }
}

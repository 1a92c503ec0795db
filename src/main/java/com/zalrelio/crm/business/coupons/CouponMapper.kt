/*
 * Converts coupon data from local entities and from responses into the shared Coupon model, and
 * partner benefit entities into PartnerCoupon. Both toCoupon overloads copy most fields as they
 * are but derive three values through the helper functions: state from status via getState,
 * targetType from targetType or, when that is null, couponType via getCouponTargetType, and
 * couponTarget via getCouponTarget. These helpers therefore set the numeric-code rules for both
 * sources. The object keeps no state, and each call builds a new model.
 */
package com.zalrelio.crm.business.coupons

import androidx.annotation.VisibleForTesting
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitEntity
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.crm.model.coupon.PartnerCoupon

/**
 * Stateless singleton; the helpers marked VisibleForTesting stay callable from tests so the code
 * tables can be checked directly.
 */
internal object CouponMapper {
    /**
     * Entity path: bbyItemsForFree becomes Coupon.Item entries built from each item's name,
     * dropping any item whose name is null, while a null list stays null rather than becoming
     * empty. Example: targetType null with couponType 4 gives STATIONARY, while targetType 6 with
     * couponType 1 gives MARKETPLACE, because a non-null targetType always wins.
     */
    fun toCoupon(couponEntity: CouponEntity): Coupon =
        Coupon(
            id = couponEntity.id,
            gcn = couponEntity.gcn,
            name = couponEntity.name,
            condition = couponEntity.condition,
            disclaimer = couponEntity.disclaimer,
            brand = couponEntity.brand,
            category = couponEntity.category,
            facevalue = couponEntity.facevalue,
            facevalue2 = couponEntity.facevalue2,
            facevalueType = couponEntity.facevalueType,
            bbyCountToBuy = couponEntity.bbyCountToBuy,
            bbyCountToPay = couponEntity.bbyCountToPay,
            bbyCountForFree = couponEntity.bbyCountForFree,
            bbyItemsForFree = couponEntity.bbyItemsForFree?.mapNotNull { item -> item.getName()?.let { Coupon.Item(name = it) } },
            currency = couponEntity.currency,
            currency2 = couponEntity.currency2,
            bbyFixedPrice = couponEntity.bbyFixedPrice,
            bbyFixedPrice2 = couponEntity.bbyFixedPrice2,
            startDate = couponEntity.startDate,
            endDate = couponEntity.endDate,
            brandImage = couponEntity.brandImage,
            productImage = couponEntity.productImage,
            counter = couponEntity.counter,
            status = couponEntity.status,
            state = getState(couponEntity.status),
            exchangeRuleNumber = couponEntity.exchangeRuleNumber,
            loyaltyPoints = couponEntity.loyaltyPoints,
            conditionBreakInfo = couponEntity.conditionBreakInfo,
            conditionMinimumRevenue = couponEntity.conditionMinimumRevenue,
            conditionOpenRevenue = couponEntity.conditionOpenRevenue,
            conditionStartDate = couponEntity.conditionStartDate,
            conditionEndDate = couponEntity.conditionEndDate,
            conditionMinimumVisits = couponEntity.conditionMinimumVisits,
            conditionOpenVisits = couponEntity.conditionOpenVisits,
            isPrioritized = couponEntity.isPrioritized,
            isPreview = couponEntity.isPreview,
            targetType = getCouponTargetType(couponEntity.targetType ?: couponEntity.couponType),
            type = couponEntity.type,
            forwardLink = couponEntity.forwardLink,
            couponTarget = getCouponTarget(couponEntity.couponTarget)
        )

    /**
     * Response path: there is no local id or type, so both are null, and bbyItemsForFree is always
     * an empty list, never null, unlike the entity path. Status is still copied raw next to the
     * derived state, so callers can read either.
     */
    fun toCoupon(couponResponse: CouponResponse): Coupon =
        Coupon(
            id = null,
            gcn = couponResponse.getGcn(),
            name = couponResponse.getName(),
            condition = couponResponse.getCondition(),
            disclaimer = couponResponse.getDisclaimer(),
            brand = couponResponse.getBrand(),
            category = couponResponse.getCategory(),
            facevalue = couponResponse.getFaceValue(),
            facevalue2 = couponResponse.getFaceValue2(),
            facevalueType = couponResponse.getFaceValueType(),
            bbyCountToBuy = couponResponse.getBbyCountToBuy(),
            bbyCountToPay = couponResponse.getBbyCountToPay(),
            bbyCountForFree = couponResponse.getBbyCountForFree(),
            bbyItemsForFree = listOf(),
            currency = couponResponse.getCurrency(),
            currency2 = couponResponse.getCurrency2(),
            bbyFixedPrice = couponResponse.getBbyFixedPrice(),
            bbyFixedPrice2 = couponResponse.getBbyFixedPrice2(),
            startDate = couponResponse.getStartDate(),
            endDate = couponResponse.getEndDate(),
            brandImage = couponResponse.getBrandImage(),
            productImage = couponResponse.getProductImage(),
            counter = couponResponse.getCounter(),
            status = couponResponse.getStatus(),
            state = getState(couponResponse.getStatus()),
            exchangeRuleNumber = couponResponse.getExchangeRuleNumber(),
            loyaltyPoints = couponResponse.getLoyaltyPoints(),
            conditionBreakInfo = couponResponse.getConditionBreakInfo(),
            conditionMinimumRevenue = couponResponse.getConditionMinimumRevenue(),
            conditionOpenRevenue = couponResponse.getConditionOpenRevenue(),
            conditionStartDate = couponResponse.getConditionStartDate(),
            conditionEndDate = couponResponse.getConditionEndDate(),
            conditionMinimumVisits = couponResponse.getConditionMinimumVisits(),
            conditionOpenVisits = couponResponse.getConditionOpenVisits(),
            isPrioritized = couponResponse.getPrioritized(),
            isPreview = couponResponse.isPreview(),
            targetType = getCouponTargetType(couponResponse.targetType ?: couponResponse.couponType),
            type = null,
            forwardLink = couponResponse.getForwardLink(),
            couponTarget = getCouponTarget(couponResponse.couponTarget)
        )

    /**
     * Checks the code against each enum entry's type in the order written and returns the first
     * match; a null code, or one that matches none of the listed entries, falls through to COUPON.
     */
    @VisibleForTesting
    fun getCouponTarget(couponTarget: Int?): Coupon.CouponTargetType = when {
        // Each branch compares against the type code held by the enum entry itself, so the mapping
        // follows whatever codes Coupon.CouponTargetType declares rather than literals written
        // here.
        couponTarget != null && couponTarget == Coupon.CouponTargetType.DS_COUPON.type -> Coupon.CouponTargetType.DS_COUPON
        couponTarget != null && couponTarget == Coupon.CouponTargetType.WOF_COUPON.type -> Coupon.CouponTargetType.WOF_COUPON
        couponTarget != null && couponTarget == Coupon.CouponTargetType.UNLOCK_COUPON.type -> Coupon.CouponTargetType.UNLOCK_COUPON
        couponTarget != null && couponTarget == Coupon.CouponTargetType.CHECKOUT_COUPON.type -> Coupon.CouponTargetType.CHECKOUT_COUPON
        couponTarget != null && couponTarget == Coupon.CouponTargetType.CONVERTIBLE_COUPON.type -> Coupon.CouponTargetType.CONVERTIBLE_COUPON
        else -> Coupon.CouponTargetType.COUPON
    }

    // Coupon type codes 1 and 4 are stationary, 6 and 10 marketplace
    @VisibleForTesting
    fun getCouponTargetType(couponType: Int?): Coupon.TargetType = when {
        // Branches are tried top to bottom; null, and codes such as 2 or 5 that are outside the
        // four listed, fall through to OTHER.
        couponType != null && couponType == 1 -> Coupon.TargetType.STATIONARY
        couponType != null && couponType == 4 -> Coupon.TargetType.STATIONARY
        couponType != null && couponType == 6 -> Coupon.TargetType.MARKETPLACE
        couponType != null && couponType == 10 -> Coupon.TargetType.MARKETPLACE
        else -> Coupon.TargetType.OTHER
    }

    /**
     * Maps a status code to a Coupon.State: 1 is activated, 2 fix-activated and 3 fix-deactivated.
     * Null and any other code, such as 0 or 7, read as DEACTIVATED, so an unknown status never
     * yields an activated state.
     */
    @VisibleForTesting
    fun getState(status: Int?): Coupon.State = when {
        // Null yields the same state as the else branch below.
        status == null -> Coupon.State.DEACTIVATED
        status == 1 -> Coupon.State.ACTIVATED
        // The fix states are separate values, so a check against ACTIVATED alone does not match
        // FIX_ACTIVATED.
        status == 2 -> Coupon.State.FIX_ACTIVATED
        status == 3 -> Coupon.State.FIX_DEACTIVATED
        else -> Coupon.State.DEACTIVATED
    }
    /**
     * Plain field-by-field copy: unlike toCoupon, status is passed on raw with no getState
     * conversion, and no target type or coupon target is derived.
     */
    fun toPartnerCoupon(partnerBenefitEntity: PartnerBenefitEntity): PartnerCoupon =
            PartnerCoupon(
                    gcn = partnerBenefitEntity.gcn,
                    name = partnerBenefitEntity.name,
                    partnerCouponRedemptionStartDate = partnerBenefitEntity.partnerCouponRedemptionStartDate,
                    partnerCouponRedemptionEndDate = partnerBenefitEntity.partnerCouponRedemptionEndDate,
                    exchangeRuleNumber = partnerBenefitEntity.exchangeRuleNumber,
                    status = partnerBenefitEntity.status,
                    partnerName = partnerBenefitEntity.partnerName,
                    detailImage = partnerBenefitEntity.detailImage,
                    description = partnerBenefitEntity.description,
                    facevalueText = partnerBenefitEntity.facevalueText,
                    facevalue = partnerBenefitEntity.facevalue,
                    facevalueType = partnerBenefitEntity.facevalueType,
                    partnerCouponImageOverview = partnerBenefitEntity.partnerCouponImageOverview,
                    couponCode = partnerBenefitEntity.couponCode,
                    hintTitle = partnerBenefitEntity.hintTitle,
                    hintDescription = partnerBenefitEntity.hintDescription,
                    couponAdvantage = partnerBenefitEntity.couponAdvantage,
                    couponCondition = partnerBenefitEntity.couponCondition,
                    couponContact = partnerBenefitEntity.couponContact,
                    benefitType =  partnerBenefitEntity.benefitType,
                    partnerLink = partnerBenefitEntity.partnerLink,
                    bbyCountToPay = partnerBenefitEntity.bbyCountToPay,
                    bbyCountToBuy = partnerBenefitEntity.bbyCountToBuy,
                    bbyCountForFree = partnerBenefitEntity.bbyCountForFree,
                    bbyFixedPrice = partnerBenefitEntity.bbyFixedPrice,
                    loyaltyPoints = partnerBenefitEntity.loyaltyPoints,
                    isPrioritized = partnerBenefitEntity.isPrioritized)
}

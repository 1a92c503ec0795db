/*
 * Converts between the persisted PartnerBenefitEntity and the PartnerCoupon model by copying each
 * of the twenty-seven properties by name in both directions. toDto builds a PartnerCoupon from an
 * entity's values, and toEntity fills a fresh entity from a coupon. Neither function converts,
 * validates or defaults anything, so nulls and odd numbers pass through as they are. The read-only
 * type property is handled in neither direction.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

import com.zalrelio.crm.model.coupon.PartnerCoupon

/**
 * Named arguments keep the mapping correct whatever the order of PartnerCoupon's constructor
 * parameters. No type value is passed, so the entity's type is not carried over.
 */
fun PartnerBenefitEntity.toDto(): PartnerCoupon {
    return PartnerCoupon(
        gcn = gcn,
        name = name,
        partnerCouponRedemptionStartDate = partnerCouponRedemptionStartDate,
        partnerCouponRedemptionEndDate = partnerCouponRedemptionEndDate,
        exchangeRuleNumber = exchangeRuleNumber,
        status = status,
        partnerName = partnerName,
        detailImage = detailImage,
        description = description,
        facevalueText = facevalueText,
        facevalue = facevalue,
        facevalueType = facevalueType,
        partnerCouponImageOverview = partnerCouponImageOverview,
        couponCode = couponCode,
        hintTitle = hintTitle,
        hintDescription = hintDescription,
        couponAdvantage = couponAdvantage,
        couponCondition = couponCondition,
        couponContact = couponContact,
        benefitType = benefitType,
        partnerLink = partnerLink,
        bbyCountToPay = bbyCountToPay,
        bbyCountToBuy = bbyCountToBuy,
        bbyCountForFree = bbyCountForFree,
        bbyFixedPrice = bbyFixedPrice,
        loyaltyPoints = loyaltyPoints,
        isPrioritized = isPrioritized
    )
}


fun PartnerCoupon.toEntity(): PartnerBenefitEntity {
    // Each call starts from a new entity from create(), so the result holds only the values
    // assigned below plus whatever create() supplies. Type is never set here because its Field is
    // read-only with a default.
    val entity = PartnerBenefitEntity.create()
    entity.gcn = gcn
    entity.name = name
    entity.partnerCouponRedemptionStartDate = partnerCouponRedemptionStartDate
    entity.partnerCouponRedemptionEndDate = partnerCouponRedemptionEndDate
    entity.exchangeRuleNumber = exchangeRuleNumber
    entity.status = status
    entity.partnerName = partnerName
    entity.detailImage = detailImage
    entity.description = description
    entity.facevalueText = facevalueText
    entity.facevalue = facevalue
    entity.facevalueType = facevalueType
    entity.partnerCouponImageOverview = partnerCouponImageOverview
    entity.couponCode = couponCode
    entity.hintTitle = hintTitle
    entity.hintDescription = hintDescription
    entity.couponAdvantage = couponAdvantage
    entity.couponCondition = couponCondition
    entity.couponContact = couponContact
    entity.benefitType = benefitType
    entity.partnerLink = partnerLink
    // The bby fields are assigned in a different order from toDto; each line sets a separate
    // property.
    entity.bbyCountForFree = bbyCountForFree
    entity.bbyFixedPrice = bbyFixedPrice
    entity.bbyCountToBuy = bbyCountToBuy
    entity.bbyCountToPay = bbyCountToPay
    entity.loyaltyPoints = loyaltyPoints
    entity.isPrioritized = isPrioritized
    return entity
}

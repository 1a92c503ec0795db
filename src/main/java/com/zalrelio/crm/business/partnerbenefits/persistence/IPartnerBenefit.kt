/*
 * Declares the contract for a stored partner benefit record: twenty-seven nullable, mutable
 * properties and a read-only type on top of MapSupport, plus one key constant for each of them.
 * PartnerBenefit's @Fields annotation declares every stored field through these constants, and the
 * mapper reads and writes the same-named properties. A property, its constant and its Field entry
 * therefore have to be added, renamed or retyped together.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

import com.schwarz.crystalapi.MapSupport

interface IPartnerBenefit : MapSupport {
    var gcn: String?
    var name: String?
    var partnerCouponRedemptionStartDate: String?
    var partnerCouponRedemptionEndDate: String?
    var exchangeRuleNumber: String?
    var status: Int?
    var partnerName: String?
    var detailImage: String?
    var description: String?
    var facevalueText: String?
    var facevalue: Int?
    var facevalueType: String?
    var partnerCouponImageOverview: String?
    var couponCode: String?
    var hintTitle: String?
    var hintDescription: String?
    var couponAdvantage: String?
    var couponCondition: String?
    var couponContact: String?
    var benefitType: String?
    var partnerLink: String?
    var bbyCountToPay: Int?
    var bbyCountToBuy: Int?
    var bbyCountForFree: Int?
    var bbyFixedPrice: Int?
    var loyaltyPoints: Int?
    var isPrioritized: Boolean?
    val type: String

    /**
     * Each key string equals its property name; for example, BBY_COUNT_TO_PAY holds
     * "bbyCountToPay". The Field list on PartnerBenefit refers to these constants rather than to
     * literals.
     */
    companion object {
        const val GCN = "gcn"
        const val NAME = "name"
        const val PARTNER_COUPON_REDEMPTION_START_DATE = "partnerCouponRedemptionStartDate"
        const val PARTNER_COUPON_REDEMPTION_END_DATE = "partnerCouponRedemptionEndDate"
        const val EXCHANGE_RULE_NUMBER = "exchangeRuleNumber"
        /**
         * STATUS, FACEVALUE, the four BBY_ keys and LOYALTY_POINTS are Int in both this interface
         * and the Field list, IS_PRIORITIZED is Boolean, and every other key is String.
         */
        const val STATUS = "status"
        const val PARTNER_NAME = "partnerName"
        const val DETAIL_IMAGE = "detailImage"
        const val DESCRIPTION = "description"
        const val FACEVALUE_TEXT = "facevalueText"
        const val FACEVALUE = "facevalue"
        const val FACEVALUE_TYPE = "facevalueType"
        const val PARTNER_COUPON_IMAGE_OVERVIEW = "partnerCouponImageOverview"
        const val COUPON_CODE = "couponCode"
        const val HINT_TITLE = "hintTitle"
        const val HINT_DESCRIPTION = "hintDescription"
        const val COUPON_ADVANTAGE = "couponAdvantage"
        const val COUPON_CONDITION = "couponCondition"
        const val COUPON_CONTACT = "couponContact"
        const val BENEFIT_TYPE = "benefitType"
        const val PARTNER_LINK = "partnerLink"
        const val BBY_COUNT_TO_PAY = "bbyCountToPay"
        const val BBY_COUNT_TO_BUY = "bbyCountToBuy"
        const val BBY_COUNT_FOR_FREE = "bbyCountForFree"
        const val BBY_FIXED_PRICE = "bbyFixedPrice"
        const val LOYALTY_POINTS = "loyaltyPoints"
        const val IS_PRIORITIZED = "isPrioritized"
        const val TYPE = "type"

        /**
         * DOC_TYPE re-exports PartnerBenefit's constant, which is also the Field default for type,
         * so code that knows only the interface can compare a record's type against it.
         */
        const val DOC_TYPE = PartnerBenefit.PARTNER_BENEFIT_DOC_TYPE
    }
}

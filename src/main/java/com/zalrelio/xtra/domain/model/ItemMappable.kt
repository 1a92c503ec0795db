/*
 * Item fields as plain values: start and end dates are Strings, the bby counts and condition
 * figures are non-null Ints, while facevalue, loyaltyPoints and bbyFixedPrice may be null.
 */
package com.zalrelio.xtra.domain.model

interface ItemMappable {
    val name: String
    val facevalue: Int?
    val facevalueType: String?
    val disclaimer: String?
    val gcn: String
    val currency: String?
    val bbyCountToBuy: Int
    val bbyCountForFree: Int
    val loyaltyPoints: Int?
    val buttonActive: Boolean
    val isPrioritized: Boolean
    val startDate: String?
    val endDate: String?
    val forwardLink: String?
    val productImage: String?
    val status: Int
    val exchangeRuleNumber: String?
    val bbyCountToPay: Int
    /**
     * Int here, while CouponPricing declares bbyFixedPrice as Double?.
     */
    val bbyFixedPrice: Int?
    val condition: String?
    val conditionBreakInfo: String?
    val conditionMinimumRevenue: Int
    val conditionMinimumVisits: Int
    val conditionOpenRevenue: Int
    val conditionOpenVisits: Int
}

/*
 * Declares the coupon document's fields as properties that implementations read and write, on top
 * of MapSupport.
 */
package com.zalrelio.crm.model

import com.schwarz.crystalapi.MapSupport

/**
 * Contract of the coupon document (klapp_coupon_db) that CouponEntity implements: one property per
 * field of Coupon's @Fields; type is the read-only document type.
 */
interface ICoupon : MapSupport {
    /**
     * Every property except type is a nullable var, so an implementation must accept a field being
     * absent or cleared. type is read-only and non-null, so it must always be supplied. Dates are
     * plain strings, and nothing here fixes their format.
     */
    var gcn: String?
    var name: String?
    var condition: String?
    var disclaimer: String?
    var brand: String?
    var category: String?
    var facevalue: Int?
    var facevalue2: Int?
    var facevalueType: String?
    var bbyCountToBuy: Int?
    var bbyCountToPay: Int?
    var bbyCountForFree: Int?
    var bbyItemsForFree: List<Coupon.Item>?
    var currency: String?
    var currency2: String?
    var bbyFixedPrice: Int?
    var bbyFixedPrice2: Int?
    var startDate: String?
    var endDate: String?
    var brandImage: String?
    var productImage: String?
    var counter: Int?
    var status: Int?
    var exchangeRuleNumber: String?
    var loyaltyPoints: Int?
    var conditionBreakInfo: String?
    var conditionMinimumRevenue: Int?
    var conditionOpenRevenue: Int?
    var conditionStartDate: String?
    var conditionEndDate: String?
    var forwardLink: String?
    var conditionMinimumVisits: Int?
    var conditionOpenVisits: Int?
    var isPrioritized: Boolean?
    var isPreview: Boolean?
    var targetType: Int?
    val type: String
    var couponType: Int?
    var couponTarget: Int?
}

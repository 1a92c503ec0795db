/*
 * Lists the mutable fields of a coupon and the string key for each one, and requires a toMap
 * conversion through MapSupport. Each companion constant has the same text as its property's name,
 * for example FACEVALUE_TYPE is "facevalueType" for facevalueType. Every property except type is
 * nullable and writable, and type is read-only and non-null.
 */
package zalrelio.com.business.data.dto.coupon

import zalrelio.com.coachbasebinderapi.MapSupport


import zalrelio.com.business.data.dto.CouponRebatableItemWrapper

interface ICoupon : MapSupport {

    /**
     * Because the keys match the property names, a map built from them lines up one-to-one with
     * the properties. DOC_TYPE holds the same value as Coupon.DOC_TYPE.
     */
    companion object {
        const val GCN = "gcn"
        const val NAME = "name"
        const val CONDITION = "condition"
        const val DISCLAIMER = "disclaimer"
        const val BRAND = "brand"
        const val CATEGORY = "category"
        const val FACEVALUE = "facevalue"
        const val FACEVALUE_TYPE = "facevalueType"
        const val BBY_COUNT_TO_BUY = "bbyCountToBuy"
        const val BBY_COUNT_TO_PAY = "bbyCountToPay"
        const val BBY_COUNT_FOR_FREE = "bbyCountForFree"
        /**
         * bbyItemsForFree holds Coupon.Item entries, each with a name and a gtin, while
         * rebatableItems uses CouponRebatableItemWrapper instead.
         */
        const val BBY_ITEMS_FOR_FREE = "bbyItemsForFree"
        const val BBY_FIXED_PRICE = "bbyFixedPrice"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val BRAND_IMAGE = "brandImage"
        const val PRODUCT_IMAGE = "productImage"
        const val COUNTER = "counter"
        const val STATUS = "status"
        const val REBATABLE_ITEMS = "rebatableItems"
        const val EXCHANGE_RULE_NUMBER = "exchangeRuleNumber"
        const val LOYALTY_POINTS = "loyaltyPoints"
        /**
         * The condition fields keep revenue and visit counts as Int, and they keep
         * conditionStartDate and conditionEndDate as plain strings.
         */
        const val CONDITION_BREAK_INFO = "conditionBreakInfo"
        const val CONDITION_MINIMUM_REVENUE = "conditionMinimumRevenue"
        const val CONDITION_OPEN_REVENUE = "conditionOpenRevenue"
        const val CONDITION_START_DATE = "conditionStartDate"
        const val CONDITION_END_DATE = "conditionEndDate"
        const val CONDITION_MINIMUM_VISITS = "conditionMinimumVisits"
        const val CONDITION_OPEN_VISITS = "conditionOpenVisits"
        const val IS_PRIORITIZED = "isPrioritized"
        const val TYPE = "type"
        const val DOC_TYPE = "coupon"
    }

    /**
     * Dates here are plain strings, while Coupon's isExpired parses its own endDate as ISO 8601
     * text.
     */
    var gcn: String?
    var name: String?
    var condition: String?
    var disclaimer: String?
    var brand: String?
    var category: String?
    var facevalue: Int?
    var facevalueType: String?
    var bbyCountToBuy: Int?
    var bbyCountToPay: Int?
    var bbyCountForFree: Int?
    var bbyItemsForFree: List<Coupon.Item>?
    var bbyFixedPrice: Int?
    var startDate: String?
    var endDate: String?
    var brandImage: String?
    var productImage: String?
    var counter: Int?
    var status: Int?
    var rebatableItems: List<CouponRebatableItemWrapper>?
    var exchangeRuleNumber: String?
    var loyaltyPoints: Int?
    var conditionBreakInfo: String?
    var conditionMinimumRevenue: Int?
    var conditionOpenRevenue: Int?
    var conditionStartDate: String?
    var conditionEndDate: String?
    var conditionMinimumVisits: Int?
    var conditionOpenVisits: Int?
    var isPrioritized: Boolean?
    val type: String

    /**
     * The return type is a MutableMap, so callers can add, remove or replace entries in the map
     * they receive.
     */
    override fun toMap(): MutableMap<String, Any?>
}

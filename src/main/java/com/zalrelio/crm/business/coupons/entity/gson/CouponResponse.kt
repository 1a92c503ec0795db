/*
 * Carries one coupon as Gson deserializes it and turns it into a CouponEntity through toEntity.
 * Gson sets fields by reflection, so the private setters and fully private fields are still filled
 * from JSON, while other code can only read some of them, and the rest only through the entity.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.CouponEntity

class CouponResponse {

    /**
     * Private setters keep these values read-only outside the class once Gson has filled them.
     */
    var brand: String? = null
        private set
    var brandImage: String? = null
        private set
    var category: String? = null
        private set
    var condition: String? = null
        private set
    var counter: Int? = null
        private set
    var disclaimer: String? = null
        private set
    /**
     * No outside accessor; toEntity is its only reader, as for every other fully private field
     * here.
     */
    private var startDate: String? = null
    var endDate: String? = null
        private set
    /**
     * Maps the lowercase JSON key facevalue onto this camel-case property; facevalue2 and
     * facevalueType below do the same.
     */
    @SerializedName("facevalue")
    var faceValue: Int? = null
        private set
    @SerializedName("facevalue2")
    var faceValue2: Int? = null
        private set
    /**
     * Unlike its neighbours, status has a public setter, so a holder of this object can change it
     * before toEntity copies it.
     */
    var status: Int? = null
    var gcn: String? = null
        private set
    var name: String? = null
        private set
    private var bbyCountToBuy: Int? = null
    private var bbyCountToPay: Int? = null
    var bbyFixedPrice: Int? = null
        private set
    var bbyFixedPrice2: Int? = null
        private set
    private var bbyCountForFree: Int? = null
    @SerializedName("facevalueType")
    var faceValueType: String? = null
        private set
    var currency: String? = null
        private set
    var currency2: String? = null
        private set
    var productImage: String? = null
        private set
    @SerializedName("isPreview")
    var isPreview: Boolean? = null
        private set

    private var exchangeRuleNumber: String? = null
    var loyaltyPoints: Int? = null
        private set
    private var conditionBreakInfo: String? = null
    private var conditionMinimumRevenue: Int? = null
    var conditionOpenRevenue: Int? = null
        private set
    private var conditionStartDate: String? = null
    var conditionEndDate: String? = null
        private set
    private var conditionMinimumVisits: Int? = null
    private var conditionOpenVisits: Int? = null

    @Expose
    @SerializedName("isPrioritized")
    var prioritized: Boolean? = null
        private set

    /**
     * Creates a fresh entity and copies each property one to one, so a key missing from the JSON
     * stays null in the entity.
     */
    fun toEntity(): CouponEntity {
        // Inside apply bare names mean the entity, so this@CouponResponse is needed to read this
        // object; without it each line would assign an entity property to itself.
        return CouponEntity.create().apply {
            brand = this@CouponResponse.brand
            brandImage = this@CouponResponse.brandImage
            category = this@CouponResponse.category
            condition = this@CouponResponse.condition
            counter = this@CouponResponse.counter
            disclaimer = this@CouponResponse.disclaimer
            startDate = this@CouponResponse.startDate
            endDate = this@CouponResponse.endDate
            facevalue = this@CouponResponse.faceValue
            facevalue2 = this@CouponResponse.faceValue2
            status = this@CouponResponse.status
            facevalueType = this@CouponResponse.faceValueType
            bbyCountToBuy = this@CouponResponse.bbyCountToBuy
            bbyCountToPay = this@CouponResponse.bbyCountToPay
            bbyFixedPrice = this@CouponResponse.bbyFixedPrice
            bbyFixedPrice2 = this@CouponResponse.bbyFixedPrice2
            currency = this@CouponResponse.currency
            currency2 = this@CouponResponse.currency2
            gcn = this@CouponResponse.gcn
            name = this@CouponResponse.name
            bbyCountForFree = this@CouponResponse.bbyCountForFree
            productImage = this@CouponResponse.productImage
            exchangeRuleNumber = this@CouponResponse.exchangeRuleNumber
            loyaltyPoints = this@CouponResponse.loyaltyPoints
            conditionBreakInfo = this@CouponResponse.conditionBreakInfo
            conditionMinimumRevenue = this@CouponResponse.conditionMinimumRevenue
            conditionOpenRevenue = this@CouponResponse.conditionOpenRevenue
            conditionStartDate = this@CouponResponse.conditionStartDate
            conditionEndDate = this@CouponResponse.conditionEndDate
            conditionOpenVisits = this@CouponResponse.conditionOpenVisits
            conditionMinimumVisits = this@CouponResponse.conditionMinimumVisits
            prioritized = this@CouponResponse.prioritized
            isPreview = this@CouponResponse.isPreview
        }
    }
}

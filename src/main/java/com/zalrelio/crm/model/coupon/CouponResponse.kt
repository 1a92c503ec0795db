/*
 * Holds a coupon as read from JSON by Gson and converts it into a CouponEntity. Gson fills the
 * private fields by reflection, using the @SerializedName key where one is given and the field
 * name otherwise. Getters expose the fields read-only, and status is the only field that also has
 * a setter. toEntity is the way out: it creates a fresh entity, copies the fields across and
 * derives the entity's targetType from targetType or couponType.
 */
package com.zalrelio.crm.model.coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.CouponEntity

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * an instance built without arguments starts with all three values null.
 */
class CouponResponse(
        @SerializedName("targetType")
        var targetType: Int? = null,
        @SerializedName("couponType")
        var couponType: Int? = null,
        @SerializedName("couponTarget")
        var couponTarget: Int? = null
) {

    /**
     * These fields have no setter except status, so their values come only from deserialization
     * and stay null when the JSON lacks the key.
     */
    private var bbyCountForFree: Int? = null
    private var bbyCountToBuy: Int? = null
    private var bbyCountToPay: Int? = null
    private var bbyFixedPrice: Int? = null
    private var bbyFixedPrice2: Int? = null
    private var brand: String? = null
    private var brandImage: String? = null
    private var category: String? = null
    private var condition: String? = null
    private var conditionBreakInfo: String? = null
    private var conditionEndDate: String? = null
    private var conditionMinimumRevenue: Int? = null
    private var conditionMinimumVisits: Int? = null
    private var conditionOpenRevenue: Int? = null
    private var conditionOpenVisits: Int? = null
    private var conditionStartDate: String? = null
    private var counter: Int? = null
    private var currency: String? = null
    private var currency2: String? = null
    private var disclaimer: String? = null
    private var endDate: String? = null
    private var exchangeRuleNumber: String? = null
    /**
     * The JSON key is the lower-case facevalue. Without this annotation Gson would look for
     * faceValue and leave the field null.
     */
    @SerializedName("facevalue")
    private var faceValue: Int? = null
    @SerializedName("facevalue2")
    private var faceValue2: Int? = null
    @SerializedName("facevalueType")
    private var faceValueType: String? = null
    private var gcn: String? = null
    /**
     * Kept as a nullable Boolean, so an absent key (null) stays distinct from an explicit false
     * through isPreview() and toEntity.
     */
    @SerializedName("isPreview")
    private var isPreview: Boolean? = null
    private var loyaltyPoints: Int? = null
    private var name: String? = null
    private var productImage: String? = null
    private var startDate: String? = null
    private var status: Int? = null
    @Expose
    @SerializedName("isPrioritized")
    private var prioritized: Boolean? = null
    private var forwardLink: String? = null

    companion object {

        /**
         * Named codes for the integer targetType and couponType values.
         */
        const val TARGET_TYPE_STATIONARY = 4
        const val TARGET_TYPE_MARKETPLACE = 10

        const val COUPON_TYPE_MARKETPLACE = 6
        const val COUPON_TYPE_PARTNER = 5
        const val COUPON_TYPE_STATIONARY = 1

    }

    fun getBbyCountForFree(): Int? {
        return bbyCountForFree
    }

    fun getBbyCountToBuy(): Int? {
        return bbyCountToBuy
    }

    fun getBbyCountToPay(): Int? {
        return bbyCountToPay
    }

    fun getBbyFixedPrice(): Int? {
        return bbyFixedPrice
    }

    fun getBbyFixedPrice2(): Int? {
        return bbyFixedPrice2
    }

    fun getBrand(): String? {
        return brand
    }

    fun getBrandImage(): String? {
        return brandImage
    }

    fun getCategory(): String? {
        return category
    }

    fun getCondition(): String? {
        return condition
    }

    fun getConditionBreakInfo(): String? {
        return conditionBreakInfo
    }

    fun getConditionEndDate(): String? {
        return conditionEndDate
    }

    fun getConditionMinimumRevenue(): Int? {
        return conditionMinimumRevenue
    }

    fun getConditionMinimumVisits(): Int? {
        return conditionMinimumVisits
    }

    fun getConditionOpenRevenue(): Int? {
        return conditionOpenRevenue
    }

    fun getConditionOpenVisits(): Int? {
        return conditionOpenVisits
    }

    fun getConditionStartDate(): String? {
        return conditionStartDate
    }

    fun getCounter(): Int? {
        return counter
    }

    fun getCurrency(): String? {
        return currency
    }

    fun getCurrency2(): String? {
        return currency2
    }

    fun getDisclaimer(): String? {
        return disclaimer
    }

    fun getEndDate(): String? {
        return endDate
    }

    fun getExchangeRuleNumber(): String? {
        return exchangeRuleNumber
    }

    fun getFaceValue(): Int? {
        return faceValue
    }

    fun getFaceValue2(): Int? {
        return faceValue2
    }

    fun getFaceValueType(): String? {
        return faceValueType
    }

    fun getForwardLink(): String? {
        return forwardLink
    }

    fun getGcn(): String? {
        return gcn
    }

    fun isPreview(): Boolean? {
        return isPreview
    }

    fun getLoyaltyPoints(): Int? {
        return loyaltyPoints
    }

    fun getName(): String? {
        return name
    }

    fun getPrioritized(): Boolean? {
        return prioritized
    }

    fun getProductImage(): String? {
        return productImage
    }

    fun getStartDate(): String? {
        return startDate
    }

    fun getStatus(): Int? {
        return status
    }

    /**
     * Lets a caller change status after parsing. The value set here is the one toEntity copies.
     */
    fun setStatus(status: Int?) {
        this.status = status
    }

    /**
     * Every assignment below runs even when the source value is null, so a null replaces whatever
     * CouponEntity.create() put into that entity property.
     */
    fun toEntity(): CouponEntity {
        val entity = CouponEntity.create()

        with(entity) {

            // Inside with(entity) an unqualified name resolves to the entity first, which is why
            // source values are read through this@CouponResponse.
            brand = this@CouponResponse.brand
            brandImage = this@CouponResponse.brandImage
            category = this@CouponResponse.category
            condition = this@CouponResponse.condition
            counter = this@CouponResponse.counter
            disclaimer = this@CouponResponse.disclaimer
            startDate = this@CouponResponse.startDate
            endDate = this@CouponResponse.endDate
            facevalue = faceValue
            facevalue2 = faceValue2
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


            this.conditionBreakInfo = this@CouponResponse.conditionBreakInfo
            this.conditionMinimumRevenue = this@CouponResponse.conditionMinimumRevenue
            this.conditionOpenRevenue = this@CouponResponse.conditionOpenRevenue
            this.conditionStartDate = this@CouponResponse.conditionStartDate
            this.conditionEndDate = this@CouponResponse.conditionEndDate
            this.conditionOpenVisits = this@CouponResponse.conditionOpenVisits
            this.conditionMinimumVisits = this@CouponResponse.conditionMinimumVisits

            // The JSON key isPrioritized arrives in prioritized and is written to the entity's
            // isPrioritized.
            this.isPrioritized = this@CouponResponse.prioritized
            this.isPreview = this@CouponResponse.isPreview

            // Falls back to couponType when targetType is missing. For example, targetType=null
            // with couponType=6 gives 6, while targetType=4 keeps 4 whatever couponType is. If
            // both are null the entity gets null.
            this.targetType = this@CouponResponse.targetType ?: this@CouponResponse.couponType

            forwardLink = this@CouponResponse.forwardLink
            couponTarget = this@CouponResponse.couponTarget
            // couponType is still copied on its own, so the entity holds it even when targetType
            // was taken from it.
            this.couponType = this@CouponResponse.couponType

        }

        return entity
    }

}

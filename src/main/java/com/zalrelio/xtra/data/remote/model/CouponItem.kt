/*
 * Holds one coupon record read from JSON with Gson. Each property is bound to the JSON key in its
 * @SerializedName, and that key always matches the property name. Renaming a property therefore
 * keeps the mapping, but editing an annotation string changes which key is read. Only gcn and name
 * have no default. Every other property has one: nullable values default to null, and numbers and
 * flags default to zero or false.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Because gcn and name lack defaults, Kotlin generates no no-arg constructor. Gson then builds
 * instances without calling this constructor, so the Kotlin defaults never run. A key missing from
 * the JSON leaves the JVM default instead, and every declared default here (null, 0, 0L, false) is
 * equal to it. As a data class, its equals, hashCode and copy cover all of these properties, so
 * two coupons that differ only in a single field such as counter are not equal.
 */
data class CouponItem(
    @SerializedName("gcn")
    val gcn: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("condition")
    val condition: String? = null,

    @SerializedName("disclaimer")
    val disclaimer: String? = null,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("facevalue")
    val facevalue: Int? = null,

    @SerializedName("facevalue2")
    val facevalue2: Int? = null,

    @SerializedName("facevalueType")
    val facevalueType: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("currency2")
    val currency2: String? = null,

    @SerializedName("bbyFixedPrice")
    val bbyFixedPrice: Int? = null,

    @SerializedName("bbyFixedPrice2")
    val bbyFixedPrice2: Int? = null,

    @SerializedName("bbyCountToBuy")
    val bbyCountToBuy: Int = 0,

    @SerializedName("bbyCountToPay")
    val bbyCountToPay: Int = 0,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,

    @SerializedName("brandImage")
    val brandImage: String? = null,

    @SerializedName("productImage")
    val productImage: String? = null,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("counter")
    val counter: Int = 0,

    @SerializedName("exchangeRuleNumber")
    val exchangeRuleNumber: String? = null,

    @SerializedName("loyaltyPoints")
    val loyaltyPoints: Int? = null,

    @SerializedName("conditionBreakInfo")
    val conditionBreakInfo: String? = null,

    @SerializedName("conditionMinimumRevenue")
    val conditionMinimumRevenue: Int = 0,

    @SerializedName("conditionOpenRevenue")
    val conditionOpenRevenue: Int = 0,

    @SerializedName("conditionMinimumVisits")
    val conditionMinimumVisits: Int = 0,

    @SerializedName("conditionOpenVisits")
    val conditionOpenVisits: Int = 0,

    @SerializedName("conditionStartDate")
    val conditionStartDate: String? = null,

    @SerializedName("conditionEndDate")
    val conditionEndDate: String? = null,

    @SerializedName("isPrioritized")
    val isPrioritized: Boolean = false,

    @SerializedName("isPreview")
    val isPreview: Boolean = false,

    @SerializedName("forwardLink")
    val forwardLink: String? = null,

    @SerializedName("targetType")
    val targetType: Int = 0,

    @SerializedName("bbyCountForFree")
    val bbyCountForFree: Int = 0,

    @SerializedName("tsStartDate")
    val tsStartDate: Long = 0L,

    @SerializedName("tsEndDate")
    val tsEndDate: Long = 0L,

    @SerializedName("tsConditionStartDate")
    val tsConditionStartDate: Long = 0L,

    @SerializedName("tsConditionEndDate")
    val tsConditionEndDate: Long = 0L,

    @SerializedName("buttonActive")
    val buttonActive: Boolean = false,
)

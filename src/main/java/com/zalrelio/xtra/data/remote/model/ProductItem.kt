/*
 * Holds one product record read from a remote JSON payload, with each property bound to a JSON key
 * through Gson's @SerializedName. The first 25 constructor properties override members of
 * ItemMappable, so code written against that interface can read them without knowing this class.
 * The remaining 16 properties, such as brand, category, the "2" price variants and the ts*
 * timestamps, exist only here and are reached through the concrete type.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.xtra.domain.model.ItemMappable

data class ProductItem(
    @SerializedName("gcn") override val gcn: String,
    @SerializedName("name") override val name: String,
    @SerializedName("condition") override val condition: String? = null,
    @SerializedName("disclaimer") override val disclaimer: String? = null,
    @SerializedName("loyaltyPoints") override val loyaltyPoints: Int? = null,
    @SerializedName("status") override val status: Int = 0,
    @SerializedName("buttonActive") override val buttonActive: Boolean = false,
    @SerializedName("facevalue") override val facevalue: Int? = null,
    @SerializedName("facevalueType") override val facevalueType: String? = null,
    @SerializedName("currency") override val currency: String? = null,
    @SerializedName("startDate") override val startDate: String? = null,
    @SerializedName("endDate") override val endDate: String? = null,
    @SerializedName("productImage") override val productImage: String? = null,
    @SerializedName("isPrioritized") override val isPrioritized: Boolean = false,
    @SerializedName("forwardLink") override val forwardLink: String? = null,
    @SerializedName("exchangeRuleNumber") override val exchangeRuleNumber: String? = null,
    @SerializedName("conditionMinimumRevenue") override val conditionMinimumRevenue: Int = 0,
    @SerializedName("conditionOpenRevenue") override val conditionOpenRevenue: Int = 0,
    @SerializedName("conditionMinimumVisits") override val conditionMinimumVisits: Int = 0,
    @SerializedName("conditionOpenVisits") override val conditionOpenVisits: Int = 0,
    @SerializedName("conditionBreakInfo") override val conditionBreakInfo: String? = null,
    @SerializedName("bbyCountToBuy") override val bbyCountToBuy: Int = 0,
    @SerializedName("bbyCountToPay") override val bbyCountToPay: Int = 0,
    @SerializedName("bbyCountForFree") override val bbyCountForFree: Int = 0,
    @SerializedName("bbyFixedPrice") override val bbyFixedPrice: Int? = null,

    @SerializedName("brand") val brand: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("facevalue2") val facevalue2: Int? = null,
    @SerializedName("currency2") val currency2: String? = null,
    @SerializedName("bbyFixedPrice2") val bbyFixedPrice2: Int? = null,
    @SerializedName("brandImage") val brandImage: String? = null,
    @SerializedName("counter") val counter: Int = 0,
    @SerializedName("conditionStartDate") val conditionStartDate: String? = null,
    @SerializedName("conditionEndDate") val conditionEndDate: String? = null,
    @SerializedName("isPreview") val isPreview: Boolean = false,
    @SerializedName("targetType") val targetType: Int = 0,
    @SerializedName("tsStartDate") val tsStartDate: Long = 0L,
    @SerializedName("tsEndDate") val tsEndDate: Long = 0L,
    @SerializedName("tsConditionStartDate") val tsConditionStartDate: Long = 0L,
    @SerializedName("tsConditionEndDate") val tsConditionEndDate: Long = 0L
) : ItemMappable

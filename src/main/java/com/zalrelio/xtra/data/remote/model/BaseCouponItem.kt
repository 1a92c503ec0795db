/*
 * Holds the fields of one coupon as read from JSON by Gson. Each property is bound to its key by
 * @SerializedName, so renaming a Kotlin property or changing the converter's naming policy leaves
 * the key unchanged. Most properties are final overrides implementing ItemMappable. The rest, such
 * as category, brand, the second price set and the timestamp fields, belong only to this class.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.xtra.domain.model.ItemMappable

abstract class BaseCouponItem : ItemMappable {
    @SerializedName("category")
    var category: String? = null
    @SerializedName("status")
    final override var status = 0
    @SerializedName("startDate")
    final override var startDate: String? = null
    @SerializedName("endDate")
    final override var endDate: String? = null
    @SerializedName("isPreview")
    var isPreview = false
    @SerializedName("couponCode")
    var couponCode: String? = null
    /**
     * name and gcn are non-null Strings that start empty.
     */
    @SerializedName("name")
    final override var name = ""
    @SerializedName("productImage")
    final override var productImage: String? = null
    @SerializedName("brand")
    var brand: String? = null
    @SerializedName("brandImage")
    var brandImage: String? = null
    @SerializedName("disclaimer")
    final override var disclaimer: String? = null
    @SerializedName("exchangeRuleNumber")
    final override var exchangeRuleNumber: String? = null
    @SerializedName("condition")
    final override var condition: String? = null
    @SerializedName("conditionStartDate")
    var conditionStartDate: String? = null
    @SerializedName("conditionEndDate")
    var conditionEndDate: String? = null
    @SerializedName("conditionMinimumVisits")
    final override var conditionMinimumVisits = 0
    @SerializedName("conditionOpenVisits")
    final override var conditionOpenVisits = 0
    @SerializedName("conditionMinimumRevenue")
    final override var conditionMinimumRevenue = 0
    @SerializedName("conditionOpenRevenue")
    final override var conditionOpenRevenue = 0
    @SerializedName("conditionBreakInfo")
    final override var conditionBreakInfo: String? = null
    /**
     * bbyFixedPrice, facevalue and loyaltyPoints are nullable Ints, so an absent value stays
     * distinct from zero. The bby counts below start at 0.
     */
    @SerializedName("bbyFixedPrice")
    final override var bbyFixedPrice: Int? = null
    @SerializedName("bbyCountToBuy")
    final override var bbyCountToBuy = 0
    @SerializedName("bbyCountToPay")
    final override var bbyCountToPay = 0
    @SerializedName("bbyCountForFree")
    final override var bbyCountForFree = 0
    @SerializedName("facevalue")
    final override var facevalue: Int? = null
    @SerializedName("facevalueType")
    final override var facevalueType: String? = null
    @SerializedName("currency")
    final override var currency: String? = null
    @SerializedName("loyaltyPoints")
    final override var loyaltyPoints: Int? = null
    @SerializedName("forwardLink")
    final override var forwardLink: String? = null
    /**
     * The second price, face value and currency are not overrides, so code that uses only
     * ItemMappable cannot reach them.
     */
    @SerializedName("bbyFixedPrice2")
    var bbyFixedPrice2: Int? = null
    @SerializedName("facevalue2")
    var facevalue2: Int? = null
    @SerializedName("currency2")
    var currency2: String? = null
    @SerializedName("buttonActive")
    final override var buttonActive = false
    @SerializedName("counter")
    var counter = 0
    @SerializedName("isPrioritized")
    final override var isPrioritized = false
    /**
     * These Long fields pair with the string dates above and start at 0 until set. None of them is
     * part of ItemMappable.
     */
    @SerializedName("tsStartDate")
    var tsStartDate: Long = 0
    @SerializedName("tsEndDate")
    var tsEndDate: Long = 0
    @SerializedName("tsConditionStartDate")
    var tsConditionStartDate: Long = 0
    @SerializedName("tsConditionEndDate")
    var tsConditionEndDate: Long = 0
    @SerializedName("gcn")
    final override var gcn = ""
    @SerializedName("targetType")
    var targetType = 0
}

/*
 * Gson maps the two nullable coupon and exchange-rule numbers to snake_case JSON keys.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

class MpCouponBody(
    @SerializedName("coupon_number")
    val couponNumber: String?,
    @SerializedName("exchange_rule_number")
    val exchangeRuleNumber: String?
)

/*
 * Request body for a coupon modification, serialized with snake_case keys; both identifiers are
 * nullable strings.
 */
package com.zalrelio.marketplace.api.coupons.data.model

import com.google.gson.annotations.SerializedName

data class CouponsModifyRequest(
    @SerializedName("coupon_number") val couponNumber: String?,
    @SerializedName("exchange_rule_number") val exchangeRuleNumber: String?
)

/*
 * Gson request body carrying an optional country and the coupon modification events to apply.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

data class ModifyCouponsRequestBody(
        @SerializedName("country")
        val country: String?,
        @SerializedName("events")
        val events: List<ModificationEvent>
)

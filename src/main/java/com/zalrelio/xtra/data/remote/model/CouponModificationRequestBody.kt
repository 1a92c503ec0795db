/*
 * Request body carrying an optional country and the list of coupon modification events.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class CouponModificationRequestBody(
    @SerializedName("Country")
    val country: String?,
    @SerializedName("Events")
    val events: List<CouponModificationEvent>
)

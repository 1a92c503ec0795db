/*
 * Gson request body that sends only the number of the coupon to modify.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class PartnerCouponModificationRequestBody(
    @SerializedName("couponNumber") val couponNumber: String,
)

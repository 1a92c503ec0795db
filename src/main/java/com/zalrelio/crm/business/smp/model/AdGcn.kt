package com.zalrelio.crm.business.smp.model

import com.google.gson.annotations.SerializedName

/**
 * Request and response payload of a coupon claim.
 * @param gcn Coupon code.
 */
data class AdGcn(
    @SerializedName("gcn")
    val gcn: String?
)

/*
 * Holds a decoded coupon list and its summary disclaimer. Either one is null when the response
 * leaves it out.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName
import com.zalrelio.crm.model.coupon.CouponResponse

class CouponResponseWrapper(
    @SerializedName("coupons") val coupons: List<CouponResponse>? = null,
    @SerializedName("summaryDisclaimer") val disclaimer: String? = null
)

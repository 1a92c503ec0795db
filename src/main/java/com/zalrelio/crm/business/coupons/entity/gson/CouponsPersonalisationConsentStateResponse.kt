/*
 * Carries the personalisation consent flag from "state", which is false when unset.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

class CouponsPersonalisationConsentStateResponse(
    @SerializedName(value = "state")
    val state: Boolean = false
)

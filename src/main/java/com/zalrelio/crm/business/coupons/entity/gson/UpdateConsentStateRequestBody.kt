/*
 * Gson maps one non-null boolean to the JSON key state.
 */
package com.zalrelio.crm.business.coupons.entity.gson

import com.google.gson.annotations.SerializedName

data class UpdateConsentStateRequestBody(
    @SerializedName("state")
    val state: Boolean
)

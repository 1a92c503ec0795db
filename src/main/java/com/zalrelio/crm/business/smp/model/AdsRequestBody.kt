/*
 * Request body that Gson serializes with the ad count under the JSON key numberAds.
 */
package com.zalrelio.crm.business.smp.model

import com.google.gson.annotations.SerializedName

data class AdsRequestBody(
    @SerializedName("numberAds")
    val numberOfAds: Int
)

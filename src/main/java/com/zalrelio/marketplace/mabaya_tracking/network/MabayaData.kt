/*
 * Gson payload for one tracked ad; @SerializedName maps the snake_case JSON keys, while placement,
 * cpc and position use their property names as keys, and every field is nullable.
 */
package com.zalrelio.marketplace.mabaya_tracking.network

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.price.domain.Price

data class MabayaData(
    @SerializedName("store_hash")
    val storeHash: String?,
    @SerializedName("mabaya_ad_info")
    val adInfo: String?,
    @SerializedName("mabaya_cookie_id")
    val cookieId: String?,
    @SerializedName("location_id")
    val locationId: String?,
    val placement: String?,
    val cpc: Price?,
    val position: Int?
)

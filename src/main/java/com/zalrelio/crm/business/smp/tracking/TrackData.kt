/*
 * Request body for tracking calls; Gson writes timestamp under the JSON key eventTime.
 */
package com.zalrelio.crm.business.smp.tracking

import com.google.gson.annotations.SerializedName

data class TrackData(
    @SerializedName("adId")
    val adId: String,
    @SerializedName("eventTime")
    val timestamp: String
)

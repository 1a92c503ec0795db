/*
 * Gson model of one energy label, where the JSON keys class and color map to energyClass and
 * efficiencyColor, and label may be missing.
 */
package com.zalrelio.marketplace.common.energylabel.data

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.network.dto.ImageList
import com.zalrelio.marketplace.network.dto.RangeResponse

data class EnergyLabelResponse(
    @SerializedName("class")
    val energyClass: String,
    @SerializedName("color")
    val efficiencyColor: String,
    val range: RangeResponse,
    val label: ImageList? = null,
)

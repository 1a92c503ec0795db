/*
 * Gson model of a tyre label's performance block, with an optional fuel efficiency class and one
 * boolean per graded property; EnergyMapper copies the grip and decibel flags into TireLabelInfo.
 */
package com.zalrelio.marketplace.common.energylabel.data

import com.google.gson.annotations.SerializedName

data class TireLabelPerformanceResponse(
    @SerializedName("fuel_efficiency_class")
    val fuelEfficiencyClass: FuelEfficiencyResponse? = null,
    @SerializedName("external_rolling_noise_class")
    val externalRollingNoiseClass: Boolean,
    @SerializedName("external_rolling_noise_decibel")
    val hasExternalRollingNoiseDecibel: Boolean,
    @SerializedName("ice_grip")
    val hasIceGrip: Boolean,
    @SerializedName("snow_grip")
    val hasSnowGrip: Boolean,
    @SerializedName("wet_grip_class")
    val hasWetGrip: Boolean,
)

/*
 * Tyre label payload: its performance block and an optional eu_tyre_label string used as
 * energyLabelUrl.
 */
package com.zalrelio.marketplace.common.energylabel.data

import com.google.gson.annotations.SerializedName

data class TireLabelResponse(
    val performance: TireLabelPerformanceResponse,
    @SerializedName("eu_tyre_label")
    val euTyreLabel: String?,
)

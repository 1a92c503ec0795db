/*
 * Holds a product's energy data; Gson binds three fields to snake_case JSON keys, and label and
 * productName may be absent.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class Energy(
    @SerializedName("product_name")
    val productName: String? = null,

    @SerializedName("class")
    val energyClass: String,

    @SerializedName("efficiency_nr")
    val efficiencyNr: Int,

    val range: Range,

    val label: ImageHashList? = null,
)

/*
 * Maps energy JSON keys onto Kotlin names, renaming "class" because it is a Kotlin keyword;
 * product name and label may be null and default to null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class Energy(
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("class")
    val energyClass: String,
    @SerializedName("efficiency_nr")
    val efficiencyNr: Int,
    val range: Range,
    val label: ImageList? = null
)

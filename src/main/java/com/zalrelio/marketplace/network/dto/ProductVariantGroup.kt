/*
 * Names a group of variants; a missing "values" array leaves variants null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class ProductVariantGroup(
    val title: String,
    val name: String,
    @SerializedName("values")
    val variants: List<ProductVariant>?
)

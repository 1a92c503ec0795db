/*
 * Describes one titled group of product variants as Gson reads it from JSON.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills variants from the JSON key values, and it may be null.
 */
data class ProductVariantGroup(

    val title: String,
    val name: String,
    @SerializedName("values")
    /* Variants belonging to this group */
    val variants: List<ProductVariant>?,
)

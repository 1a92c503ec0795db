package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills isSelected from the JSON key "match"; at most, one variant per group is expected to
 * be marked selected, and image may be absent.
 */
data class ProductVariant(

    val available: Boolean,
    @SerializedName("id_product")
    val productId: String,
    /* Defines whether this variant is “selected” in the context of the product
       which was requested by the API call */
    @SerializedName("match")
    val isSelected: Boolean,
    val image: ImageHashList?,
    val title: String,
)

/*
 * Holds one brand parsed by Gson, with the JSON key image_url read into imageUrl.
 */
package com.zalrelio.marketplace.brand.network

import com.google.gson.annotations.SerializedName

data class BrandResponse(
    @SerializedName("image_url")
    val imageUrl: String?,
    val key: String,
    val name: String
)

/*
 * One customer event on a category, with the event kind as free text.
 */
package com.zalrelio.marketplace.home.network

import com.google.gson.annotations.SerializedName

data class CustomerHistory(
    @SerializedName("category_id") val categoryId: Int,
    val event: String,
    val timestamp: Long
)

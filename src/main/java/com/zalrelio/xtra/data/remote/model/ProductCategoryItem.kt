/*
 * Gson model of one product category: its id and name, its product items, a date range as strings,
 * and two counters.
 */
package com.zalrelio.xtra.data.remote.model

import com.google.gson.annotations.SerializedName

data class ProductCategoryItem(
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("coupons")
    val coupons: List<ProductItem>,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("more")
    val more: Int = 0,
    @SerializedName("order")
    val order: Int = 0
)

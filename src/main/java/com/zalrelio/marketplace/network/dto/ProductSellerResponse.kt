/*
 * Holds a seller record deserialized with Gson, mapping snake_case JSON keys such as created_at
 * onto renamed properties; only id is declared non-null, so every other field may be absent.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.return_info.data.ReturnPeriodResponse

/**
 * The free_return_period key fills freeReturnPeriod with a nested ReturnPeriodResponse.
 */
data class ProductSellerResponse(
    @SerializedName("created_at")
    val sellerSince: String?,
    @SerializedName("data_protection")
    val dataProtection: String?,
    val id: String,
    val imprint: String?,
    val name: String?,
    @SerializedName("return_conditions")
    val returnConditions: String?,
    @SerializedName("terms_conditions")
    val termsConditions: String?,
    val country: String?,
    @SerializedName("warehouse_country")
    val warehouseCountry: String?,
    @SerializedName("free_return_period")
    val freeReturnPeriod: ReturnPeriodResponse?,
)

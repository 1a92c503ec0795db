/*
 * Carries a seller's profile and legal texts as Gson parses them from JSON; id is the only field
 * not declared nullable.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys, e.g. created_at onto sellerSince.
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
)

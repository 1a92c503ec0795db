/*
 * Gson deserialization target for an address, where SerializedName maps the snake_case JSON keys
 * onto camelCase properties.
 */
package com.zalrelio.marketplace.checkout.network

import com.google.gson.annotations.SerializedName

/**
 * companyName is the only nullable property; every other field is declared non-null.
 */
data class AddressResponse(
    val city: String,
    @SerializedName("company_name")
    val companyName: String?,
    val country: String,
    @SerializedName("first_name")
    val firstName: String,
    val gender: String,
    @SerializedName("house_number")
    val houseNumber: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("postal_code")
    val postalCode: String,
    val street: String,
    val type: String
)

/*
 * Country, store and customer IDs are required; customerName and tripId default to null when
 * omitted.
 */
package com.elviren.selfscan.shared.configuration

public data class ShoppingTripConfig(
    val countryId: String,
    val storeId: String,
    val customerId: String,
    val customerName: String? = null,
    val tripId: String? = null,
)

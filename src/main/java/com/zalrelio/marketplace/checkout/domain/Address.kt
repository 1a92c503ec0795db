/*
 * Holds a named address with city, country and a type string.
 */
package com.zalrelio.marketplace.checkout.domain

data class Address(
    val name: String,
    val address: String,
    val city: String,
    val country: String,
    val type: String,
)

package com.zalrelio.marketplace.network.dto

/**
 * Represents a single variant annotation within a review.
 *
 * @param id Identifier of the variant.
 * @param name The name of the variant attribute.
 * @param title The title of the variant attribute.
 * @param value The value of the variant attribute.
 */
data class Variants(
    val id: Int,
    val name: String,
    val title: String,
    val value: String,
)

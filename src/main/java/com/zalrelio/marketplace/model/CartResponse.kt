/*
 * Groups a cart's list of Offers with a single Summary.
 */
package com.zalrelio.marketplace.model

data class CartResponse(
    val offers: List<Offers>,
    val summary: Summary
)

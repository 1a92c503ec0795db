/*
 * Immutable value identifying an offer's seller by id, name and a direct-seller flag.
 */
package com.zalrelio.marketplace.common.offer.domain

data class Seller(
    val id: String,
    val name: String,
    val isDirectSeller: Boolean,
)

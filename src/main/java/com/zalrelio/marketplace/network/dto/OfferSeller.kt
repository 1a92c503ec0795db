/*
 * Identifies the seller behind an offer by id and display name.
 */
package com.zalrelio.marketplace.network.dto

data class OfferSeller(
	val id: String,
	val name: String,
)

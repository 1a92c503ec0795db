/*
 * Holds an item's delivery window, day range, origin and display text.
 */
package com.zalrelio.marketplace.network.dto

data class Delivery(
	val earliest: String,
	val latest: String,
	val max: Int,
	val min: Int,
	val origin: String,
	val text: String,
)

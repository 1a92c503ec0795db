/*
 * Describes one seller's offer as Gson maps it from JSON, with snake_case keys renamed through
 * SerializedName.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class Offer(
	val amount: Int,
	val badge: String?,
	@SerializedName("base_prices") val basePrices: List<BasePrice>?,
	val condition: Condition,
	val delivery: Delivery?,
	val discount: Int?,
	val id: String,
	val note: String?,
	val price: Money,
	@SerializedName("reference_price") val referencePrice: Money?,
	val seller: OfferSeller,
	val shipping: Shipping?,
	@SerializedName("free_return_period") val freeReturnPeriod: ReturnPeriod? = null,
) {
	/**
	 * Negates the discount and appends a percent sign, so 15 becomes "-15%"; a null discount gives
	 * null.
	 */
	fun formattedDiscount(): String? = discount?.let { "${-it}%" }
}

/*
 * Holds the product detail screen's view state: a nullable URL, headers and two flags.
 */
package com.zalrelio.marketplace.product_detail.vm

data class ProductDetailState(
	val url: String?,
	val isAddButtonActive: Boolean,
	val headers: Map<String, String>,
	val debuggingEnabled: Boolean
)

/*
 * Carries a list of ordered items together with a separate total count.
 */
package com.zalrelio.marketplace.network.dto

data class OrderHistoryResponse(
	val orders: List<OrderItem>,
	val total: Int,
)

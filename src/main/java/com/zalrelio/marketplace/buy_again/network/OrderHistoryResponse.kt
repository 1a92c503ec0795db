/*
 * Raw order-history payload; both the list and its entries may be null.
 */
package com.zalrelio.marketplace.buy_again.network

data class OrderHistoryResponse(
    val orders: List<OrderResponse?>?,
)

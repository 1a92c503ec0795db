/*
 * Declares two Retrofit suspend endpoints for orders: one posts a new order for a country and
 * store, the other posts to that path plus an order id.
 */
package com.elviren.selfscan.shared.core.network.retrofit.api

import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import com.elviren.selfscan.shared.core.network.model.order.OrderResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {
    @POST("v1/sscs/orders/{countryId}/{storeId}")
    suspend fun createOrder(
        @Path("countryId") countryId: String,
        @Path("storeId") storeId: String,
        @Body request: OrderRequest,
    ): OrderResponse

    /**
     * Updates also use POST, so only the trailing orderId segment tells this call apart from
     * createOrder.
     */
    @POST("v1/sscs/orders/{countryId}/{storeId}/{orderId}")
    suspend fun updateOrder(
        @Path("countryId") countryId: String,
        @Path("storeId") storeId: String,
        @Path("orderId") orderId: String,
        @Body request: OrderRequest,
    ): OrderResponse
}

/*
 * Declares a Retrofit suspend endpoint that fetches one product by item number, scoped to a
 * country and store, as a parsed response.
 */
package com.elviren.selfscan.shared.core.network.retrofit.api

import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ProductApi {
    @GET("v1/products/{countryId}/{storeId}/{itemNr}")
    suspend fun getProduct(
        @Path("countryId") countryId: String,
        @Path("storeId") storeId: String,
        @Path("itemNr") itemNr: String,
    ): ProductResponse
}

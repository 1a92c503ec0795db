/*
 * Declares a Retrofit endpoint that downloads a store's reduced product list and returns the raw
 * Response, so callers can read its status and headers.
 */
package com.elviren.selfscan.shared.core.network.retrofit.api

import com.elviren.selfscan.shared.core.network.model.product.reduced.ReducedProduct
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ProductDownloadApi {
    /**
     * Retrofit leaves out the If-None-Match header when etag is null.
     */
    @GET("v1/products/{countryId}/{storeId}")
    suspend fun downloadProducts(
        @Path("countryId") countryId: String,
        @Path("storeId") storeId: String,
        @Header("If-None-Match") etag: String?,
    ): Response<List<ReducedProduct>>
}

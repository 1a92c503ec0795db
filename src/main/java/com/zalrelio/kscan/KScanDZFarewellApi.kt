/*
 * Retrofit definition of the farewell-status GET request, which puts the country code, store id
 * and order id into the path and allows a null body.
 */
package com.zalrelio.kscan

import retrofit2.http.GET
import retrofit2.http.Path

internal interface KScanDZFarewellApi {
    @GET("/api/v1/event/farewell/{countryCode}/{storeId}/{orderId}")
    suspend fun getFarewellStatus(
        @Path("countryCode") countryCode: String,
        @Path("storeId") storeId: String,
        @Path("orderId") orderId: String): KScanDZFarewellApiResponse?
}

/*
 * Posts a reporting payload for a country and store; the suspend call returns nothing.
 */
package com.elviren.selfscan.shared.core.network.retrofit.api

import com.elviren.selfscan.shared.core.network.model.reporting.Reporting
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportingApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/api/v1/reporting/{countryCode}/{storeId}")
    suspend fun report(
        @Path("countryCode") countryCode: String,
        @Path("storeId") storeId: String,
        @Body reporting: Reporting,
    )
}

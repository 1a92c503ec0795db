/*
 * Declares the Retrofit call that fetches loyalty data for one store as an untyped map.
 */
package com.zalrelio.crm.business.loyaltyinfo.service

import retrofit2.http.GET
import retrofit2.http.Path

interface LoyaltyInfoAPI {
    @GET("/api/v1/loyalty/{store}")
    suspend fun getLoyaltyInformation(@Path("store") store: String): Map<String, Any>
}

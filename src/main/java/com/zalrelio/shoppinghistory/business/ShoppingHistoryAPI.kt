/*
 * Declares the Retrofit GET endpoint for a customer's latest purchase summary, with the customer
 * id in the path and the country as a query parameter.
 */
package com.zalrelio.shoppinghistory.business

import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingHistoryAPI {

    @GET("/api/customers/{identityProviderId}/thankyoutransactiondata")
    suspend fun getPurchaseSummary(
        @Path("identityProviderId") cidaasId: String?,
        @Query("countryCode") country: String
    ): PurchaseSummaryResponse
}

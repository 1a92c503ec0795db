/*
 * Declares the Retrofit call for one page of a customer's transactions: the username fills the
 * path, and start, limit, country and version go in the query string. Version defaults to 2.
 */
package com.zalrelio.crm.business.shoppinghistory

import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ShoppingHistoryAPI {
    @GET("/api/v2/customers/{username}/transactions")
    suspend fun getCustomerTransactions(
            @Path("username") username: String?,
            @Query("start") start: Int,
            @Query("limit") limit: Int,
            @Query("country") country: String?,
            @Query("version") version: Int = 2
    ): List<Transaction>

}

/*
 * Declares, for Retrofit, two suspend calls on a customer resource addressed by username, both
 * decoded into LoyaltyCustomerResponse.
 */
package com.zalrelio.crm.business.customer.networking

import com.zalrelio.crm.business.customer.model.LoyaltyCustomerRequestBody
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyCustomerApi {
    /**
     * Used by the service's getCustomer; version is sent as a required query parameter next to the
     * JSON body.
     */
    @POST("/api/customers/{username}")
    suspend fun postCustomer(
        @Path("username") username: String?,
        @Body body: LoyaltyCustomerRequestBody,
        @Query("version") version: Int
    ): LoyaltyCustomerResponse

    /**
     * Sends a raw prebuilt body; Retrofit leaves out the country query parameter when it is null.
     */
    @PATCH("/api/Customers/{username}")
    suspend fun patchCustomer(
        @Path("username") username: String?,
        @Body body: RequestBody?,
        @Query("country") country: String?
    ): LoyaltyCustomerResponse
}

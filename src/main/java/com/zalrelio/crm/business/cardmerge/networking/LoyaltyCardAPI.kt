/*
 * Declares suspend Retrofit endpoints under /api/customers/{username} that add a loyalty card and
 * fetch a Google Pay token, each sending the username in the path and the country as a query
 * parameter.
 */
package com.zalrelio.crm.business.cardmerge.networking

import com.zalrelio.crm.business.cardmerge.networking.models.request.AddLoyaltyCardRequest
import com.zalrelio.crm.business.cardmerge.networking.models.response.JWTResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyCardAPI {
    /**
     * The response body comes back as a plain String, and a null country leaves the query
     * parameter out.
     */
    @POST("/api/customers/{username}/addcard")
    suspend fun addCard(
        @Path("username") username: String?,
        @Body body: AddLoyaltyCardRequest,
        @Query("country") country: String?
    ): String

    @GET("/api/customers/{username}/googlepaytoken")
    suspend fun getGoogleJWT(
        @Path("username") username: String?,
        @Query("country") country: String?,
    ): JWTResponse
}

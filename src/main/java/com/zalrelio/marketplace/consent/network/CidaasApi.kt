/*
 * Declares the Retrofit suspend calls that read the current user's info and write a profile update
 * for the user identified by sub.
 */
package com.zalrelio.marketplace.consent.network

import com.zalrelio.marketplace.consent.network.dto.ConsentBody
import com.zalrelio.marketplace.consent.network.dto.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CidaasApi {
    @GET("/users-srv/userinfo")
    suspend fun getUserInfo() : UserInfoResponse?

    @PUT("/users-srv/user/profile/{sub}")
    suspend fun updateConsent(
        @Path(value = "sub") sub: String,
        @Body body : ConsentBody)
}

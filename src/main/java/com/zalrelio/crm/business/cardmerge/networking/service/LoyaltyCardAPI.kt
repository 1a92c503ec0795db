/*
 * Retrofit endpoint declarations for a customer's loyalty cards. Adding posts the card number as
 * JSON and returns the response as a String, while removing deletes by card number and returns the
 * raw ResponseBody. Both put the username in the path and country in the query, and Retrofit
 * leaves out a null query value.
 */
package com.zalrelio.crm.business.cardmerge.networking.service

import com.zalrelio.crm.business.cardmerge.networking.model.AddLoyaltyCardRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyCardAPI {
    @POST("/api/customers/{username}/addcard")
    suspend fun addCard(
        @Path("username") username: String?,
        @Body body: AddLoyaltyCardRequest,
        @Query("country") country: String?,
    ): String

    @DELETE("/api/customers/{username}/cards/{cardNumber}")
    suspend fun removeCard(
        @Path("username") username: String?,
        @Path("cardNumber") cardNumber: String?,
        @Query("country") country: String?,
    ): ResponseBody
}

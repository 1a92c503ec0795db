/*
 * Retrofit endpoint that posts concessionaire feedback for one store. Callers get only the HTTP
 * response, with no body.
 */
package com.zalrelio.zalrelio.concessionaire.network

import com.zalrelio.zalrelio.concessionaire.model.RateConcessionaireBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ConcessionaireApi {

    /**
     * storeId fills the {storeId} path segment, and the feedback body is sent as the request body.
     */
    @POST("data/api/v1/store/{storeId}/concessionaire/feedback")
    suspend fun rateConcessionaire(
        @Body rateConcessionaireBody: RateConcessionaireBody,
        @Path("storeId") storeId: String? = "",
    ): Response<Unit>
}

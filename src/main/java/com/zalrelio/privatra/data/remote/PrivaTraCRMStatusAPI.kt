/*
 * Declares a Retrofit PATCH call that updates a customer's pay status, identified by a path id,
 * with country and code query parameters.
 */
package com.zalrelio.privatra.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface PrivaTraCRMStatusAPI {

    /**
     * The {identityProviderId} segment is filled from cidaasId, and Response<Unit> lets callers
     * check the HTTP status without parsing a body.
     */
    @PATCH("/api/customers/{identityProviderId}/kPayStatus")
    suspend fun updateCustomerPayStatus(
        @Path("identityProviderId") cidaasId: String?,
        @Query("country") country: String?,
        @Query("code") code: String?,
        @Body body: PrivaTraCRMStatusUpdateRequestModel
    ): Response<Unit>
}

/*
 * Retrofit interface that posts a token request and returns the parsed token response.
 */
package com.zalrelio.crmgames.business.qualifio

import com.zalrelio.crmgames.business.qualifio.dto.QualifioTokenRequest
import com.zalrelio.crmgames.business.qualifio.dto.QualifioTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface QualifioGameTokenAPI {

    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @POST("/user/api/v1/qualifio/createToken")
    suspend fun createQualifioToken(@Body requestBody: QualifioTokenRequest): QualifioTokenResponse

}

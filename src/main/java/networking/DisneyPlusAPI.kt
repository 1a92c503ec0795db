/*
 * Declares a Retrofit endpoint that posts a mandate request to subscription/registerToken and
 * returns the parsed response.
 */
package networking

import networking.model.request.MandateRequest
import networking.model.response.MandateResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DisneyPlusAPI {
    @POST("subscription/registerToken")
    suspend fun getMandate(
        @Body mandateRequest: MandateRequest
    ): MandateResponse
}

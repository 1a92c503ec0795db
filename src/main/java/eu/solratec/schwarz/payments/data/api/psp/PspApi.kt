/*
 * Declares the Retrofit endpoints for payment-service-provider calls as suspend functions, each
 * addressed by tender, country and usually customer path segments. Enrollment returns its body
 * directly, so a non-2xx status surfaces as an exception. The other calls return Response, so
 * callers inspect the status and error body themselves. Callers pass session, device and PIN
 * headers on each call that needs them.
 */
package eu.solratec.schwarz.payments.data.api.psp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PspApi {
    @GET("/psp/v2/{tender}/{country}/{customer}/enrollment/url")
    suspend fun getEnrollmentPspUrl(
        @Path("tender") tender: String,
        @Path("country") country: String,
        @Path("customer") customer: String,
        @Header("X-Session-Id") xSessionId: String,
        @Header("deviceId") deviceId: String,
    ): PspUrlResponse

    @GET("/psp/v2/{tender}/{country}/{customer}/preauthorizations/configuration")
    suspend fun preAuthConfig(
        @Path("tender") tender: String,
        @Path("country") country: String,
        @Path("customer") customer: String,
    ): Response<PreAuthConfigResponse>

    @POST("/psp/v2/{tender}/{country}/{customer}/preauth")
    suspend fun preAuth(
        @Path("tender") tender: String,
        @Path("country") country: String,
        @Path("customer") customer: String,
        @Body body: PreAuthRequest,
        @Header("X-Session-Id") xSessionId: String,
        @Header("DeviceId") deviceId: String,
        @Header("Pin-Token") pinToken: String,
    ): Response<PreAuthResponseV2>

    /**
     * Same path shape and headers as preAuth, but under v3 and with the standard request and
     * response models.
     */
    @POST("/psp/v3/{tender}/{country}/{customer}/preauth")
    suspend fun preAuthStandard(
        @Path("tender") tender: String,
        @Path("country") country: String,
        @Path("customer") customer: String,
        @Body body: PreAuthStandardRequest,
        @Header("X-Session-Id") xSessionId: String,
        @Header("DeviceId") deviceId: String,
        @Header("Pin-Token") pinToken: String,
    ): Response<PreAuthStandardResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * other endpoints start from the host root.
     */
    @GET("psp/v2/{tender}/{country}/transactions/last-accepted")
    suspend fun getLastAcceptedTransaction(
        @Path("tender") tender: String,
        @Path("country") country: String,
    ): Response<LastAcceptedResponse>

    @POST("/psp/v2/{tender}/{country}/{customer}/payments/recurrent")
    suspend fun recurrentPayment(
        @Path("tender") tender: String,
        @Path("country") country: String,
        @Path("customer") customer: String,
        @Body body: RecurrentPaymentRequest,
    ): Response<RecurrentPaymentResponse>
}

/*
 * Declares Retrofit endpoints for the payment-methods v2 service, where every path begins with the
 * tender and country segments. Most calls return a Response wrapper, so the caller inspects the
 * status code and body. createQR returns QrResponse directly and updatePaymentMethod declares no
 * result, so for those two a non-success reply surfaces as an exception thrown from the suspend
 * call.
 */
package eu.solratec.schwarz.payments.data.api.paymentmethods

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodsApi {

  @GET("/payment-methods/v2/{tender}/{country}")
  suspend fun getPaymentMethods(
    @Path("tender") tender: String,
    @Path("country") country: String
  ): Response<PaymentMethodsResponse>

  /**
   * The Unit body means success is judged from the status code alone.
   */
  @DELETE("/payment-methods/v2/{tender}/{country}/payment-methods/{id}")
  suspend fun deletePaymentMethod(
    @Path("tender") tender: String,
    @Path("country") country: String,
    @Path("id") id: String
  ): Response<Unit>

  /**
   * Returns the PreAuth limit of a user for Sepa payments.
   */
  @GET("/payment-methods/v2/{tender}/{country}/{customer}/users/{sepaId}/limit")
  suspend fun getPreAuthSepaPaymentLimit(
    @Path("tender") tender: String,
    @Path("country") country: String,
    @Path("customer") customer: String,
    @Path("sepaId") sepaId: String
  ): Response<SepaPaymentLimitResponse>

  /**
   * The body is sent with PATCH, and no response data is returned to the caller.
   */
  @PATCH("/payment-methods/v2/{tender}/{country}")
  suspend fun updatePaymentMethod(
    @Path("tender") tender: String,
    @Path("country") country: String,
    @Body body: SetPaymentMethodRequest,
  )

  @GET("/payment-methods/v2/{tender}/{country}/default-payment-method-info")
  suspend fun getDefaultPaymentMethodInfo(
    @Path("tender") tender: String,
    @Path("country") country: String,
  ): Response<DefaultPaymentMethodInfoResponse>

  /**
   * Besides the customer path segment, this call needs the session, device and pin-token headers.
   */
  @POST("/payment-methods/v2/{tender}/{country}/{customer}/qr")
  suspend fun createQR(
    @Path("tender") tender: String,
    @Path("country") country: String,
    @Path("customer") customer: String,
    @Body body: QrRequest,
    @Header("X-Session-Id") xSessionId: String,
    @Header("DeviceId") deviceId: String,
    @Header("Pin-Token") pinToken: String,
  ): QrResponse

  /**
   * Here country comes before tender in the parameter list. The URL is still built from the Path
   * names, but positional callers must pass arguments in this order.
   */
  @POST("/payment-methods/v2/{tender}/{country}/validate-default-payment-method-info")
  suspend fun validateDefaultPaymentMethodInfo(
    @Path("country") country: String,
    @Path("tender") tender: String,
    @Body defaultPaymentMethodData: ValidateDefaultPaymentMethodData,
  ): Response<ValidateDefaultPaymentMethodInfoResponse>
}

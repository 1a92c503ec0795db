/*
 * Declares the e-mobility backend's HTTP endpoints as Retrofit suspend functions, and every one of
 * them takes a country path segment. Retrofit generates the implementation at runtime. Callers
 * await each call from a coroutine and get a Response whose body, when present, is converted into
 * an EMobilityModel wrapping the endpoint's DTO. An HTTP error status comes back as a Response
 * rather than an exception, so callers check it before reading the body, while transport failures
 * still throw. Paths with a leading slash resolve from the host root, and those without one
 * resolve under the base URL's path.
 */
package eu.solratec.schwarz.emobility.data

import eu.solratec.schwarz.emobility.data.dto.BillingAddressDto
import eu.solratec.schwarz.emobility.data.dto.ChargeInvoiceDto
import eu.solratec.schwarz.emobility.data.dto.ChargeLogDto
import eu.solratec.schwarz.emobility.data.dto.ChargeLogHistoryResponse
import eu.solratec.schwarz.emobility.data.dto.ChargePointDetailsDto
import eu.solratec.schwarz.emobility.data.dto.ChargePointsCountryBasedResponse
import eu.solratec.schwarz.emobility.data.dto.ChargeSummaryDto
import eu.solratec.schwarz.emobility.data.dto.ConnectorDto
import eu.solratec.schwarz.emobility.data.dto.ContractDto
import eu.solratec.schwarz.emobility.data.dto.CountryConfigurationDto
import eu.solratec.schwarz.emobility.data.dto.CouponsDto
import eu.solratec.schwarz.emobility.data.dto.EMobilityModel
import eu.solratec.schwarz.emobility.data.dto.FavoriteDto
import eu.solratec.schwarz.emobility.data.dto.GetAcceptanceResponse
import eu.solratec.schwarz.emobility.data.dto.PostAcceptanceRequest
import eu.solratec.schwarz.emobility.data.dto.PostPendingChargesResponse
import eu.solratec.schwarz.emobility.data.dto.RemoteStartDto
import eu.solratec.schwarz.emobility.data.dto.RemoteStartRequest
import eu.solratec.schwarz.emobility.data.dto.RemoteStopRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateContactRequest
import eu.solratec.schwarz.emobility.data.dto.UserConfigurationDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EMobilityApi {

    @GET("api/v2/{country}/cps")
    suspend fun getChargePoints(@Path("country") country: String): Response<EMobilityModel<ChargePointsCountryBasedResponse>>

    @GET("api/v2/{country}/cp/{id}")
    suspend fun getChargePointDetails(@Path("id") id: String, @Path("country") country: String): Response<EMobilityModel<ChargePointDetailsDto>>

    /**
     * addFavorite and removeFavorite build the same URL and differ only in the HTTP method (POST
     * or DELETE). Both declare a list of FavoriteDto as their result.
     */
    @POST("/api/v1/{country}/user/favorite/{chargePointId}")
    suspend fun addFavorite(@Path("chargePointId") chargePointId: String, @Path("country") country: String): Response<EMobilityModel<List<FavoriteDto>>>

    @DELETE("/api/v1/{country}/user/favorite/{chargePointId}")
    suspend fun removeFavorite(@Path("chargePointId") chargePointId: String, @Path("country") country: String): Response<EMobilityModel<List<FavoriteDto>>>

    @GET("/api/v1/{country}/user")
    suspend fun getUserConfiguration(@Path("country") country: String): Response<EMobilityModel<UserConfigurationDto>>

    /**
     * chargePointType is not a path segment; Retrofit appends it as ?chargePointType=value after
     * the coupons path.
     */
    @GET("/api/v2/{country}/coupons")
    suspend fun getCoupons(
        @Path("country") country: String,
        @Query("chargePointType") chargePointType: String
    ): Response<EMobilityModel<CouponsDto>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null promotionId produces
     * the contract URL with no promotionId in the query string.
     */
    @GET("/api/v1/{country}/contract/{connectorId}")
    suspend fun getContract(
        @Path("country") country: String,
        @Path("connectorId") connectorId: String,
        @Query("promotionId") promotionId: String?
    ): Response<EMobilityModel<ContractDto>>

    /**
     * activateCoupon and deactivateCoupon share the PATCH method and path shape and differ only in
     * the final segment. Neither call sends a request body.
     */
    @PATCH("/api/v1/{country}/coupon/{userPromotionId}/activate")
    suspend fun activateCoupon(
        @Path("country") country: String,
        @Path("userPromotionId") userPromotionId: String?
    ): Response<EMobilityModel<Unit>>

    @PATCH("/api/v1/{country}/coupon/{userPromotionId}/deactivate")
    suspend fun deactivateCoupon(
        @Path("country") country: String,
        @Path("userPromotionId") userPromotionId: String?
    ): Response<EMobilityModel<Unit>>

    /**
     * Paging values travel as path segments, not query parameters: size 20 and skip 40 give a URL
     * ending in charge-logs/20/40.
     */
    @GET("api/v3/{country}/charge-logs/{size}/{skip}")
    suspend fun getPaginatedChargeLogs(
        @Path("country") country: String,
        @Path("size") size: Int,
        @Path("skip") skip: Int
    ): Response<EMobilityModel<ChargeLogHistoryResponse>>

    @GET("api/v4/{country}/charge-logs")
    suspend fun getChargeLogs(@Path("country") country: String): Response<EMobilityModel<ChargeLogHistoryResponse>>

    @POST("api/v1/{country}/charge-log/{transactionId}")
    suspend fun getChargeLog(
        @Path("transactionId") transactionId: String,
        @Path("country") country: String
    ): Response<EMobilityModel<ChargeLogDto>>

    @PUT("/api/v1/{country}/cancel-charge/{transactionId}")
    suspend fun cancelCharge(
        @Path("country") country: String,
        @Path("transactionId") transactionId: String
    ): Response<EMobilityModel<Unit>>

    @POST("/api/v3/{country}/pending-charges")
    suspend fun postPendingCharges(@Path("country") country: String): Response<EMobilityModel<PostPendingChargesResponse>>

    @GET("/api/v1/{country}/invoice/{transactionId}/pdf")
    suspend fun getChargeInvoice(
        @Path("country") country: String,
        @Path("transactionId") transactionId: String
    ): Response<EMobilityModel<ChargeInvoiceDto>>

    @GET("/api/v1/{country}/address")
    suspend fun getBillingAddress(@Path("country") country: String): Response<EMobilityModel<BillingAddressDto>>

    @PUT("/api/v1/{country}/address/{addressId}")
    suspend fun updateAddress(
        @Body request: UpdateAddressRequest,
        @Path("country") country: String,
        @Path("addressId") addressId: String?
    ): Response<EMobilityModel<Unit>>

    @GET("api/v2/{country}/summary/{transactionId}")
    suspend fun getChargeSummary(
        @Path("transactionId") transactionId: String,
        @Path("country") country: String
    ): Response<EMobilityModel<ChargeSummaryDto>>

    @GET("api/v2/{country}/connector/{evseId}")
    suspend fun getConnector(
        @Path("evseId") evseId: String,
        @Path("country") country: String
    ): Response<EMobilityModel<ConnectorDto>>

    /**
     * The RemoteStartRequest body is serialized by the configured converter. The reply is parsed
     * as a RemoteStartDto inside EMobilityModel.
     */
    @POST("api/v3/{country}/remote-start")
    suspend fun remoteStart(
        @Body request: RemoteStartRequest,
        @Path("country") country: String
    ): Response<EMobilityModel<RemoteStartDto>>

    @PUT("api/v2/{country}/update-contact")
    suspend fun updateContact(
        @Body request: UpdateContactRequest,
        @Path("country") country: String
    ): Response<EMobilityModel<Unit>>

    @GET("api/v2/{country}/acceptance")
    suspend fun getAcceptance(@Path("country") country: String): Response<EMobilityModel<GetAcceptanceResponse>>

    @POST("api/v3/{country}/user/acceptance")
    suspend fun postAcceptance(
        @Body request: PostAcceptanceRequest,
        @Path("country") country: String
    ): Response<EMobilityModel<Unit>>

    /**
     * remoteStop sends its RemoteStopRequest as the body and declares Unit as the wrapped result,
     * so no payload is read from the reply.
     */
    @POST("api/v4/{country}/remote-stop")
    suspend fun remoteStop(
        @Body request: RemoteStopRequest,
        @Path("country") country: String
    ): Response<EMobilityModel<Unit>>

    /**
     * Here the country segment follows "configuration", unlike the other endpoints, where it
     * directly follows the version segment.
     */
    @GET("/api/v1/configuration/{country}")
    suspend fun getCountryConfiguration(@Path("country") country: String): Response<EMobilityModel<CountryConfigurationDto>>
}

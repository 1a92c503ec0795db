/*
 * Declares the Retrofit endpoints for reading, creating, updating and cancelling
 * content-partnership subscriptions, and for reading payment history. Every call is a suspend
 * function keyed by an identity provider id in the path. Each call also takes an optional country
 * code query, which Retrofit leaves out of the URL when it is null. Calls that return nothing
 * simply complete on success, and like the others they throw when the server replies with a
 * non-success status.
 */
package networking

import networking.model.request.SubscriptionRequest
import networking.model.response.ContentPartnershipPaymentHistoryResponse
import networking.model.response.GetSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionAPI {

    @GET("api/contentPartnership/subscriptions/{identityProviderId}/{subscriptionId}")
    suspend fun getSubscription(
        @Path("identityProviderId") identityProviderId: String,
        @Path("subscriptionId") subscriptionId: String?,
        @Query("countryCode") countryCode: String?
    ): GetSubscriptionResponse

    /**
     * Sends the request as the JSON body; create and update share the same SubscriptionRequest
     * shape.
     */
    @POST("api/contentPartnership/subscriptions/{identityProviderId}")
    suspend fun createSubscription(
        @Path("identityProviderId") identityProviderId: String,
        @Query("countryCode") countryCode: String?,
        @Body createSubscriptionRequest: SubscriptionRequest
    )

    @PATCH("api/contentPartnership/subscriptions/{identityProviderId}/{subscriptionId}")
    suspend fun updateSubscription(
        @Path("identityProviderId") identityProviderId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Query("countryCode") countryCode: String?,
        @Body updateSubscriptionRequest: SubscriptionRequest
    )

    /**
     * The response is a JSON array decoded into one element per payment entry.
     */
    @GET("api/contentPartnership/payments/{identityProviderId}")
    suspend fun getPaymentHistory(
        @Path("identityProviderId") identityProviderId: String,
        @Query("countryCode") countryCode: String?
    ): List<ContentPartnershipPaymentHistoryResponse>

    @DELETE("api/contentPartnership/subscriptions/{identityProviderId}/{subscriptionId}")
    suspend fun cancelSubscription(
        @Path("identityProviderId") identityProviderId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Query("countryCode") countryCode: String?
    )

}

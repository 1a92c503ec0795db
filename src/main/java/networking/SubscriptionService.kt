/*
 * Exposes subscription and mandate operations as suspend functions. Each one builds its arguments,
 * then calls one of two Retrofit clients inside the rest caller's block. The factory creates the
 * clients lazily, so nothing is created at construction: each client is created on the first
 * request that needs it. Create, get and update read the user id from account data and the country
 * code from the store cache each time they run. Cancel and payment history take both values from
 * the caller instead.
 */
package networking

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory

import networking.model.request.MandateAmountRequest
import networking.model.request.MandateRequest
import networking.model.request.SubscriptionRequest
import networking.model.response.ContentPartnershipPaymentHistoryResponse
import networking.model.response.GetSubscriptionResponse
import networking.model.response.MandateResponse

// Every call goes through the rest caller, which wraps the outcome in a Result.
class SubscriptionService(
    private val coroutineRestCaller: CoroutineRestCaller,
    private val factory: RestApiFactory,
    private val accountData: AccountData,
    private val storeDataCacheProxy: StoreDataCacheProxy,
) {
    /**
     * The client is built on first access and reused afterwards. Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one shared client.
     */
    private val disneyPlusApi: DisneyPlusAPI by lazy {
        createDisneyPlusApi()
    }

    private val subscriptionApi: SubscriptionAPI by lazy {
        createSubscriptionApi()
    }

    private fun createDisneyPlusApi(): DisneyPlusAPI {
        return factory.createClientApi(DisneyPlusAPI::class.java)
    }

    private fun createSubscriptionApi(): SubscriptionAPI {
        return factory.createClientApi(SubscriptionAPI::class.java)
    }

    /**
     * Unlike createSubscription, the provider id and country code come from the caller rather than
     * from account data and the store cache.
     */
    suspend fun cancelSubscription(subscriptionId: String, identityProviderId: String, countryCode: String): Result<Unit> {
        return coroutineRestCaller.invoke {
            subscriptionApi.cancelSubscription(
                identityProviderId = identityProviderId,
                subscriptionId = subscriptionId,
                countryCode = countryCode
            )
        }
    }

    /**
     * The user id and the home store country are read inside the block, so they reflect account
     * and store state at the moment the request runs.
     */
    suspend fun createSubscription(sessionId: String, subscriptionTierId: String, paymentOptionId: String): Result<Unit> {
        return coroutineRestCaller.invoke {
            subscriptionApi.createSubscription(
                identityProviderId = accountData.cidaasUserId,
                countryCode = storeDataCacheProxy.getHomeStoreCountryCode(),
                createSubscriptionRequest = SubscriptionRequest(
                    sessionId = sessionId,
                    tierPlanId = subscriptionTierId,
                    optionId = paymentOptionId
                )
            )
        }
    }

    /**
     * Price and currency go into the nested amount object, clientCode is sent as
     * aristotleClientCode, and subscriptionType is filled from accountData.cidaasUserId.
     */
    suspend fun getMandate(price: Double, currency: String, clientCode: String): Result<MandateResponse> = coroutineRestCaller.invoke {
        disneyPlusApi.getMandate(
            MandateRequest(
                amount = MandateAmountRequest(value = price, currency = currency),
                aristotleClientCode = clientCode,
                subscriptionType = accountData.cidaasUserId
            )
        )
    }

    /**
     * The result is the whole list returned by the endpoint, with no filtering or sorting applied
     * here.
     */
    suspend fun getPaymentHistory(identityProviderId: String, countryCode: String): Result<List<ContentPartnershipPaymentHistoryResponse>> = coroutineRestCaller.invoke {
        subscriptionApi.getPaymentHistory(
            identityProviderId = identityProviderId,
            countryCode = countryCode
        )
    }

    /**
     * A null subscriptionId is passed to the API unchanged. This is the only nullable id among
     * these methods.
     */
    suspend fun getSubscription(subscriptionId: String?): Result<GetSubscriptionResponse> {
        return coroutineRestCaller.invoke {
            subscriptionApi.getSubscription(
                identityProviderId = accountData.cidaasUserId,
                subscriptionId = subscriptionId,
                countryCode = storeDataCacheProxy.getHomeStoreCountryCode()
            )
        }
    }

    /**
     * Sends the same request body shape as createSubscription, but targets an existing
     * subscriptionId supplied by the caller.
     */
    suspend fun updateSubscription(
        sessionId: String, subscriptionId: String, subscriptionTierId: String, paymentOptionId: String
    ): Result<Unit> {
        return coroutineRestCaller.invoke {
            subscriptionApi.updateSubscription(
                identityProviderId = accountData.cidaasUserId,
                subscriptionId = subscriptionId,
                countryCode = storeDataCacheProxy.getHomeStoreCountryCode(),
                updateSubscriptionRequest = SubscriptionRequest(
                    sessionId = sessionId,
                    tierPlanId = subscriptionTierId,
                    optionId = paymentOptionId
                )
            )
        }
    }
}

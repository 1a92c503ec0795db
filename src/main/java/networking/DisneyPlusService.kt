package networking

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import networking.model.request.MandateAmountRequest
import networking.model.request.MandateRequest
import networking.model.request.SubscriptionRequest

/**
 * Wraps the Disney+ and subscription endpoints. Every call goes through restCaller, and the user
 * id and home-store country code are read when each call runs, so a change of account or home
 * store applies to the next request.
 */
class DisneyPlusService(
    private val restCaller: CoroutineRestCaller,
    private val apiFactory: RestApiFactory,
    private val accountData: AccountData,
    private val storeDataCache: StoreDataCacheProxy
) {

    /**
     * The client is built on first use, not at construction. Kotlin's lazy defaults to
     * synchronized mode, so it is built once even when coroutines call in parallel.
     */
    private val disneyPlusApiLazy = lazy { createDisneyPlusApi() }
    private val disneyPlusApi get() = disneyPlusApiLazy.value
    private fun createDisneyPlusApi() = apiFactory.createClientApi(DisneyPlusAPI::class.java)

    /**
     * Kept apart from the Disney+ client so each API is created only when one of its own methods
     * is first called.
     */
    private val subscriptionApiLazy = lazy { createSubscriptionApi() }
    private val subscriptionApi get() = subscriptionApiLazy.value
    private fun createSubscriptionApi() = apiFactory.createClientApi(SubscriptionAPI::class.java)

    suspend fun getMandate(
        amount: Double,
        currency: String?,
        sessionId: String?
    ) = restCaller.invoke { disneyPlusApi.getMandate(MandateRequest(
        sessionId = sessionId,
        amount = MandateAmountRequest(
            amount = amount,
            currency = currency
        ),
        ssoId = accountData.cidaasUserId,
    )) }

    suspend fun createSubscription(
        contentPartnershipSessionId: String?,
        tierPlanId: String?,
        tierPlanOptionId: String?
    ) = restCaller.invoke {
        subscriptionApi.createSubscription(
            userID = accountData.cidaasUserId,
            countryCode = storeDataCache.homeStoreCountryCode,
            subscriptionRequest = SubscriptionRequest(
                contentPartnershipSessionId = contentPartnershipSessionId,
                tierPlanId = tierPlanId,
                tierPlanOptionId = tierPlanOptionId
            )
        )
    }

    suspend fun getSubscription(subscriptionId: String?) = restCaller.invoke { subscriptionApi.getSubscription(
        userID = accountData.cidaasUserId,
        subscriptionId = subscriptionId,
        countryCode = storeDataCache.homeStoreCountryCode
    ) }

    /**
     * sessionId goes out as contentPartnershipSessionId, the same field createSubscription fills.
     */
    suspend fun updateSubscription(
        sessionId: String?,
        subscriptionId: String?,
        tierPlanId: String?,
        tierPlanOptionId: String?
    ) = restCaller.invoke {
        subscriptionApi.updateSubscription(
            userID = accountData.cidaasUserId,
            subscriptionId = subscriptionId,
            countryCode = storeDataCache.homeStoreCountryCode,
            subscriptionRequest = SubscriptionRequest(
                contentPartnershipSessionId = sessionId,
                tierPlanId = tierPlanId,
                tierPlanOptionId = tierPlanOptionId
            )
        )
    }

    suspend fun cancelSubscription(
        sessionId: String?,
        subscriptionId: String?,
        tierPlanOptionId: String?
    ) = restCaller.invoke {
        // This call sends no user id or country code.
        subscriptionApi.cancelSubscription(
            sessionID = sessionId,
            subscriptionId = subscriptionId,
            planOptionId = tierPlanOptionId
        )
    }

    /**
     * Like cancelSubscription, this adds nothing from account or store data.
     */
    suspend fun getPaymentHistory(
        partnerId: String?,
        sessionId: String?
    ) = restCaller.invoke {
        subscriptionApi.getPaymentHistory(
            partnerID = partnerId,
            sessionID = sessionId
        )
    }
}

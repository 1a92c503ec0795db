/*
 * Wraps two REST client interfaces, one for mandates and one for subscriptions, behind suspend
 * functions that each hand one API call to the coroutine rest caller. The factory builds each
 * client on first use, and later calls reuse it. Most calls read the user id from account data and
 * the country code from the store cache inside the block they pass on. They therefore use whatever
 * values those hold when the block runs. Cancel and payment history take both values from the
 * caller instead.
 */
package networking

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import networking.model.request.MandateAmountRequest
import networking.model.request.MandateRequest
import networking.model.request.SubscriptionRequest

class DisneyPlusService(
    private val restCaller: CoroutineRestCaller,
    private val apiFactory: RestApiFactory,
    private val accountData: AccountData,
    private val storeDataCache: StoreDataCacheProxy
) {

    /**
     * Kotlin's default lazy is synchronized, so the client is created once, on the first read of
     * the getter below, even if several coroutines reach it together.
     */
    private val disneyPlusApiLazy = lazy { createDisneyPlusApi() }
    private val disneyPlusApi get() = disneyPlusApiLazy.value
    private fun createDisneyPlusApi() = apiFactory.createClientApi(DisneyPlusAPI::class.java)

    private val subscriptionApiLazy = lazy { createSubscriptionApi() }
    private val subscriptionApi get() = subscriptionApiLazy.value
    private fun createSubscriptionApi() = apiFactory.createClientApi(SubscriptionAPI::class.java)

    /**
     * Packs the price and the currency, which may be null, into a mandate amount, then adds the
     * session id and the account's user id.
     */
    suspend fun getMandate(
        billingPrice: Double,
        currency: String?,
        sessionId: String
    ) = restCaller.invoke { disneyPlusApi.getMandate(MandateRequest(
        sessionId = sessionId,
        amount = MandateAmountRequest(
            value = billingPrice,
            currency = currency
        ),
        ssoId = accountData.cidaasUserId,
    )) }

    suspend fun createSubscription(
        sessionId: String?,
        partnerPlanId: String,
        mandateAgreementId: String
    ) = restCaller.invoke {
        // The partner plan id is sent as the tier plan id and the mandate agreement id as the
        // option id. updateSubscription maps them the same way.
        subscriptionApi.createSubscription(
            identityProviderId = accountData.cidaasUserId,
            countryCode = storeDataCache.homeStoreCountryCode,
            createSubscriptionRequest = SubscriptionRequest(
                sessionId = sessionId,
                tierPlanId = partnerPlanId,
                optionId = mandateAgreementId
            )
        )
    }

    /**
     * A null subscription id is passed on unchanged to the API call.
     */
    suspend fun getSubscription(subscriptionId: String?) = restCaller.invoke { subscriptionApi.getSubscription(
        identityProviderId = accountData.cidaasUserId,
        subscriptionId = subscriptionId,
        countryCode = storeDataCache.homeStoreCountryCode
    ) }

    suspend fun updateSubscription(
        sessionId: String?,
        subscriptionId: String,
        partnerPlanId: String,
        mandateAgreementId: String
    ) = restCaller.invoke {
        subscriptionApi.updateSubscription(
            identityProviderId = accountData.cidaasUserId,
            subscriptionId = subscriptionId,
            countryCode = storeDataCache.homeStoreCountryCode,
            updateSubscriptionRequest = SubscriptionRequest(
                sessionId = sessionId,
                tierPlanId = partnerPlanId,
                optionId = mandateAgreementId
            )
        )
    }

    /**
     * Unlike the calls above, identity and country come from the arguments, not from account data
     * or the store cache.
     */
    suspend fun cancelSubscription(
        subscriptionId: String,
        accountId: String,
        countryCode: String
    ) = restCaller.invoke {
        subscriptionApi.cancelSubscription(
            identityProviderId = accountId,
            subscriptionId = subscriptionId,
            countryCode = countryCode
        )
    }

    suspend fun getPaymentHistory(
        accountId: String,
        countryCode: String
    ) = restCaller.invoke {
        subscriptionApi.getPaymentHistory(
            identityProviderId = accountId,
            countryCode = countryCode
        )
    }
}

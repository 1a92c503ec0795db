/*
 * Exposes the customer API as calls that return a Result, each run through the injected
 * CoroutineRestCaller. The Retrofit client is built lazily from the injected factory, so injection
 * must be complete before either method is first called. getCustomer adds a feature-flagged
 * version and the cached home store to the request, while patchCustomer passes its arguments
 * through unchanged.
 */
package com.zalrelio.crm.business.customer.networking

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerRequestBody
import com.zalrelio.crm.business.customer.model.LoyaltyCustomerResponse
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import okhttp3.RequestBody
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyCustomerService {

    companion object {
        const val GET_CUSTOMER_V2_VERSION_ONE = 1
        const val GET_CUSTOMER_V2_VERSION_TWO = 2
    }

    @Bean
    internal open lateinit var coroutineRestCaller: CoroutineRestCaller

    @Bean
    internal open lateinit var factory: RestApiFactory

    @Bean
    internal open lateinit var featuresManager: FeaturesManager

    private val loyaltyCustomerAPI: LoyaltyCustomerApi by lazy {
        factory.createClientApi(LoyaltyCustomerApi::class.java)
    }

    /**
     * With the DISNEY_PLUS flag on, the POST carries version=2, and otherwise version=1; the flag
     * and the home store id are read again on every call.
     */
    open suspend fun getCustomer(userId: String, country: String?): Result<LoyaltyCustomerResponse> {
        return coroutineRestCaller.invoke {
            loyaltyCustomerAPI.postCustomer(
                userId,
                LoyaltyCustomerRequestBody(country, StoreDataCacheProxy.homeStoreId),
                if (featuresManager.isFeatureEnabled(RemoteConfigKeys.DISNEY_PLUS)) {
                    GET_CUSTOMER_V2_VERSION_TWO
                } else {
                    GET_CUSTOMER_V2_VERSION_ONE
                }
            )
        }
    }

    open suspend fun patchCustomer(userId: String, requestBody: RequestBody?, country: String?): Result<LoyaltyCustomerResponse> {
        return coroutineRestCaller.invoke {
            loyaltyCustomerAPI.patchCustomer(userId, requestBody, country)
        }
    }
}

/*
 * Wraps the loyalty Retrofit API so callers get a Result from the injected coroutine caller.
 */
package com.zalrelio.crm.business.loyaltyinfo.service

import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyInfoService {
    @Bean
    internal lateinit var factory: RestApiFactory

    @Bean
    internal lateinit var coroutineRestCaller: CoroutineRestCaller

    /**
     * Built on first use, so both injected fields must be set before the first call, or the
     * lateinit access throws.
     */
    private val loyaltyInfoAPI: LoyaltyInfoAPI by lazy { factory.createClientApi(LoyaltyInfoAPI::class.java) }

    suspend fun getLoyaltyInformation(store: String): Result<Map<String, Any>> = coroutineRestCaller {
        loyaltyInfoAPI.getLoyaltyInformation(store)
    }
}

/*
 * Turns LoyaltyCardAPI calls into suspend functions that return a Kotlin Result. Each method runs
 * its Retrofit call inside coroutineRestCaller.invoke. The API client is built from the injected
 * factory on first use, so the @Bean fields must be set by AndroidAnnotations injection before
 * either method is called.
 */
package com.zalrelio.crm.business.cardmerge.networking.service

import com.zalrelio.crm.business.cardmerge.networking.model.AddLoyaltyCardRequest
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import okhttp3.ResponseBody
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyCardService {

    @Bean
    internal lateinit var factory: RestApiFactory

    @Bean
    internal lateinit var coroutineRestCaller: CoroutineRestCaller

    /**
     * Creating the client on first use means factory is read only after injection, not while the
     * field initializers run.
     */
    private val loyaltyCardAPI: LoyaltyCardAPI by lazy {
        factory.createClientApi(LoyaltyCardAPI::class.java)
    }

    suspend fun addCard(
        userId: String,
        body: AddLoyaltyCardRequest,
        country: String?,
    ): Result<String> {
        return coroutineRestCaller.invoke { loyaltyCardAPI.addCard(userId, body, country) }
    }

    suspend fun removeCard(
        userId: String,
        cardNumber: String?,
        country: String?,
    ): Result<ResponseBody> {
        return coroutineRestCaller.invoke {
            loyaltyCardAPI.removeCard(userId, cardNumber, country)
        }
    }
}

/*
 * Exposes the loyalty card endpoints as suspend functions returning Result, passing each request
 * as a lambda to the injected rest caller and reaching the Retrofit interface through a lazily
 * built instance.
 */
package com.zalrelio.crm.business.cardmerge.networking

import com.zalrelio.crm.business.cardmerge.networking.models.request.AddLoyaltyCardRequest
import com.zalrelio.crm.business.cardmerge.networking.models.response.JWTResponse
import com.zalrelio.crm.infrastructure.rest.LoyaltyAPIFactory
import com.zalrelio.network.rest.CoroutineRestCaller
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyCardService {

    @Bean
    protected lateinit var loyaltyAPIFactory: LoyaltyAPIFactory
    @Bean
    protected lateinit var coroutineRestCaller: CoroutineRestCaller

    /**
     * Built on first use, so both injected fields must be set before addCard or getJWT runs; later
     * calls reuse this one instance.
     */
    private val loyaltyCardAPI: LoyaltyCardAPI by lazy {
        loyaltyAPIFactory.loyaltyRetrofitFactory.create().create(LoyaltyCardAPI::class.java)
    }

    suspend fun addCard(
        userId: String, body: AddLoyaltyCardRequest, country: String?
    ): Result<String> = coroutineRestCaller { loyaltyCardAPI.addCard(userId, body, country) }

    suspend fun getJWT(
        userId: String,
        country: String?
    ): Result<JWTResponse> = coroutineRestCaller { loyaltyCardAPI.getGoogleJWT(userId, country) }
}

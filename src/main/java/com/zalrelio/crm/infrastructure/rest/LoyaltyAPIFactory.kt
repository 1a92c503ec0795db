package com.zalrelio.crm.infrastructure.rest

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyAPIFactory {

    /**
     * The Loyalty retrofit factory.
     */
    @Bean
    lateinit var loyaltyRetrofitFactory: LoyaltyRetrofitFactory

    /**
     * Create t.
     *
     * @param <T> the type parameter
     * @return the t
     */
    final inline fun <reified T> create(): T {
        // Every call asks the Retrofit factory for a new Retrofit, and with it a new OkHttpClient
        // and cache, so callers should keep the service they get rather than call this per
        // request.
        val retrofit = loyaltyRetrofitFactory.create()
        // Kept inline and reified so T::class.java is known at the call site; T must be a Retrofit
        // service interface or create throws.
        return retrofit.create(T::class.java)
    }
}

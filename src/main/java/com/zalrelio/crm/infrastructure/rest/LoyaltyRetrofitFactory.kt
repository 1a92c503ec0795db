/*
 * Builds a Retrofit instance for the loyalty service from a fresh client, the configured base URL
 * and a default Gson converter. Each create call rebuilds all three.
 */
package com.zalrelio.crm.infrastructure.rest

import com.google.gson.Gson
import com.zalrelio.common.CoreConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoyaltyRetrofitFactory {

    /**
     * The Loyalty http client factory.
     */
    @Bean
    protected lateinit var loyaltyHttpClientFactory: LoyaltyHttpClientFactory

    /**
     * The Core config.
     */
    @Bean
    protected lateinit var coreConfig: CoreConfig

    /**
     * Create retrofit.
     *
     * @return the retrofit
     */
    fun create(): Retrofit {
        // Retrofit's builder throws if loyaltyServiceUrl is not a valid URL or its path does not
        // end in a slash.
        return Retrofit.Builder()
                .client(loyaltyHttpClientFactory.create())
                .baseUrl(coreConfig.loyaltyServiceUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
    }
}

/*
 * Builds the OkHttpClient for loyalty service calls. It starts from the pinned factory's builder,
 * adds request logging unless the flavour is "pr", then adds a header-setting interceptor and a
 * disk cache. AndroidAnnotations injects every field, and all of them must be set before create
 * runs. Each call returns a new client.
 */
package com.zalrelio.crm.infrastructure.rest

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.auth.AuthBearerController
import com.zalrelio.crm.infrastructure.constants.RestConstants
import com.zalrelio.network.rest.LogInterceptor
import zalrelio.com.accountkit.PinnedOkHttpClientFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import zalrelio.com.accountkit.oauth.authprovider.impl.cidaas.CidaasAuthProvider
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoyaltyHttpClientFactory {

    /**
     * The Auth bearer controller.
     */
    @Bean
    protected lateinit var authBearerController: AuthBearerController<CidaasAuthProvider>

    /**
     * The Core config.
     */
    @Bean
    protected lateinit var coreConfig: CoreConfig

    /**
     * The Pinned ok http client factory.
     */
    @Bean
    protected lateinit var pinnedOkHttpClientFactory: PinnedOkHttpClientFactory

    /**
     * The Log interceptor.
     */
    @Bean
    protected lateinit var logInterceptor: LogInterceptor

    /**
     * The Context.
     */
    @RootContext
    protected lateinit var context: Context

    /**
     * Instantiates a new Loyalty http client factory.
     */
    constructor()

    /**
     * Create ok http client.
     *
     * @return the ok http client
     */
    fun create(): OkHttpClient {

        val builder = pinnedOkHttpClientFactory.createHttpClientBuilder()
        // Logging is skipped only when flavour equals "pr" exactly; any other value turns it on.
        if (coreConfig.flavour != "pr") {

            builder.addInterceptor(logInterceptor)
            pinnedOkHttpClientFactory.addInterceptor(logInterceptor)
        }

        // The cache sits in the app cache directory and is capped at CACHE_SIZE bytes (1024 * 1024
        // * 10 = 10,485,760).
        addLoyaltyAuthorizationInterceptor(builder).cache(Cache(context.getCacheDir(), RestConstants.CACHE_SIZE.toLong()))
        return builder.build()
    }

    private fun addLoyaltyAuthorizationInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Runs on every request, so the bearer token is read at send time rather than when the
        // client is built.
        return builder.addInterceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()

            val tokenString = authBearerController.getTokenAsBearer(CidaasAuthProvider::class.java)
            // With no token, Authorization is still sent, with an empty value instead of being
            // left out.
            builder.header("Authorization", tokenString ?: "")
            builder.header("client-id", coreConfig.loyaltyClientId)
            builder.header("Accept", "application/json")
            // Keeps the original method and body on the rebuilt request.
            builder.method(request.method, request.body)

            chain.proceed(builder.build())
        }
    }
}

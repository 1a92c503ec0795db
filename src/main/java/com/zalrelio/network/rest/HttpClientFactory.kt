/*
 * Builds OkHttpClient instances from the pinned builder that PinnedOkHttpClientFactory supplies,
 * adding interceptors in a fixed order: logging and Chucker (outside the "pr" flavour), then a
 * header interceptor, then the caller's interceptors. OkHttp runs application interceptors in the
 * order they were added, so the caller's interceptors see the headers already set.
 */
package com.zalrelio.network.rest

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.PinnedOkHttpClientFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class HttpClientFactory {

    @Bean
    lateinit var okHttpClientFactory: PinnedOkHttpClientFactory

    @Bean
    lateinit var coreConfig: CoreConfig

    @RootContext
    lateinit var context: Context

    /**
     * One logging interceptor is shared by every client this factory builds, and each call sets
     * its level back to BODY.
     */
    private val httpLoggingInterceptor = HttpLoggingInterceptor()

    fun createHttpClient(
        authType: Authentication?,
        interceptors: List<Interceptor>
    ): OkHttpClient {
        val builder = okHttpClientFactory
            .createHttpClientBuilder()

        // Request logging and Chucker inspection are only enabled outside the "pr" flavour
        if (coreConfig.flavour != "pr") {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(httpLoggingInterceptor)
            builder.addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .collector(ChuckerCollector(context, false))
                    .build()
            )
        }

        // Adds the authentication headers and the JSON Accept header to every request
        builder.addInterceptor(object : Interceptor {
            // This runs after logging and Chucker, so those two record each request before the
            // authentication and Accept headers are added.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                // If authType is null or its header map is null, the request gets only the Accept
                // header, and header() replaces any existing value with the same name.
                val headers = authType?.getHeaders()
                if (headers != null) {
                    headers.entries.forEach { header ->
                        requestBuilder.header(header.key, header.value)
                    }
                }
                // Passing the original method and body again leaves the rest of the request
                // unchanged.
                requestBuilder.header("Accept", "application/json")
                    .method(original.method, original.body)
                return chain.proceed(requestBuilder.build())
            }
        })

        interceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }

        return builder.build()
    }
}

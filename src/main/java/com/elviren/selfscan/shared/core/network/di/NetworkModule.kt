/*
 * Builds the Hilt singleton graph for HTTP access: one OkHttpClient with fixed timeouts and
 * logging, an authorization interceptor built from the configured API headers, and six Retrofit
 * service interfaces. Each service provider hands the shared client and the interceptor to
 * createRetrofitApi, which derives a per-service client with the interceptor appended and binds
 * the interface to the base URL with kotlinx JSON conversion. The product download service first
 * swaps the logger on its copy of the client. Every binding carries InternalBinding, so consumers
 * must request it with that qualifier.
 */
package com.elviren.selfscan.shared.core.network.di

import com.elviren.selfscan.shared.configuration.BuildInfo
import com.elviren.selfscan.shared.configuration.NetworkConfiguration
import com.elviren.selfscan.shared.core.network.retrofit.api.CartApi
import com.elviren.selfscan.shared.core.network.retrofit.api.CrateApi
import com.elviren.selfscan.shared.core.network.retrofit.api.OrderApi
import com.elviren.selfscan.shared.core.network.retrofit.api.ProductApi
import com.elviren.selfscan.shared.core.network.retrofit.api.ProductDownloadApi
import com.elviren.selfscan.shared.core.network.retrofit.api.ReportingApi
import com.elviren.selfscan.shared.core.network.retrofit.interceptor.AuthorizationInterceptor
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * This is the shared base client, and keeping it a singleton keeps one connection pool and
     * dispatcher for all services, since clients derived from it with newBuilder share both.
     */
    @Provides
    @Singleton
    @InternalBinding
    internal fun provideOkHttpClient(
        buildInfo: BuildInfo,
    ): OkHttpClient {
        // The 15 seconds applies separately to connecting, reading and writing, not to the whole
        // call.
        val timeout = 15L
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Outside debug builds the level stays at the interceptor's default, NONE, so
                    // nothing is logged; debug builds log headers and bodies.
                    if (buildInfo.isDebug) {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                },
            )
            .build()
    }

    /**
     * Not scoped, so each injection site gets a new AuthorizationInterceptor, built from
     * apiHeaders as they are at that moment.
     */
    @Provides
    @InternalBinding
    internal fun provideAuthorizationInterceptor(
        networkConfiguration: NetworkConfiguration,
    ): Interceptor = AuthorizationInterceptor(networkConfiguration.apiHeaders)

    /**
     * Like the other service providers, the authorization interceptor is appended after the
     * logging interceptor, so logging sees each request before the authorization interceptor
     * handles it.
     */
    @Provides
    @Singleton
    @InternalBinding
    internal fun provideProductApi(
        networkConfiguration: NetworkConfiguration,
        json: Json,
        @InternalBinding okHttpClient: OkHttpClient,
        @InternalBinding authInterceptor: Interceptor,
    ): ProductApi =
        createRetrofitApi(
            baseUrl = networkConfiguration.apiBaseUrl,
            networkJson = json,
            defaultOkHttpClient = okHttpClient,
            authInterceptor,
        )

    @Provides
    @Singleton
    @InternalBinding
    internal fun provideProductDownloadApi(
        networkConfiguration: NetworkConfiguration,
        json: Json,
        @InternalBinding okHttpClient: OkHttpClient,
        @InternalBinding authInterceptor: Interceptor,
    ): ProductDownloadApi {
        // Product downloads replace the shared logging interceptor with a basic-level one
        val productDownloadLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        // BASIC applies whatever the build type, and removeIf drops every HttpLoggingInterceptor
        // from this copy only, so the shared client keeps its own logger. The authorization
        // interceptor is then appended after the new logger.
        return createRetrofitApi(
            baseUrl = networkConfiguration.apiBaseUrl,
            networkJson = json,
            defaultOkHttpClient = okHttpClient.newBuilder()
                .apply { interceptors().removeIf { it is HttpLoggingInterceptor } }
                .addInterceptor(productDownloadLoggingInterceptor)
                .build(),
            authInterceptor,
        )
    }

    @Provides
    @Singleton
    @InternalBinding
    internal fun provideOrderApi(
        networkConfiguration: NetworkConfiguration,
        json: Json,
        @InternalBinding okHttpClient: OkHttpClient,
        @InternalBinding authInterceptor: Interceptor,
    ): OrderApi =
        createRetrofitApi(
            baseUrl = networkConfiguration.apiBaseUrl,
            networkJson = json,
            defaultOkHttpClient = okHttpClient,
            authInterceptor,
        )

    @Provides
    @Singleton
    @InternalBinding
    internal fun provideCartApi(
        networkConfiguration: NetworkConfiguration,
        json: Json,
        @InternalBinding okHttpClient: OkHttpClient,
        @InternalBinding authInterceptor: Interceptor,
    ): CartApi =
        createRetrofitApi(
            baseUrl = networkConfiguration.apiBaseUrl,
            networkJson = json,
            defaultOkHttpClient = okHttpClient,
            authInterceptor,
        )

    @Provides
    @Singleton
    @InternalBinding
    internal fun provideCrateApi(
        networkConfiguration: NetworkConfiguration,
        json: Json,
        @InternalBinding okHttpClient: OkHttpClient,
        @InternalBinding authInterceptor: Interceptor,
    ): CrateApi =
        createRetrofitApi(
            baseUrl = networkConfiguration.apiBaseUrl,
            networkJson = json,
            defaultOkHttpClient = okHttpClient,
            authInterceptor,
        )

    @Provides
    @Singleton
    @InternalBinding
    internal fun provideReportingApi(
        networkConfiguration: NetworkConfiguration,
        json: Json,
        @InternalBinding okHttpClient: OkHttpClient,
        @InternalBinding authInterceptor: Interceptor,
    ): ReportingApi =
        createRetrofitApi(
            baseUrl = networkConfiguration.apiBaseUrl,
            networkJson = json,
            defaultOkHttpClient = okHttpClient,
            authInterceptor,
        )
}

/**
 * Inline and reified so T::class.java resolves for Retrofit.create at each call site.
 */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("detekt:INVISIBLE_REFERENCE")
private inline fun <reified T> createRetrofitApi(
    baseUrl: String,
    networkJson: Json,
    defaultOkHttpClient: OkHttpClient,
    vararg interceptor: Interceptor,
): T {
    // With no interceptors the given client is reused as is; otherwise a derived client gets them
    // appended in argument order, after the interceptors it already has.
    val okHttpClient = if (interceptor.isEmpty()) {
        defaultOkHttpClient
    } else {
        defaultOkHttpClient.newBuilder().apply {
            interceptor.forEach {
                addInterceptor(it)
            }
        }.build()
    }
    // Retrofit rejects a base URL that does not end in a slash, so apiBaseUrl needs one or
    // provisioning throws IllegalArgumentException. Bodies are converted with the given Json as
    // application/json.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
        .client(okHttpClient)
        .build()
        .create(T::class.java)
}

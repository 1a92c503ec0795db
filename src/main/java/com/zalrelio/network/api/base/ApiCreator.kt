package com.zalrelio.network.api.base

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.converter.CblConverterFactory
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.rest.HttpClientFactory_
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

interface ApiCreator {

  /**
   * Retrieve authentication type for network interface
   * @return Authentication object or null
   */
  fun getAuthType(): Authentication?

  /**
   * Retrieve base url from network interface
   * @return base url string
   */
  fun getBaseUrl(): String

  /**
   * Retrieve Converter.Factory
   * @return Converter.Factory object or null
   */
  fun getConverterFactory(): Converter.Factory? = null

  /**
   * Retrieve List of TypeAdapter
   * @return List of TypeAdapter or null
   */
  fun getTypeAdapter(): List<TypeAdapter>? = null

  /**
   * Retrieve the interceptors added after the authentication headers
   * @return List of Interceptor, empty by default
   */
  fun getInterceptors(): List<Interceptor> = emptyList()

  /**
   * Create Retrofit client with setting from ApiMapperImplementation
   * @param context app context
   * @param clazz service java class we want to use with retrofit
   * @return network interface with given java class
   */
  fun <T : Any> create(context: Context, clazz: Class<T>): T {
    // Config is read on every create call, so toggling the mock server affects only clients
    // created afterwards.
    val config = CoreConfig_.getInstance_(context)
    // This client is replaced by the callFactory below, which takes precedence in Retrofit.
    val retrofitBuilder = Retrofit.Builder()
      .client(getOkHttpClient(context))
    // Use the mock server when it is active and has an address configured
    val baseUrl =
      if (config.mockoonServerActive == true) config.mockoonServerIp ?: getBaseUrl() else getBaseUrl()
    // The call factory builds a fresh client per request and tags each request with authType, so
    // the client's interceptors can read the authentication from the request tag.
    return retrofitBuilder
      .baseUrl(baseUrl)
      .callFactory { request ->
        getOkHttpClient(context).newBuilder().build()
          .newCall(request.newBuilder().tag(getAuthType()).build())
      }
      .addConverterFactory(getConverterFactory() ?: CblConverterFactory.Factory.create(getTypeAdapter()))
      .build()
      .create(clazz)
  }

  /**
   * Create Okhttp client for the authentication type
   * @param context app context
   * @return OkHttpClient
   */
  fun getOkHttpClient(context: Context): OkHttpClient {
    // Each call creates a new client for the current authType; callers get no shared instance.
    return HttpClientFactory_.getInstance_(context).createHttpClient(getAuthType(), getInterceptors())
  }
}

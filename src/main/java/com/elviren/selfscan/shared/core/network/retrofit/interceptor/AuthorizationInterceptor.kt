/*
 * An OkHttp interceptor that calls the header supplier on every request and sets each returned
 * entry on a copy of the request before passing it down the chain.
 */
package com.elviren.selfscan.shared.core.network.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthorizationInterceptor(
    private val apiHeader: () -> Map<String, String>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder().apply {
            // header() replaces any existing value with the same name instead of adding a second
            // one.
            apiHeader().forEach {
                header(it.key, it.value)
            }
        }
        return chain.proceed(
            request = requestBuilder.build(),
        )
    }
}

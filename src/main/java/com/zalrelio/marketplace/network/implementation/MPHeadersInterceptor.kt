/*
 * Stamps every outgoing request with the user agent, language, app version and a Cookie header.
 * That header is built from any existing cookies plus an HMAC cookie derived from the user agent
 * string. When an Android id is present, it is appended last as an A/B user cookie.
 */
package com.zalrelio.marketplace.network.implementation

import android.content.ContentResolver
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.web.UserAgentBuilder
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import javax.inject.Inject

class MPHeadersInterceptor @Inject constructor(
    private val appendHmacToCookiesUseCase: AppendHmacToCookiesUseCase,
    private val agentBuilder: UserAgentBuilder,
    private val locale: Locale,
    private val contentResolver: ContentResolver,
    private val settingsWrapper: SettingsWrapper,
) : Interceptor {

    /**
     * With cookie "a=1" and id "x", the result is "a=1; AB-optimizely_user=x"; an empty id leaves
     * the cookie unchanged.
     */
    private fun addABOptimizelyUserIdToCookies(cookie: String): String {
        val androidId = settingsWrapper.getAndroidId(contentResolver)
        val sb = StringBuilder(cookie)
        if (androidId.isNotEmpty()) {
            sb.append("; $AB_OPTIMIZELY_USER$androidId")
        }

        return sb.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val userAgent = agentBuilder.getUserAgentString()

        val hmacCookie = appendHmacToCookiesUseCase.invoke(userAgent)
        val existingCookies = request.header(COOKIE).orEmpty()

        // Existing cookies, such as one set by an interceptor earlier in the chain, stay in front,
        // and the separator is added only when there are some.
        val fullCookie = if (existingCookies.isEmpty()) hmacCookie else "$existingCookies; $hmacCookie"

        // header() replaces any earlier value, so these four headers overwrite whatever the
        // request carried.
        return chain.proceed(
            request.newBuilder()
                .header(USER_AGENT, userAgent)
                .header(ACCEPT_LANGUAGE, locale.language)
                .header(APP_VERSION, agentBuilder.getAppVersionName())
                .header(COOKIE, addABOptimizelyUserIdToCookies(fullCookie))
                .build(),
        )
    }

    companion object {
        private const val AB_OPTIMIZELY_USER = "AB-optimizely_user="
        private const val ACCEPT_LANGUAGE = "Accept-Language"
        private const val APP_VERSION = "App-Version"
        private const val COOKIE = "Cookie"
        private const val USER_AGENT = "User-Agent"
    }
}

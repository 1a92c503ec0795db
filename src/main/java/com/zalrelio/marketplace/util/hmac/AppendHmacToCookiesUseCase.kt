package com.zalrelio.marketplace.util.hmac

import android.content.ContentResolver
import android.webkit.CookieManager

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.util.SettingsWrapper
import javax.inject.Inject

/**
 * Signs the user agent and the current time with the device's Android id, stores the signature as
 * a cookie for the marketplace web pages and returns the same pairs for a Cookie header.
 */
class AppendHmacToCookiesUseCase @Inject constructor(
    private val hmacGenerator: HMACGenerator,
    private val cookieManager: CookieManager,
    private val contentResolver: ContentResolver,
    private val settingsWrapper: SettingsWrapper,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
) {

    operator fun invoke(userAgent: String): String {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val androidId = settingsWrapper.getAndroidId(contentResolver)
        val signature = hmacGenerator.generate(androidId, userAgent + timestamp)
        val pairs = listOf("$HMAC_COOKIE=$signature", "$HMAC_TIMESTAMP_COOKIE=$timestamp")
        val baseUrl = getBaseWebUrlUseCase()
        pairs.forEach { cookieManager.setCookie(baseUrl, it) }
        return pairs.joinToString("; ")
    }

    companion object {
        private const val HMAC_COOKIE = "HMAC"
        private const val HMAC_TIMESTAMP_COOKIE = "HMAC_TS"
    }
}

/*
 * Writes consent, A/B user, Firebase, authorization and session cookies into the Android
 * CookieManager for two URLs. invoke reads the session cookie from SessionRepository on the given
 * dispatcher. The first time, while a SharedPreferences flag is unset, it clears every stored
 * cookie before going on. The first setCookie waits for the Firebase app instance id, and
 * buildCookieValues then assembles the list. The second setCookie writes each value to the web
 * base URL and to the marketplace API URL. The cookies-removed flag is the only state kept between
 * calls.
 */
package com.zalrelio.marketplace.common.session.domain

import android.content.ContentResolver
import android.content.SharedPreferences
import android.webkit.CookieManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SetCookieUseCase(
    private val contentResolver: ContentResolver,
    private val sessionRepository: SessionRepository,
    private val cookieManager: CookieManager,
    private val remoteLogger: RemoteLogger,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    private val getCookieConsentUseCase: GetCookieConsentUseCase,
    private val cidaasTokenManager: CidaasTokenManager,
    private val settingsWrapper: SettingsWrapper,
    private val sharedPreferences: SharedPreferences,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val dispatcher: CoroutineDispatcher,
    private val coreConfig: CoreConfig
) {

    /**
     * Resolves the Firebase app instance id asynchronously, and all further work runs in the
     * completion listener, so cookies may be written after invoke has returned. A failed task or a
     * null result gives an empty id, which becomes "_ga=". A null session cookie writes nothing
     * and is only logged.
     */
    private fun setCookie(
        sessionCookie: String?,
        isManuallyOverridden: Boolean = false,
        abOptimizelyValue: String? = null,
    ) {
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            val firebaseId = if (task.isSuccessful) {
                task.result
            } else {
                null
            } ?: ""
            if (sessionCookie != null) {
                // The raw session string is split on ";" without trimming, so "a=1; b=2" yields
                // "a=1" and " b=2".
                setCookie(
                    cookieValues = buildCookieValues(
                        sessionCookie = sessionCookie.split(";"),
                        isManuallyOverridden = isManuallyOverridden,
                        abOptimizelyValue = abOptimizelyValue,
                        firebaseId = firebaseId
                    )
                )
            } else {
                remoteLogger.log("Session cookie is null")
            }
        }
    }

    private fun setCookie(cookieValues: List<String?>) {
        val urls = listOf(
            getBaseWebUrlUseCase.invoke().replace("www", ""),
            coreConfig.mpApiBaseUrl
        )
        cookieValues.forEach { cookieValue ->
            urls.forEach { url ->
                cookieManager.setCookie(url, cookieValue)
            }
        }
    }

    private fun buildCookieValues(
        sessionCookie: List<String>,
        isManuallyOverridden: Boolean,
        abOptimizelyValue: String?,
        firebaseId: String,
    ): List<String?> {
        val cookieConsentCookie = getCookieConsentUseCase.invoke()
        // With a manual override the passed value is used; a null one appears as the text "null"
        // in both A/B cookies. Otherwise the Android id from SettingsWrapper is used.
        val abOptimizelyUserValue = if (isManuallyOverridden) {
            abOptimizelyValue
        } else {
            settingsWrapper.getAndroidId(contentResolver)
        }
        val abOptimizelyUserCookie =
            "$AB_OPTIMIZELY_USER$abOptimizelyUserValue"
        val abOptimizelyUserInjectedCookie =
            "$AB_OPTIMIZELY_USER_INJECTED$abOptimizelyUserValue"
        val firebaseCookie =
            "$FIREBASE_IDENTIFIER$firebaseId"
        val bearerToken =
            cidaasTokenManager.token.value?.accessToken?.accessToken
        // A null or empty token goes into the list unchanged instead of being turned into an
        // Authorization= cookie.
        val bearerCookie =
            if (bearerToken.isNullOrEmpty()) bearerToken else "$AUTHORIZATION_KEY$bearerToken"
        val baseCookies = listOf(
            cookieConsentCookie,
            abOptimizelyUserCookie,
            abOptimizelyUserInjectedCookie,
            firebaseCookie,
            bearerCookie
        )
        // The five fixed cookies come first, followed by the session pieces with empty ones
        // dropped, so "a=1;;b=2" adds only "a=1" and "b=2".
        return baseCookies + sessionCookie.filter { it.isNotEmpty() }
    }

    suspend operator fun invoke(
        isManuallyOverridden: Boolean = false,
        abOptimizelyValue: String? = null,
    ) = withContext(dispatcher) {
        // A failed lookup becomes null, so the later step only logs.
        val sessionCookie = sessionRepository.getSessionCookie().getOrNull()
        // existing cookies are cleared once before the first cookies are set
        if (!sharedPreferences.getBoolean(KEY_COOKIES_REMOVED, false)) {
            // Cookies are set inside the removal callback, so the clear finishes before any new
            // cookie is written. The flag is then saved, and later calls skip the clear.
            cookieManager.removeAllCookies {
                setCookie(sessionCookie, isManuallyOverridden, abOptimizelyValue)
                sharedPreferences.edit().putBoolean(KEY_COOKIES_REMOVED, true).apply()
            }
        } else {
            setCookie(sessionCookie, isManuallyOverridden, abOptimizelyValue)
        }
    }

    companion object {
        private const val KEY_COOKIES_REMOVED = "cookies_removed_v4.21.1"
        private const val AUTHORIZATION_KEY = "Authorization="
        private const val FIREBASE_IDENTIFIER = "_ga="
        private const val AB_OPTIMIZELY_USER = "AB-optimizely_user="
        private const val AB_OPTIMIZELY_USER_INJECTED = "AB-optimizely_user_injected="
    }
}

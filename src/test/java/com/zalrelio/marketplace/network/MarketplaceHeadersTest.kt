/*
 * Builds the two OkHttp interceptors by hand from real collaborators, sends one request through
 * each to the local stub server, and inspects the last request that server received. The first
 * test seeds the device's Android id and the web base URL before building the HMAC use case; the
 * second puts the session holder into a missing-consent state before its interceptor runs. The
 * stub server is stopped after each test.
 */
package com.zalrelio.marketplace.network

import android.app.Application
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.api.session.MissingConsentState
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.network.implementation.AnonymousSessionHeaderInterceptor
import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor
import com.zalrelio.marketplace.util.HeaderCreator
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.web.WebModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.util.Locale
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig

/**
 * The headers every marketplace API call gets from MPHeadersInterceptor: the app's user agent, and
 * the Cookie extended by the signed HMAC pair (also stored for the marketplace web pages) and the
 * device's A/B id, after the session cookie that was already there. While the consent is missing,
 * AnonymousSessionHeaderInterceptor sets the anonymous session's Cookie on the listed endpoints.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceHeadersTest {

    /**
     * Stops the server each test started, so it does not stay running into the next test.
     */
    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun apiCallsCarryTheUserAgentAndTheSignedCookies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This Android id is what the Cookie assertion below expects as the AB-optimizely_user
        // value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // The base web URL use case reads this config; the last assertion looks up the
        // CookieManager's cookies under the URL it returns.
        val config = CoreConfig_.getInstance_(app).apply { mpBaseWebUrl = "https://marketplace.test/" }
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val userAgentBuilder = WebModule().provideUserAgentBuilder(app)
        // Locale.GERMAN is why the request is expected to carry Accept-Language "de".
        val interceptor = MPHeadersInterceptor(
            AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl),
            userAgentBuilder, Locale.GERMAN, app.contentResolver, SettingsWrapper,
        )
        val url = StubServer.start() + "carts/self"

        // The request already holds a session cookie, so the interceptor has to extend the Cookie
        // header rather than replace it.
        OkHttpClient.Builder().addInterceptor(interceptor).build()
            .newCall(Request.Builder().url(url).header("Cookie", "ALTSESSID=s-1").build()).execute().close()

        val sent = StubServer.received.last()
        assertEquals(userAgentBuilder.getUserAgentString(), sent.header("User-Agent"))
        assertEquals("de", sent.header("Accept-Language"))
        val cookie = sent.header("Cookie")!!
        // The order is fixed: the existing session first, then HMAC as 64 lowercase hex digits,
        // HMAC_TS as digits, then the A/B id, joined by "; "; the actual cookie is passed as the
        // failure message.
        assertTrue(cookie, Regex("ALTSESSID=s-1; HMAC=[0-9a-f]{64}; HMAC_TS=\\d+; AB-optimizely_user=android-1").matches(cookie))
        // The same HMAC pair must also land in the WebView cookie jar for the base web URL, not
        // only in the outgoing header.
        assertTrue(CookieManager.getInstance().getCookie(baseWebUrl()).orEmpty().contains("HMAC="))
    }

    @Test
    fun theAnonymousSessionCookieKeepsTheRequestsOtherHeaders() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Couchbase Lite has to be initialised, and the persistence config pointed at it, before
        // any store is used.
        CouchbaseLite.init(app)
        CrystalConfig.configure(Couchbase2ConnectorWrapper(app))
        val sessions = SessionStateHolder(HeaderCreator)
        // updateState suspends, hence runBlocking; the holder must hold the missing consent before
        // the call goes out, and "anon-1" is the value the Cookie is expected to start with.
        runBlocking { sessions.updateState(SessionState.MissingConsent(MissingConsentState.TOS_MISSING, "anon-1")) }
        val interceptor = AnonymousSessionHeaderInterceptor(
            sessions, ZipCodePersister, GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), HeaderCreator,
        )
        val url = StubServer.start() + "recommend/best-seller"

        // A request header set by the caller, to check that it survives the interceptor.
        OkHttpClient.Builder().addInterceptor(interceptor).build()
            .newCall(Request.Builder().url(url).header("Authorization", "Bearer t-1").build()).execute().close()

        val sent = StubServer.received.last()
        assertEquals("Bearer t-1", sent.header("Authorization"))
        // Only the start is checked: the interceptor also gets the zip code and home store country
        // sources, whose share of the header is not asserted here.
        assertTrue(sent.header("Cookie").orEmpty().startsWith("anon-1"))
    }
}

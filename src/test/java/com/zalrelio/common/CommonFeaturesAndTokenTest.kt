/*
 * Tests feature flags driven by remote config callbacks, and the CidaasTokenManager over a sign-in
 * run against a local StubServer. setUp clears the static singletons of the auth classes by
 * reflection, installs a fake Android key store and starts the stub server with one user. It then
 * points DefaultAuthConfig and CidaasDefaultSettings at the server before AuthController_ is
 * built. signIn drives the login page and form and returns the redirect, whose code and state go
 * to handleAuthCode; only after that does the token manager have a session. The last test also
 * sets up Couchbase Lite so that the user can be stored.
 */
package com.zalrelio.common

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.config.Feature
import com.zalrelio.util.IOUtils
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import testsupport.FakeAndroidKeyStore
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder

/**
 * Feature flags follow the remote config's toggles; the token manager hands out the signed-in user's token and
 * refuses without a session.
 */
@RunWith(RobolectricTestRunner::class)
class CommonFeaturesAndTokenTest {

    private lateinit var app: Application
    private lateinit var authController: AuthController

    @Before
    fun setUp() {
        // Nulls every static field that holds the class's own type or is named instance_, so the
        // getInstance calls below build fresh objects configured for this test.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        // Started before the settings read baseUrl from it; tearDown stops it after every test.
        StubServer.start()
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            // The stub's base URL ends with a slash, since signIn appends a path straight to it;
            // it is stored here without one.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        // Built last, after both settings objects are configured.
        authController = AuthController_.getInstance_(app)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun remoteTogglesSwitchTheFeatureFlags() {
        val features = FeaturesManager_.getInstance_(app)
        // Off before any remote toggles arrive.
        assertFalse(features.isInAppReviewEnabled())

        // Calls the remote config callback directly with the features a fetch would deliver; the
        // !! fails the test if no callback was registered.
        features.remoteConfigManager.remoteKeysCallback!!(
            listOf(Feature("android_in_app_review", "android_in_app_review", true), Feature("other", "other", false)))

        assertTrue(features.isInAppReviewEnabled())
        // The active flags include the enabled key and leave out the disabled one.
        assertTrue("android_in_app_review" in features.getAllActiveFeatureFlags())
        assertFalse("other" in features.getAllActiveFeatureFlags())
    }

    @Test
    fun theTokenManagerGivesTheSessionsTokenAndRefusesWithoutOne() = runBlocking {
        val manager = CidaasTokenManager(authController, RemoteLogger_.getInstance_(app), UserInfoRepository_.getInstance_(app), Gson())

        // Without a sign-in, the Result holds NotLoggedInException instead of the call throwing.
        val refused = manager.getToken()
        assertTrue(refused.exceptionOrNull() is CidaasTokenManager.NotLoggedInException)

        val redirect = signIn()
        // The two values that IOUtils.fetchToken and fetchState take from the redirect go to
        // handleAuthCode, which creates the session.
        authController.handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)

        val token = manager.getToken().getOrThrow()
        // The manager hands out the same access token that the controller stores for
        // CidaasProvider.
        assertEquals(authController.getToken(CidaasProvider::class.java)!!.accessToken, token.accessToken)
    }

    @Test
    fun aSessionFlagKeepsItsValueThroughRemoteUpdatesButFollowsAManualOverride() {
        val features = FeaturesManager_.getInstance_(app)
        // Whatever HOME_V2's session value is at the start, the test flips it against that value.
        val atStart = features.isFeatureSessionStateEnabled(RemoteConfigKeys.HOME_V2)

        // The remote sends the opposite value, yet the session state must stay as it was.
        features.remoteConfigManager.remoteKeysCallback!!(listOf(Feature("android_home_v2", "android_home_v2", !atStart)))
        assertEquals(atStart, features.isFeatureSessionStateEnabled(RemoteConfigKeys.HOME_V2))

        // A manual override under the key's string value does change the session state.
        features.setManualOverride(RemoteConfigKeys.HOME_V2.value, !atStart)
        assertEquals(!atStart, features.isFeatureSessionStateEnabled(RemoteConfigKeys.HOME_V2))
    }

    @Test
    fun aRefreshedTokenIsHandedOnWithItsUserStoredEvenWithoutUserInfo() = runBlocking {
        // Couchbase Lite and both persistence configs are set up here so that the user info
        // repository can store the user.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val accounts = UserInfoRepository_.getInstance_(app)
        val manager = CidaasTokenManager(authController, RemoteLogger_.getInstance_(app), accounts, Gson())
        val redirect = signIn()
        authController.handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
        val first = authController.getToken(CidaasProvider::class.java)!!.accessToken

        // refreshToken must return an access token that differs from the one obtained at sign-in.
        val refreshed = manager.refreshToken().getOrThrow()
        assertNotEquals(first, refreshed.accessToken)

        // No user-info service is registered: the token still goes out, with the user read from the token itself.
        val handedOn = withTimeout(60_000) { manager.token.filterNotNull().first() }
        assertEquals(refreshed.accessToken, handedOn.accessToken.accessToken)
        assertNull(handedOn.userInfo)
        // The stub's user id for this user must reach both the token response and the repository.
        assertEquals("user-1", handedOn.cidaasTokenResponse!!.userId)
        assertEquals("user-1", accounts.userInfoEntity.userId)
    }

    /** Posts the credentials to the sign-in page the app builds; the app's redirect comes back. */
    private fun signIn(): String {
        val http = OkHttpClient()
        val settings = CidaasDefaultSettings.getInstance(app)
        val loginUrl = CidaasUrlBuilder.Builder()
            .setClientId(settings.clientId)
            .setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri)
            .setLocale("en")
            .setContext(app)
            .createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // The login page is fetched and its response closed unread; the form below takes its
        // values from the built URL.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are copied from the login URL's query;
        // the !! fails the test if the builder left one out.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            // The stub answers with JSON whose "redirect" field is returned; use closes the
            // response after it is read.
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}

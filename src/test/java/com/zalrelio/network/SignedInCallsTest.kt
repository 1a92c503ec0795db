/*
 * Runs calls of a signed-in user under Robolectric against a stub server that serves both the
 * service back end and the sign-in pages. setUp clears the account-kit singletons, installs a fake
 * key store, points the core config and the Cidaas settings at the server and adds a user. It then
 * signs in: signIn goes through the login page over HTTP, and the redirect it returns is handed to
 * AuthController. The tests check the bearer header on a facade call and the single retry after a
 * 401.
 */
package com.zalrelio.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.model.pushnotification.DeviceRegistrationRequestBody
import com.zalrelio.network.api.facade.NetworkFacade_
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.HttpUnhandledException
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.util.IOUtils
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import retrofit2.Response
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.NetworkHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * Calls of a signed-in user: the facade's push registration of the device with the user's bearer
 * token; a call that the back end refuses with 401 is made again once the session was refreshed, a
 * second 401 in a row fails as 598.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignedInCallsTest {

    private lateinit var app: Application
    private lateinit var backEnd: NetworkHandler

    @Before
    fun setUp() {
        // Static fields that hold an instance of their own class, or are named instance_, are set
        // to null, so each getInstance below builds a new object from this test's settings instead
        // of reusing one from an earlier test.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        // The fake key store is installed before any account-kit object is created.
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        backEnd = NetworkHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            userBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            // baseUrl() ends with a slash, because paths such as login-srv/login are appended to
            // it directly; the slash is trimmed for the Cidaas base URL.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        val redirect = signIn()
        // The code and the state are read from the redirect and handed to handleAuthCode; the
        // state is the one taken from the login URL in signIn.
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `the facade's push registration sends the device with the user's token`() {
        val settings = SettingsPersister_.getInstance_(app)
        // Cleared first, so the non-null time asserted at the end can only come from this
        // registration.
        settings.setDevicePushTokenTime(null)
        NetworkFacade_.getInstance_(app)
        val body = DeviceRegistrationRequestBody("app", "user-1", "4711", "device-1", "android")

        runBlocking { CoreFacade_.getInstance_(app).deviceRegistrationCall!!.get(body)() }

        // The back end stores the device under its id with the customer id from the body, and the
        // last request it received carries a bearer Authorization header.
        assertEquals("4711", backEnd.devices["device-1"]!!["customer_id"])
        assertTrue(StubServer.received.last().header("Authorization")!!.startsWith("Bearer "))
        assertNotNull(settings.getDevicePushTokenTime())
    }

    @Test
    fun `a 401 refreshes the session and is retried once`() {
        val caller = CoroutineRestCaller_.getInstance_(app)
        var calls = 0

        val result = runBlocking {
            // The first attempt throws 401 and the second returns, so two calls show one retry
            // after the refresh. When every attempt throws 401, the caller stops after the second
            // one and fails with 598.
            caller.invoke { if (++calls == 1) throw unauthorized() else "profile" }
        }

        assertEquals("profile", result.getOrNull())
        assertEquals(2, calls)

        var refused = 0
        val failed = runBlocking { caller.invoke<String> { refused++; throw unauthorized() } }
        assertEquals(598, (failed.exceptionOrNull() as HttpUnhandledException).httpCode)
        assertEquals(2, refused)
    }

    private fun unauthorized() = HttpException(Response.error<Any>(401, "".toResponseBody()))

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
        // The login URL is fetched first, as a browser would open it, and its response is closed
        // unread; only then are the credentials posted.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are copied from the login URL, and the
        // !! fails the sign-in if any of them is missing.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            // The server answers the login with JSON whose redirect field holds the app's
            // redirect, which goes back to setUp.
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}

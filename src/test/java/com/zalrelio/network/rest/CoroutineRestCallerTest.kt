package com.zalrelio.network.rest

import android.app.Application
import android.net.Uri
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder

/**
 * A call that the back end refuses with 401 is made again once the signed-in user's session was
 * refreshed; a second 401 in a row fails as 598.
 */
@RunWith(RobolectricTestRunner::class)
class CoroutineRestCallerTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        StubServer.start()
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        val redirect = signIn()
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `a 401 refreshes the session and is retried once`() {
        val caller = CoroutineRestCaller_.getInstance_(app)
        var calls = 0

        val result = runBlocking {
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
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}

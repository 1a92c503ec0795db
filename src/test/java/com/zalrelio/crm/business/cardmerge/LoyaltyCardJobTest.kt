package com.zalrelio.crm.business.cardmerge

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.util.IOUtils
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyCardService_
import com.zalrelio.crm.business.cardmerge.networking.models.request.AddLoyaltyCardRequest
import stubserver.handlers.CrmHandler
import org.junit.Assert.assertTrue

/**
 * Adding a physical card through the loyalty REST chain (LoyaltyCardService -> LoyaltyAPIFactory ->
 * LoyaltyRetrofitFactory -> LoyaltyHttpClientFactory) as the signed-in user: the back end keeps the card
 * and answers its token; the same card a second time is refused.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyCardJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: CrmHandler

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
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        backEnd = CrmHandler().register().apply { putCustomer("user-1", "c-1", "4001", 120.0) }
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            userBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            loyaltyServiceUrl = StubServer.baseUrl()
            loyaltyClientId = "crm-client"
        }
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
    fun `a card is added to the signed-in customer once`() {
        val service = LoyaltyCardService_.getInstance_(app)

        val added = runBlocking { service.addCard("user-1", AddLoyaltyCardRequest("95555"), "DE") }

        assertEquals("token-95555-1", added.getOrThrow())
        @Suppress("UNCHECKED_CAST")
        val cards = (backEnd.customers["user-1"]!!["loyaltyAccount"] as Map<String, Any?>)["physicalCards"] as List<Map<String, Any?>>
        assertEquals(listOf("95555"), cards.map { it["extendedCardnumber"] })
        assertTrue(StubServer.received.last().header("Authorization")!!.startsWith("Bearer "))
        assertEquals("crm-client", StubServer.received.last().header("client-id"))

        val again = runBlocking { service.addCard("user-1", AddLoyaltyCardRequest("95555"), "DE") }
        assertTrue(again.isFailure)
        assertEquals(1, cards.size)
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
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}

/*
 * Robolectric tests that drive AuthController through a full sign-in against a local stub server.
 * The login page is fetched and the credentials posted as a browser would do it, and the code and
 * state from the app's redirect go to handleAuthCode. Each test clears the library's singletons,
 * installs the fake keystore, starts the stub server with one user and configures the auth
 * settings before it takes the controller. The tests cover a good login, refused codes, renewal
 * after expiry, logout, stored token expiry and the PKCE verifier length.
 */
package zalrelio.com.accountkit

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.util.IOUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler
import zalrelio.com.accountkit.oauth.AccountServiceFactory
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.Token
import zalrelio.com.accountkit.oauth.authprovider.exceptions.InvalidLoginException
import zalrelio.com.accountkit.oauth.authprovider.exceptions.SessionExpiredException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.accountkit.oauth.pkce.PkceInitializer

@RunWith(RobolectricTestRunner::class)
class AuthControllerTest {

    private lateinit var app: Application
    private lateinit var handler: AccountKitHandler
    private lateinit var authController: AuthController
    /**
     * One client serves all requests of a test; every URL it calls is built from the stub server's
     * base URL.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        // the library keeps its pieces as process-wide singletons: each test starts from new ones
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java, ApiClient::class.java, DefaultErrorHandler::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                // Passing null as the target writes the static field, which drops the cached
                // singleton so the next getInstance call builds a new one with this test's
                // settings.
                it.isAccessible = true
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        StubServer.start()
        // The handler is kept so that tests can change the access token lifetime after the server
        // has started.
        handler = AccountKitHandler().install()
        handler.addUser(AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            // The stub's base URL ends with a slash, since the login post below appends its path
            // directly, but the provider settings store it without one.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        // The controller is created last, after every singleton was cleared and configured.
        authController = AuthController_.getInstance_(app)
    }

    @After
    fun tearDown() {
        // Stopping the server lets the next test's start begin anew.
        StubServer.stop()
    }

    /** Opens the login page the way the app builds it and posts the credentials; the app's redirect comes back. */
    private fun signInAtProvider(password: String): String? {
        val settings = CidaasDefaultSettings.getInstance(app)
        val loginUrl = CidaasUrlBuilder.Builder()
            .setClientId(settings.clientId)
            .setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri)
            .setLocale("en")
            .setContext(app)
            .createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // The login page must answer 200 before the form is posted; any other status fails the
        // test here.
        assertEquals(200, http.newCall(Request.Builder().url(loginUrl).build()).execute().use { it.code })
        val form = FormBody.Builder()
            .add("username", "anna@example.org")
            .add("password", password)
        // The form echoes four query parameters of the login URL; if one is missing, the !!
        // throws, so the URL the app builds must carry all four.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            // A 200 answer carries the app redirect in the JSON field redirect; any other status,
            // such as after a wrong password, gives null.
            return if (it.code == 200) JSONObject(it.body!!.string()).getString("redirect") else null
        }
    }

    @Test
    fun loginWithTheRedirectsCodeOpensTheSession() {
        val redirect = signInAtProvider("secret")!!
        assertTrue(redirect.startsWith(CidaasDefaultSettings.getInstance(app).redirectUri))

        // Both the code and the state come from the same redirect, as the app would receive them.
        authController.handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)

        assertTrue(authController.isLoggedIn())
        assertNotNull(authController.getToken(CidaasProvider::class.java)?.accessToken)
        // The given name read through the account service shows that the user data was stored by
        // the code exchange.
        assertEquals("Anna", AccountServiceFactory.createAccountService(app, null).getValue("CidaasProviderKey", "given_name"))
    }

    @Test
    fun wrongPasswordGivesNoCodeAndAForgedCodeIsRefused() {
        assertNull(signInAtProvider("wrong"))
        signInAtProvider("secret")!!.let { redirect ->
            try {
                // The state is genuine and only the code is forged, so the refusal has to come
                // from the code check; the test expects InvalidLoginException and no stored token.
                authController.handleAuthCode("forged-code", IOUtils.fetchState(redirect)!!)
                fail("a forged code must not log in")
            } catch (expected: InvalidLoginException) {
            }
        }
        assertFalse(authController.isLoggedIn())
        assertNull(authController.getToken(CidaasProvider::class.java))
    }

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheRefreshToken() {
        // With a lifetime of zero, the token issued at login is already expired, and the short
        // sleep makes sure some time has passed.
        handler.accessTokenLifetimeSeconds = 0
        val redirect = signInAtProvider("secret")!!
        authController.handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
        val loginToken = zalrelio.com.accountkit.oauth.AccountManagerTokenStore.create(app, null).getAccessToken("CidaasProviderKey")!!
        Thread.sleep(5)
        // The lifetime goes back to an hour, so the token issued by the refresh is valid.
        handler.accessTokenLifetimeSeconds = 3600

        val renewed = authController.getToken(CidaasProvider::class.java)!!

        assertTrue(loginToken.isExpired)
        assertNotEquals(loginToken.accessToken, renewed.accessToken)
        assertFalse(renewed.isExpired)
        // A second call returns the same token, so a valid token is not renewed again.
        assertEquals(renewed.accessToken, authController.getToken(CidaasProvider::class.java)!!.accessToken)
    }

    @Test
    fun afterLogoutTheSessionCanNotBeRenewed() {
        val redirect = signInAtProvider("secret")!!
        authController.handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
        val store = zalrelio.com.accountkit.oauth.AccountManagerTokenStore.create(app, null)
        val refreshToken = store.getRefreshToken("CidaasProviderKey")!!

        authController.logout()

        assertFalse(authController.isLoggedIn())
        // the provider ended the session: the old refresh token no longer renews anything
        store.saveRefreshToken("CidaasProviderKey", refreshToken)
        // Invalidating the access token makes getToken fall back to the refresh token, and the
        // test expects SessionExpiredException.
        authController.invalidateAccessToken(CidaasProvider::class.java)
        try {
            authController.getToken(CidaasProvider::class.java)
            fail("an ended session must not be renewed")
        } catch (expected: SessionExpiredException) {
        }
    }

    @Test
    fun theAccessTokenKeepsItsExpiryWhenTheIdTokenIsSavedAfterIt() {
        val store = zalrelio.com.accountkit.oauth.AccountManagerTokenStore.create(app, null)
        store.saveAccessToken("CidaasProviderKey", Token("access", 3600L, false))
        // The id token has lifetime 0 and is saved after the access token; the assertion fails if
        // this save overwrites the access token's expiry.
        store.saveIdToken("CidaasProviderKey", Token("id", 0L, false))
        Thread.sleep(5)

        assertFalse(store.getAccessToken("CidaasProviderKey")!!.isExpired)
    }

    @Test
    fun everyCodeVerifierHasThePkceLength() {
        val pkce = PkceInitializer.getInstance(app, null)
        // Each of 40 fresh states must give a verifier of 43 to 128 characters, the range PKCE
        // allows; repeating the check catches a length that varies with the random input.
        repeat(40) {
            val verifier = pkce.getCodeVerifier(pkce.generateState())!!
            assertTrue("${verifier.length} chars", verifier.length in 43..128)
        }
    }
}

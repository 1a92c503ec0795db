/*
 * Runs LoginActivity against the stub server's AccountKitHandler, with a hand-made login handler
 * standing in for the app's. setUp clears the account kit's static singletons by reflection,
 * installs a fake key store, and adds one user to the stub. It points DefaultAuthConfig and
 * CidaasDefaultSettings at the stub and hands loginHandler to UiFacade_; tearDown takes the
 * handler back and stops the server. The tests build the login URL from the settings and start the
 * activity on it. They post the login form over OkHttp rather than through the page. Then they
 * drive the web view client directly, feeding it the returned redirects, new intents and load
 * errors.
 */
package com.zalrelio.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.zalrelio.ui.facade.LoginNotificationProviderFacade
import org.robolectric.shadows.ShadowLooper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.LoginHandlerFacade
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.ui.facade.UseCase
import com.zalrelio.ui.facade.ViewType
import com.zalrelio.util.IOUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.ApiClient
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.exceptions.InvalidLoginException
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder

/**
 * The sign-in screen: it shows the identity provider's login page and hands only the provider's
 * redirect back to the app, whose login handler exchanges the code with the provider (the stub
 * server's AccountKitHandler).
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var app: Application
    private lateinit var authController: AuthController
    private val http = OkHttpClient()
    /**
     * Every deep link the activity passes to handleDeepLink, in arrival order, whether the code
     * exchange accepts it or not.
     */
    private val handedOver = mutableListOf<String>()
    /**
     * The deep links whose code exchange threw InvalidLoginException.
     */
    private val refused = mutableListOf<String>()
    private val newIntents = mutableListOf<Intent>()

    /** What the app hands in as login handler: the redirect's code is exchanged for the session. */
    private val loginHandler = object : LoginHandlerFacade {
        // Only getLoginIntent, onNewIntent and handleDeepLink do anything here; the launch methods
        // are left empty.
        override fun getLoginIntent(context: Context) = Intent(context, LoginActivity::class.java)
        override fun launchInitialUrl(viewType: ViewType?, useCase: UseCase?, callback: LoginCallback?, clientIDType: CidaasClientIDType) {}
        override fun launchSessionExpiredUrl(email: String?, phoneNumber: String?) {}
        override fun onNewIntent(intent: Intent) {
            newIntents += intent
        }
        override fun handleDeepLink(deepLinkUrl: String?) {
            handedOver += deepLinkUrl!!
            try {
                // Code and state are parsed from the link itself. Only InvalidLoginException is
                // caught, so a link without either value, or any other failure, propagates out of
                // the web view client call.
                authController.handleAuthCode(IOUtils.fetchToken(deepLinkUrl)!!, IOUtils.fetchState(deepLinkUrl)!!)
            } catch (e: InvalidLoginException) {
                refused += deepLinkUrl
            }
        }
    }

    @Before
    fun setUp() {
        // Each listed class keeps its singleton in a static field of its own type or named
        // instance_. Setting those fields to null keeps objects created by an earlier test in the
        // same JVM out of this one.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java, ApiClient::class.java, DefaultErrorHandler::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        // Installed before any of the account kit singletons below are created.
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        StubServer.start()
        // The e-mail and the password secret registered here are the credentials submitLoginForm
        // posts.
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            // The stub's base URL is stored without its trailing slash.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        authController = AuthController_.getInstance_(app)
        UiFacade_.getInstance_(app).setLoginHandlerFacade(loginHandler)
    }

    @After
    fun tearDown() {
        UiFacade_.getInstance_(app).setLoginHandlerFacade(null)
        StubServer.stop()
    }

    private fun loginUrl(): String {
        val settings = CidaasDefaultSettings.getInstance(app)
        // The URL must carry client_id, redirect_uri, code_challenge and state as query
        // parameters, because submitLoginForm copies all four with !!.
        return CidaasUrlBuilder.Builder()
            .setClientId(settings.clientId)
            .setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri)
            .setLocale("en")
            .setContext(app)
            .createLoginUrl()
    }

    /** Posts the login form the page shows; the provider answers with the app's redirect, or refuses. */
    private fun submitLoginForm(loginUrl: String, password: String): String? {
        val authorize = Uri.parse(loginUrl)
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", password)
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        // Any status other than 200 counts as a refused login and returns null. A 200 answer's
        // JSON holds, under redirect, the URL the provider sends the browser to.
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            return if (it.code == 200) JSONObject(it.body!!.string()).getString("redirect") else null
        }
    }

    @Test
    fun wrongInputIsRefusedAndOnlyTheProvidersRedirectSignsIn() {
        val loginUrl = loginUrl()
        val activity = Robolectric.buildActivity(
            LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("startUrl", loginUrl)
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.login_activity_webview)
        val client = shadowOf(webView).webViewClient
        assertEquals(loginUrl, shadowOf(webView).lastLoadedUrl)

        // a wrong password: the provider gives no redirect and keeps its login page in the web view
        assertNull(submitLoginForm(loginUrl, "wrong"))
        // Loading the login page itself is not intercepted: the web view keeps it.
        assertFalse(client.shouldOverrideUrlLoading(webView, loginUrl))
        // a redirect with a forged code is taken from the web view and handed on, and refused
        val state = Uri.parse(loginUrl).getQueryParameter("state")
        // The forged link reuses the real state, so only the code is wrong. The activity must
        // still intercept and hand it on, and the code exchange must refuse it, leaving the user
        // logged out.
        val forged = "${CidaasDefaultSettings.getInstance(app).redirectUri}?code=forged&state=$state"
        assertTrue(client.shouldOverrideUrlLoading(webView, forged))
        assertEquals(listOf(forged), refused)
        assertFalse(authController.isLoggedIn())

        // the right password: the provider's redirect signs in
        val redirect = submitLoginForm(loginUrl, "secret")!!
        assertTrue(client.shouldOverrideUrlLoading(webView, redirect))
        // Both links reach the handler in order: the activity does not filter the forged one, and
        // the refusal comes only from the code exchange.
        assertEquals(listOf(forged, redirect), handedOver)
        assertTrue(authController.isLoggedIn())
    }

    @Test
    fun aRedirectArrivingAsNewIntentReachesTheLoginHandler() {
        val controller = Robolectric.buildActivity(
            LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("startUrl", loginUrl())
        ).setup()
        // The code and state values are not checked here; this test covers only the forwarding of
        // the intent.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("${CidaasDefaultSettings.getInstance(app).redirectUri}?code=abc&state=xyz"))

        controller.newIntent(redirect)

        assertEquals(listOf(redirect), newIntents)
        // with no login handler handed in, nothing is forwarded and nothing fails
        UiFacade_.getInstance_(app).setLoginHandlerFacade(null)
        controller.newIntent(redirect)
        // The second intent added nothing, so the count stays at one.
        assertEquals(1, newIntents.size)
    }

    @Test
    fun aLoginPageThatFailsShowsRetryAndBackThenCancelsTheLogin() {
        var cancelled = 0
        UiFacade_.getInstance_(app).setLoginNotificationProviderFacade(object : LoginNotificationProviderFacade {
            override fun sendLoginCanceled() {
                cancelled++
            }
        })
        val loginUrl = loginUrl()
        val activity = Robolectric.buildActivity(
            LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("startUrl", loginUrl)
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.login_activity_webview)
        val errorView = activity.findViewById<View>(R.id.no_internet_connection_root_view)
        val client = shadowOf(webView).webViewClient
        // Builds a minimal main-frame GET request and a connect error, then feeds them to
        // onReceivedError as a failed load for the given URL.
        fun fail(url: String) = client.onReceivedError(webView,
            object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            },
            object : WebResourceError() {
                override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
                override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
            })

        // a failing image of the page keeps the web view shown and shows no retry
        fail("${StubServer.baseUrl()}logo.png")
        // A failed sub-resource leaves both views as they were.
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, errorView.visibility)
        // the page itself failing shows the retry view, and the page finishing later keeps it
        fail(loginUrl)
        assertEquals(View.VISIBLE, errorView.visibility)
        client.onPageFinished(webView, loginUrl)
        // onPageFinished after the error must not bring the page back, so the web view stays
        // hidden.
        assertEquals(View.GONE, webView.visibility)
        // retry loads again; once a load starts and finishes the page is shown
        activity.findViewById<View>(R.id.try_again_button).performClick()
        // The retry click triggers no web view callbacks under Robolectric, so the start and
        // finish of the new load are called by hand.
        client.onPageStarted(webView, loginUrl, null)
        client.onPageFinished(webView, loginUrl)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, errorView.visibility)

        fail(loginUrl)
        // Back while the retry view shows must finish the activity and report exactly one
        // cancelled login.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(1, cancelled)
        // Reset here, because tearDown clears only the login handler.
        UiFacade_.getInstance_(app).setLoginNotificationProviderFacade(null)
    }
}

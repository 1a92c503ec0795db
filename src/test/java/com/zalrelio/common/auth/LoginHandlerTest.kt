/*
 * Drives a full sign-in through LoginHandler against the local stub server and checks that only a
 * valid authorization code leads to a logged-in state and a reported result. setUp clears the
 * sign-in singletons, installs the fake key store, configures the document store and points the
 * auth settings at the stub server. startSignIn opens the login page, signInAtProvider posts the
 * credentials and returns the provider's redirect, and the test feeds that redirect back through
 * onNewIntent. waitFor polls a condition while idling the main looper, and a newly recorded
 * Crashlytics exception is the signal that a refused code has been handled.
 */
package com.zalrelio.common.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.ShadowFirebaseCrashlytics
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.ApiClient
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.errorhandler.DefaultErrorHandler
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings

@RunWith(RobolectricTestRunner::class)
class LoginHandlerTest {

    private lateinit var app: Application
    /**
     * Used only by signInAtProvider, to post the login form straight to the stub server.
     */
    private val http = OkHttpClient()
    /**
     * Holds every result the login callback receives, in order, including null ones; it stays
     * empty until a sign-in completes.
     */
    private val results = mutableListOf<LoginCallback.Result?>()

    @Before
    fun setUp() {
        // the sign-in pieces are process-wide singletons: each test starts from new ones
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java, ApiClient::class.java, DefaultErrorHandler::class.java,
            LoginHandler_::class.java, KlCustomTabService_::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                // The fields picked are those typed as their own class or named instance_; they
                // need to be made accessible first, and set with a null receiver, which only works
                // for static fields.
                it.isAccessible = true
                it.set(null, null)
            }
        }
        // Installed before any of the sign-in singletons is built again below.
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        // the signed-in user's id is read from the document store
        CouchbaseLite.init(app)
        // Two persistence libraries are in use, and each gets its own connector wrapper over the
        // same application.
        com.schwarz.crystalapi.PersistenceConfig.configure(com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper(app))
        zalrelio.com.coachbasebinderapi.PersistenceConfig.configure(com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper(app))
        // The server must be running before baseUrl() is read below; the one user added has the
        // e-mail and password that signInAtProvider posts.
        StubServer.start()
        AccountKitHandler().install().addUser(AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply { authUrl = "accounts.test"; clientId = "accounts.test.type"; tokenUrl = "tokens" }
        CidaasDefaultSettings.getInstance(app).apply {
            // StubServer.baseUrl() ends with a slash, as signInAtProvider appends a path to it
            // directly; the provider settings get it without the slash.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            setAppScheme("com.example.app")
        }
        CoreConfig_.getInstance_(app).cidaasClientId = "app-client"
    }

    @After
    fun tearDown() {
        // Stopped after each test because setUp starts it again.
        StubServer.stop()
    }

    /** Starts sign-in from a host activity; with no custom-tab browser the login page opens in LoginActivity. */
    private fun startSignIn(handler: LoginHandler): String {
        // setup() takes the bare Activity through its lifecycle so it can start other activities.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        handler.init(host)
        handler.launchInitialUrl(null, null, object : LoginCallback {
            override fun getRequestCode(): Int? = 7
            override fun setResult(result: LoginCallback.Result?) { results += result }
        }, CidaasClientIDType.BasicClientID)
        // Advances the main looper by two simulated seconds, running what is posted in that time,
        // so the launch reaches the host.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        // This extra is the authorize URL, whose query must carry the four parameters
        // signInAtProvider copies.
        return started.getStringExtra("startUrl")!!
    }

    /** Posts the credentials to the login page; the provider's redirect to the app comes back. */
    private fun signInAtProvider(loginUrl: String): String {
        val authorize = Uri.parse(loginUrl)
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // Each of the four parameters is echoed from the authorize URL; if one is missing, the !!
        // fails the test here.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            // The redirect is the URL the provider sends back to the app, with the code and state
            // in its query.
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }

    /**
     * Waits at most 60 seconds of wall time; on timeout it returns silently, and the next
     * assertion fails instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun aCompletedSignInIsReportedAndARefusedOneIsNot() {
        // Built fresh, as setUp cleared the static holder.
        val handler = LoginHandler_.getInstance_(app)
        val redirect = signInAtProvider(startSignIn(handler))

        val recorded = ShadowFirebaseCrashlytics.recordedExceptions
        // Taken before the forged attempt so that the next recorded exception shows that attempt
        // was handled.
        val before = recorded.size
        // the provider's code, swapped for one it never issued, is refused: nothing is reported
        handler.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect.replace(Regex("code=[^&]+"), "code=forged"))))
        waitFor { recorded.size > before }
        // One more idle runs anything posted after the exception was recorded, before the state is
        // checked.
        ShadowLooper.idleMainLooper()
        assertFalse(handler.authController.isLoggedIn)
        assertTrue(results.isEmpty())

        // The untouched redirect from the same flow still succeeds, so the refusal did not use up
        // the flow.
        handler.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        waitFor { results.isNotEmpty() }
        assertTrue(handler.authController.isLoggedIn)
        // single() also proves that the refused attempt added no entry, not even a null one.
        assertNotNull(results.single())
        assertEquals(Activity.RESULT_OK, results.single()!!.resultCode)
    }
}

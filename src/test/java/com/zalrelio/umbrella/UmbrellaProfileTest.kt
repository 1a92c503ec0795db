/*
 * Drives the data-breach check's loading and settings view models against a stub back end, after a
 * real sign-in through the stub identity provider. setUp resets the auth singletons, fakes the
 * keystore and internet access, sets up the document store, starts the stub server and points the
 * configs at it. It then signs Anna in and builds one repository over the profile API, the
 * database and the preferences. Each test runs a view model action through firstAfter, which pumps
 * the main looper until the navigation flow emits, and reads the settled profile state through
 * content(). The sign-in must come after the stub server and the auth settings are configured,
 * because it talks to both.
 */
package com.zalrelio.umbrella

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.umbrella.loading.UmbrellaLoadingViewModel
import com.zalrelio.umbrella.loading.datasources.SharedPreferencesWrapper
import com.zalrelio.umbrella.loading.datasources.UmbrellaSharedPreferencesHelper
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaDBService
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaProfileFetcher_
import com.zalrelio.umbrella.loading.datasources.network.UmbrellaProfileApi
import com.zalrelio.umbrella.loading.datasources.network.UmbrellaProfileApiMapper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository
import com.zalrelio.umbrella.loading.usecases.DeleteUmbrellaProfileUseCase
import com.zalrelio.umbrella.loading.usecases.FetchUmbrellaProfileUseCase
import com.zalrelio.umbrella.loading.usecases.GetAccountDataUseCase
import com.zalrelio.umbrella.loading.usecases.GetUmbrellaProfileUpdatesUseCase
import com.zalrelio.umbrella.loading.usecases.IsConnectedToInternetUseCase
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel
import com.zalrelio.util.DateProvider
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.common.account.AccountData_
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.MoreFeaturesHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import com.zalrelio.util.IOUtils
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The data-breach check (umbrella) of a signed-in user: the loading screen's model fetches the
 * user's profile and goes on to the result, the leaks are kept in the document store, and the
 * settings screen's delete removes the profile at the back end and here.
 */
@RunWith(RobolectricTestRunner::class)
class UmbrellaProfileTest {

    private lateinit var app: Application
    private lateinit var backEnd: MoreFeaturesHandler
    private lateinit var repository: UmbrellaDataRepository
    private lateinit var preferences: UmbrellaPreferencesRepository
    private lateinit var bearer: String

    @Before
    fun setUp() {
        // Nulls the singleton fields of these auth classes by reflection: fields typed as their
        // own class, or named instance_. Set with a null receiver, they are static holders, so the
        // getInstance calls below build fresh objects with this test's settings instead of reusing
        // objects from an earlier test in the same process.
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
        // Gives the shadowed active network the internet capability, so connectivity checks such
        // as the one handed to the loading model find a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised before either persistence config is given a connector over
        // it.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // Kept running for the class: the profile API is built once, on the first base URL.
        StubServer.start()
        // The handler returned here holds the leaks per user id; the first test puts its leaks
        // into it.
        backEnd = MoreFeaturesHandler().register()
        // Both base URLs point at the stub server, so service calls and user calls reach the same
        // handlers.
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            userBaseUrl = StubServer.baseUrl()
            cidaasClientId = "app-client"
            appVersionName = "5.1.0"
            flavour = "dev"
        }
        // Anna's user id "user-1" is the key the tests put leaks under and the key the back end
        // finds her by.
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
        // The redirect carries the authorisation code and state; handing both to the auth
        // controller gives later API calls the bearer token the first test checks for.
        val redirect = signIn()
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
        // Registered before the repository's lazy API is first used.
        ApiHolder_.getInstance_(app).addApiMapper(UmbrellaProfileApiMapper(app))
        preferences = UmbrellaPreferencesRepository(UmbrellaSharedPreferencesHelper(DateProvider(), SharedPreferencesWrapper(app)))
        val database = UmbrellaDBService(CblPersistenceManager_.getInstance_(app))
        // Clears leaks a previous test left in the document store, so content() sees only this
        // test's fetch.
        runBlocking { database.deleteDatabase() }
        // The lazy delays building the profile API until the repository first needs it, after the
        // mapper above is registered.
        repository = UmbrellaDataRepository(lazy { UmbrellaProfileApi.getInstance(app) }, database,
            UmbrellaProfileFetcher_.getInstance_(app), preferences, Dispatchers.IO)
    }

    /**
     * Builds a back-end leak record with the same fields for every leak. Only the alert id, the
     * name and the done flag vary, and done defaults to false, so a leak counts as new unless
     * asked otherwise.
     */
    private fun leak(alertId: String, name: String, done: Boolean = false) = mapOf(
        "alert_id" to alertId, "masked_values" to listOf(mapOf("name" to "email", "value" to "an**@example.org")),
        "breach_category_locale" to "Shop", "description_type" to "breach", "recommendation" to "Change your password",
        "description" to "Customer data leaked", "name" to name, "source" to "web", "breach_record_exposure_score" to "7",
        "date_register" to "2026-11-02", "creation_date" to "2026-11-03", "done" to done, "done_date" to "", "type" to "email",
    )

    /** The first value the flow gives after the action, with the main looper running meanwhile. */
    private fun <T> firstAfter(flow: Flow<T>, action: () -> Unit): T {
        // Values are collected into a list, not awaited, so the loop below can keep the main
        // looper running while it waits.
        val seen = mutableListOf<T>()
        // An Unconfined launch runs the collector on this thread up to its first suspension, so it
        // is subscribed before the action runs and does not miss an emission made during it.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
        action()
        // The deadline is 60 seconds; past it, check throws and the test fails with "timed out".
        val end = System.currentTimeMillis() + 60_000
        while (seen.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the main looper runs work the view model posted to the main thread; the short
            // sleep gives the IO threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Only the first emitted value counts; the job is cancelled so later ones are not
        // collected.
        job.cancel()
        return seen.first()
    }

    /**
     * Waits up to 60 seconds for the first Content or Error state. The !! on contentOrNull then
     * fails the test when the state reached carries no content.
     */
    private fun content(): UmbrellaProfileState = runBlocking {
        withTimeout(60_000) {
            repository.getProfileFlow().first { it is RepositoryState.Content || it is RepositoryState.Error }
        }
    }.contentOrNull!!

    @Test
    fun `the loading screen fetches the user's leaks, keeps them and goes on to the result`() {
        val user = "user-1" // Anna, signed in above: the back end finds her by her access token
        // Put in the order B then A; the assertion below expects Shop A first, so the list's order
        // comes from the app, not from insertion.
        backEnd.putLeak(user, leak("a-2", "Shop B", done = true))
        backEnd.putLeak(user, leak("a-1", "Shop A"))
        val model = UmbrellaLoadingViewModel(FetchUmbrellaProfileUseCase(repository), GetUmbrellaProfileUpdatesUseCase(repository),
            IsConnectedToInternetUseCase(NetworkUtils(app)))

        // startLoading is the action; the model's first navigation command is the result.
        val target = firstAfter(model.navigationCommand) { model.startLoading() }

        // With leaks at the back end, the model goes to the partial result.
        assertEquals(UmbrellaLoadingViewModel.NavigationTarget.PartialResult, target)
        val profile = (content() as UmbrellaProfileState.LeakContent).umbrellaProfile
        assertEquals(listOf("Shop A", "Shop B"), profile.profileItems.map { it.name })
        assertEquals("an**@example.org", profile.profileItems[0].maskedValues.single().value)
        // One, not two: only a-1 is unread, because a-2 was put with done = true.
        assertEquals(1, preferences.umbrellaNewLeaksCount)
        assertTrue(preferences.isOnboardingCompleted)
        // The profile fetch carried a bearer token, which comes from the sign-in in setUp.
        assertTrue(StubServer.received.last { it.path.endsWith("/protect/profile") }.header("Authorization")!!.startsWith("Bearer "))
    }

    @Test
    fun `a user without leaks is told so, and deleting the data resets the check`() {
        val model = UmbrellaSettingsViewModel(DeleteUmbrellaProfileUseCase(repository), GetAccountDataUseCase(AccountData_.getInstance_(app)))
        // No leak was put for user-1 in this test, so the fetch settles on NoLeaksFound.
        repository.fetch()
        assertEquals(UmbrellaProfileState.NoLeaksFound, content())
        assertTrue(preferences.isOnboardingCompleted)

        val target = firstAfter(model.navigationCommand) { model.onDeleteClick() }

        assertEquals(UmbrellaSettingsViewModel.NavigationTarget.Home, target)
        // The last request the stub received is the profile deletion.
        assertEquals("DELETE", StubServer.received.last().method)
        // Deleting resets the onboarding flag that the fetch above had set.
        assertEquals(false, preferences.isOnboardingCompleted)
        assertEquals(UmbrellaProfileState.Uninitialized, content())
    }

    /**
     * Signs Anna in through the stub login: it opens the authorize URL and posts her credentials,
     * then returns the redirect URL that carries the code and state.
     */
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
        // The authorize page is requested first, as a browser would do; its body is discarded.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are copied from the login URL, so the
        // login post matches the request the auth controller started and the redirect returns the
        // same state.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}

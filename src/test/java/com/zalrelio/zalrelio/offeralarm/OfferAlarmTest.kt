/*
 * Assembles by hand what the app's start would set up: singletons are reset, a fake keystore is
 * installed, the network is reported online, Couchbase persistence is initialised, and a stub
 * server is started with a lists handler and the core, sign-in and analytics settings. Tests then
 * open OfferAlarmRootModule's startup fragment in a bare activity. The looper is paused, so
 * main-thread work runs only when a test idles it. waitFor does this while polling, which lets
 * responses from the back end's off-thread calls reach the screen. Signing in is done over HTTP
 * against the stub identity provider, using the login URL the app builds.
 */
package com.zalrelio.zalrelio.offeralarm

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.offeralarm.api.OfferAlarmApiMapper
import com.zalrelio.offeralarm.network.OfferAlarmRepository_
import com.zalrelio.util.IOUtils
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offeralarm.adapters.OfferAlarmAdapter
import com.zalrelio.zalrelio.offeralarm.fragments.AlarmFallbackFragment
import com.zalrelio.zalrelio.offeralarm.fragments.OfferAlarmDialog
import com.zalrelio.zalrelio.offeralarm.fragments.OfferAlarmFragment
import com.zalrelio.zalrelio.view.root.usecase.OfferAlarmRootModule
import com.zalrelio.uicore.navigation.ViewManager_
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.ListsHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The offer alarms as the offer-alarm entry opens them (OfferAlarmRootModule's startup fragment): a signed-in user
 * sees the alarms the back end keeps for them and deletes one or all of them there; a signed-out user gets the
 * sign-in screen instead.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OfferAlarmTest {

    private lateinit var app: Application
    /**
     * The stub's store of alarms: a map of maps whose inner values each carry a "title", read by
     * storedTitles().
     */
    private lateinit var backEnd: ListsHandler

    /**
     * The order matters: Couchbase.init comes before both persistence configs, and the stub server
     * starts before its handler is registered and its baseUrl is read.
     */
    @Before
    fun setUp() {
        // Static fields that hold an instance of their own type, or are named instance_, are
        // nulled. A singleton left by an earlier test, such as the auth controller, would
        // otherwise carry into this one.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                // The fields are private, so reflection must open them first.
                it.isAccessible = true
                // The receiver is null because the fields are static.
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so code that checks connectivity sees
        // the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        backEnd = ListsHandler().register()
        CoreConfig_.getInstance_(app).apply {
            // All user back-end calls go to the local stub server.
            userBaseUrl = StubServer.baseUrl()
            // This matches the client id the sign-in uses below.
            cidaasClientId = "app-client"
            appVersionName = "5.0.0"
            flavour = "dev"
        }
        // Without this mapper, the repository's offer alarm calls have no API to use.
        ApiHolder_.getInstance_(app).addApiMapper(OfferAlarmApiMapper(app))
        // the sign-in settings the app's start hands the account kit (signed in or not, it reads them)
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // what the app's analytics facade handler hands over (a deletion is tracked as an action with the home store)
        AnalyticsFacade_.getInstance_(app).apply {
            setAnalyticsEventController(AnalyticsEventController_.getInstance_(app))
            setSettingsFacade(object : SettingsFacade {
                // Fixed home-store values that the analytics facade reads when a deletion is
                // tracked.
                override fun getHomeStoreCity(): String? = "Neckarsulm"
                override fun getHomeStoreId(): String? = "DE0001"
                override fun getHomeStoreZip(): String? = "74172"
            })
            setStoreDataCacheFacade(object : StoreDataCacheFacade {
                override fun getHomeStoreCountry(): String? = "Germany"
                override fun getHomeStoreCountryCode(): String? = "DE"
                override fun isLoyaltyProgramEnabled(): Boolean = false
            })
        }
    }

    @After
    fun tearDown() {
        // Only the server is stopped here. The singletons are cleared at the next setUp.
        StubServer.stop()
    }

    @Test
    fun aSignedInUserSeesTheirAlarmsAndDeletesOneThenAll() {
        // The user is signed in before any alarm is created or the screen opens.
        signIn()
        val repository = OfferAlarmRepository_.getInstance_(app)
        // createAlarm is a suspend call, and runBlocking holds the test until both alarms exist at
        // the back end.
        runBlocking {
            repository.createAlarm("klnr-7", "coffee")
            repository.createAlarm("klnr-8", "tea")
        }
        val screen = open() as OfferAlarmFragment
        // The wait's result is ignored here; if it timed out, the assertEquals below reports the
        // titles actually shown.
        waitFor { titles(screen) == listOf("Coffee", "Tea") }
        assertEquals(listOf("Coffee", "Tea"), titles(screen))

        // a row swiped away is deleted at the back end
        val adapter = list(screen).adapter as OfferAlarmAdapter
        // Calling removeItem directly stands in for the swipe. The alarm is matched by its stored
        // lowercase title.
        adapter.removeItem(adapter.getOfferAlarms().first { it.title == "coffee" })
        // The alarm must be gone from the back end, not just from the adapter.
        assertTrue(waitFor { storedTitles() == listOf("tea") })
        assertEquals(listOf("Tea"), titles(screen))

        // the toolbar's trash icon asks first; the dialog's delete removes them all
        screen.getRightIconViewOnClickListener(0).onClick(null)
        // With the looper paused, the dialog's transaction runs only here.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found in the activity's manager because open() routes the screens' dialogs
        // there via ViewManager.
        val dialog = screen.requireActivity().supportFragmentManager.fragments.filterIsInstance<OfferAlarmDialog>().single()
        // Opening the dialog has deleted nothing yet.
        assertEquals(listOf("tea"), storedTitles())
        dialog.requireView().findViewById<View>(R.id.btn_delete).performClick()
        // Both the back end and the adapter must be empty before the empty view is checked.
        assertTrue(waitFor { storedTitles().isEmpty() && adapter.itemCount == 0 })
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.offer_alarm_empty_view).visibility)
    }

    @Test
    fun aSignedOutUserGetsTheSignInScreen() {
        // With no signIn(), the startup fragment is the fallback sign-in screen.
        assertTrue(open() is AlarmFallbackFragment)
    }

    private fun open(): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The Material theme is set before setup() inflates anything, since Material widgets
            // need a MaterialComponents theme.
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        // what MainActivity does through the bottom bar's init: the screens' dialogs go to this fragment manager
        ViewManager_.getInstance_(activity).init(activity, activity.supportFragmentManager, android.R.id.content, null)
        // The signed-in state decides which fragment this returns, as the two tests show.
        val fragment = OfferAlarmRootModule().createStartupFragment(activity).getFragment()
        // commitNow attaches the fragment synchronously. The idle that follows runs the
        // main-thread work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun list(screen: Fragment) = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view_offer_alarm)

    /** The rows' titles as the list shows them. */
    private fun titles(screen: Fragment): List<String> {
        // Robolectric lays nothing out on its own. Measuring and laying out at a fixed 1080×1920
        // creates the row views, so only rows that fit in that height are counted.
        val list = list(screen)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.offer_alarm_item_text).text.toString()
        }
    }

    /**
     * Sorted, so the comparison doesn't depend on the back end's order. The titles are the stored
     * lowercase ones.
     */
    private fun storedTitles(): List<String> =
        backEnd.alarms.values.flatMap { it.values }.map { it["title"].asString }.sorted()

    /** Runs the main looper until the condition holds (the back end's calls run off the main thread), a minute at most. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // 60_000 ms is the one-minute limit. On timeout the method returns false rather than
        // failing.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            // The 20 ms pause gives the back end's background threads time to respond between
            // polls.
            Thread.sleep(20)
        }
        return false
    }

    /** Signs in at the stub identity provider through the sign-in page the app builds. */
    private fun signIn() {
        // Registers the user with the login and password posted below.
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        val settings = CidaasDefaultSettings.getInstance(app).apply {
            // baseUrl() ends with a slash (the login post below appends a path to it), but the
            // settings take it without.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        val http = OkHttpClient()
        // The login URL comes from the app's own builder, so the query carries the parameters the
        // app would send.
        val loginUrl = CidaasUrlBuilder.Builder().setClientId(settings.clientId).setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri).setLocale("en").setContext(app).createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // Fetches the authorize page so the stub sees that request before the form is posted. The
        // response itself is closed unread.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are copied from the authorize URL.
        // Each "!!" fails if the builder left one out.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        // The stub answers the login post with JSON whose "redirect" holds the code and state.
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        // Hands the code and state to the auth controller, as the app's redirect handling would,
        // which completes the sign-in.
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }
}

/*
 * Tests sharing a list and joining it against the in-process stub server. One user signs in,
 * creates and syncs a list, and asks ShareIntentController to share it; the test reads the
 * invitation link from the chooser intent that is started. The local data is then wiped, a second
 * user signs in, and the invitation worker joins the list using the link's code and list id. setUp
 * resets static singletons, fakes the key store and network, starts the stub server with its
 * handlers and points the core config at it before building the repositories. tearDown stops the
 * server.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.shoppingList.Invite
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.api.implementation.AuthMapper
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.shoppinglist.api.SLModule
import com.zalrelio.shoppinglist.api.ShoppingListV2Api
import com.zalrelio.shoppinglist.api.ShoppingListV2ApiMapper
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.sync.ShoppingListV2InvitationWorker
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync
import com.zalrelio.util.IOUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The owner of a list shares it through the app's ShareIntentController: the back end's invitation link goes
 * into the share sheet; another user who opens the link joins the list as AcceptInvitationActivity does it
 * (ShoppingListV2InvitationWorker) and finds it as his current list.
 */
@RunWith(RobolectricTestRunner::class)
class ShareShoppingListTest {

    private lateinit var app: Application
    private lateinit var backEnd: ListsHandler
    private lateinit var accounts: AccountKitHandler
    private lateinit var items: ShoppingListItemV2Repository
    private lateinit var lists: ShoppingListV2Repository

    @Before
    fun setUp() {
        // Field.set(null, null) writes static fields. Each field whose type is the class itself,
        // or that is named instance_, is cleared, so getInstance builds fresh objects instead of
        // reusing ones configured by an earlier test.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        // The same reset applies to the cached API instance held on the companion.
        ShoppingListV2Api.Companion::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            set(ShoppingListV2Api.Companion, null)
        }
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so code that inspects the network's
        // capabilities sees the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The local lists are removed before the server starts, so each test begins with no stored
        // lists or items.
        clearLocalLists()
        // The server is started before the handlers register and before baseUrl() is read into the
        // configs below.
        StubServer.start()
        backEnd = ListsHandler().register()
        accounts = AccountKitHandler().install()
        // Both the user base URL and the auth service base URL point at the stub server, which
        // handles the list calls and the sign-in calls.
        CoreConfig_.getInstance_(app).apply {
            userBaseUrl = StubServer.baseUrl()
            authServiceBaseUrl = StubServer.baseUrl()
            cidaasClientId = "app-client"
            appVersionName = "5.0.0"
            flavour = "dev"
        }
        // The mappers are registered after the config above is filled in, so the APIs they build
        // use the stub server's URLs.
        ApiHolder_.getInstance_(app).addApiMapper(ShoppingListV2ApiMapper(app, CoreConfig_.getInstance_(app)), AuthMapper(app))
        val module = SLModule()
        items = ShoppingListItemV2Repository(module.provideShoppingListSingleItemV2CblFetcher(app),
            module.provideShoppingListAllItemsFetcher(app), Dispatchers.Unconfined)
        lists = ShoppingListV2Repository(module.provideAllShoppingListsCblFetcher(app),
            module.provideSingleShoppingListV2CblFetcher(app), items, SettingsPersister_.getInstance_(app),
            Dispatchers.Unconfined)
        // Invite holds static invitation state; clearing it keeps a code from an earlier test from
        // leaking in.
        Invite.clearData()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun theOwnerSharesTheInvitationLinkAndTheInvitedUserJoinsTheList() = runBlocking {
        signIn("anna", "user-1")
        lists.setCurrentShoppingListId(lists.addNewShoppingList(newList("Weekend"))!!)
        // The list is synced to the back end before its id is read and shared; the second test
        // shows that an id the back end does not know leads to no share.
        ShoppingListV2SingleSync(app, lists, items)()
        val listId = lists.getCurrentShoppingListId()!!

        ShareIntentController_.getInstance_(app).share(listId)
        // !! fails the test if no activity was started within the wait.
        val chooser = awaitStartedActivity()!!

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text carries the link after its first ": ", and the link's list query
        // parameter must be the shared list's id.
        val link = Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter(": "))
        assertEquals(listId, link.getQueryParameter("list"))
        // The invite call is found among all requests the stub server recorded, taking the last
        // one whose path ends in /invite.
        val request = StubServer.received.last { it.path.endsWith("/invite") }
        assertEquals("/auth/api/v1/auth/shoppingList/$listId/invite", request.path)

        // Ben opens the link on his phone: the invitation activity keeps code and list, then joins.
        clearLocalLists()
        signIn("ben", "user-2")
        // The code and list id from the link go into Invite's static fields, where the worker
        // reads them.
        Invite.code = link.getQueryParameter("code")
        Invite.list = link.getQueryParameter("list")
        val worker = ShoppingListV2InvitationWorker(app, lists, ShoppingListV2SingleSync(app, lists, items))
        // callApi runs the worker's request and hands the response to mapTo.
        RestCaller_.getInstance_(app).callApi(worker.derivedCall()) { worker.mapTo(false, it) }

        // After joining, the back end's list is stored locally with its title and becomes current,
        // and the invitation code has been used up.
        assertEquals(listId, lists.getCurrentShoppingListId())
        assertEquals("Weekend", lists.getCurrentShoppingList()!!.title)
        assertTrue(Invite.code.isNullOrEmpty())
    }

    @Test
    fun aListTheBackEndDoesNotKnowIsNotShared() {
        signIn("anna", "user-1")

        ShareIntentController_.getInstance_(app).share("sl-unknown")

        // No chooser is started for the unknown list, even though its invite request did reach the
        // server; this wait always runs the full five seconds.
        assertNull(awaitStartedActivity())
        assertTrue(StubServer.received.any { it.path == "/auth/api/v1/auth/shoppingList/sl-unknown/invite" })
    }

    private fun newList(title: String) = ShoppingListV2(null, title, "#54ac9c", "store-1", "2026-12-01", null, listOf(), 0L, false)

    private fun clearLocalLists() = CblPersistenceManager_.getInstance_(app).run {
        runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingListV2") }
        runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingItemV2") }
    }

    /** The share runs on background threads and ends on the main thread: waits for the activity it starts. */
    private fun awaitStartedActivity(): Intent? {
        // Polls for up to 5,000 ms. Each round drains the main looper, where the share ends, then
        // checks for a started activity and sleeps 20 ms so background threads can progress. It
        // returns null on timeout.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Signs in at the stub identity provider through the sign-in page the app builds. */
    private fun signIn(name: String, id: String) {
        // The mail address is built from the name and serves both as the login username and as the
        // user's mail.
        val mail = "$name@example.org"
        accounts.addUser(AccountKitHandler.User(mail, "secret", id, name, "Berg", mail))
        // setUp cleared this singleton, so the settings are set again on the new instance before
        // each sign-in.
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        val settings = CidaasDefaultSettings.getInstance(app).apply {
            // The trailing slash is trimmed here, while the login post below appends its path
            // straight to baseUrl().
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        val http = OkHttpClient()
        val loginUrl = CidaasUrlBuilder.Builder().setClientId(settings.clientId).setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri).setLocale("en").setContext(app).createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // The sign-in page is fetched as a browser would open it; only the response is closed, and
        // its body is not read.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", mail).add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are copied from the login URL the app
        // built; !! fails if any of them is missing.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        // The stub server answers the login form with JSON whose redirect field holds the app's
        // redirect URL.
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        // The auth code and state are taken from the redirect URL and passed to AuthController,
        // which finishes the sign-in.
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }
}

/*
 * Robolectric tests of the V2 shopping list and item repositories, the single sync and the offer
 * alarm repository, run against a stub back end. The repositories are built straight from the
 * module's document-store fetchers with an unconfined dispatcher, so their suspend calls start in
 * the test's runBlocking thread. setUp first clears static auth and API-client singletons and
 * installs the fake keystore. It then configures the document store and deletes every V2 list and
 * item document, starts the stub server and points the user base URL at it. Sync and alarm tests
 * call signIn first; a sync without a session sends nothing.
 */
package com.zalrelio.shoppinglist

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.offeralarm.api.OfferAlarmApiMapper
import com.zalrelio.offeralarm.network.OfferAlarmRepository_
import com.zalrelio.shoppinglist.api.SLModule
import com.zalrelio.shoppinglist.api.ShoppingListV2Api
import com.zalrelio.shoppinglist.api.ShoppingListV2ApiMapper
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.createNewSLItemV2
import com.zalrelio.shoppinglist.entities.toShoppingListItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.sync.ShoppingListV2SingleSync
import com.zalrelio.util.IOUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * Shopping lists V2 and their items are saved, read, changed and removed through the repositories the
 * app's module builds over the document store; a signed-in sync hands them to the back end and takes its
 * ids back; offer alarms are kept by the back end.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListV2Test {

    private lateinit var app: Application
    private lateinit var backEnd: ListsHandler
    private lateinit var items: ShoppingListItemV2Repository
    private lateinit var lists: ShoppingListV2Repository

    @Before
    fun setUp() {
        // For each of the four auth classes, every static field typed as the class itself or named
        // instance_ is nulled. The getInstance calls in signIn then build fresh objects with this
        // test's settings instead of reusing a previous test's.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                // A null receiver is passed because these fields are static.
                it.set(null, null)
            }
        }
        // The app keeps one client of the list API; each test's back end listens on another port.
        ShoppingListV2Api.Companion::class.java.getDeclaredField("instance").apply {
            // The field is private, so it is made accessible first; the companion object is the
            // receiver for the reset.
            isAccessible = true
            set(ShoppingListV2Api.Companion, null)
        }
        // Installed before the app context is used and before any auth object is built.
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        // the device is online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The store outlives a test: start each with no V2 lists or items.
        CblPersistenceManager_.getInstance_(app).run {
            // This runs after Couchbase Lite and both persistence configurations are set up;
            // runBlocking is needed because removal is a suspend call. Both document types are
            // removed, so every test starts with no lists and no items.
            runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingListV2") }
            runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingItemV2") }
        }
        StubServer.start()
        // Holds shoppingLists, an outer map with a single entry after a signed-in sync; that entry
        // maps list ids to their JSON objects, which the sync tests read and edit.
        backEnd = ListsHandler().register()
        CoreConfig_.getInstance_(app).apply {
            userBaseUrl = StubServer.baseUrl()
            // The same client id that signIn sets on the identity settings.
            cidaasClientId = "app-client"
            appVersionName = "5.0.0"
            flavour = "dev"
        }
        // Both mappers are registered, one for the list API and one for the offer alarms.
        ApiHolder_.getInstance_(app).addApiMapper(
            ShoppingListV2ApiMapper(app, CoreConfig_.getInstance_(app)), OfferAlarmApiMapper(app))
        val module = SLModule()
        // Items is built first because the list repository takes it as an argument; Unconfined
        // lets suspend calls start in the calling thread.
        items = ShoppingListItemV2Repository(module.provideShoppingListSingleItemV2CblFetcher(app),
            module.provideShoppingListAllItemsFetcher(app), Dispatchers.Unconfined)
        lists = ShoppingListV2Repository(module.provideAllShoppingListsCblFetcher(app),
            module.provideSingleShoppingListV2CblFetcher(app), items, SettingsPersister_.getInstance_(app),
            Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * A null id leaves the id to addNewShoppingList, which returns it; before a sync that id
     * starts with local_.
     */
    private fun newList(title: String) = ShoppingListV2(null, title, "#54ac9c", "store-1", "2026-12-01", null, listOf(), 0L, false)

    /**
     * A random UUID keeps every item id unique; the local_ prefix matches the ids of unsynced
     * lists.
     */
    private fun newItem(listId: String, title: String): ShoppingListItemV2 =
        createNewSLItemV2(id = "local_" + UUID.randomUUID(), listId = listId).copy(title = title)

    @Test
    fun listsAndTheirItemsAreSavedReadChangedAndRemoved() = runBlocking {
        val weekend = lists.addNewShoppingList(newList("Weekend"))!!
        val party = lists.addNewShoppingList(newList("Party"))!!
        // Weekend is made current, so getCurrentShoppingList and the later deletion act on it.
        lists.setCurrentShoppingListId(weekend)
        val milk = newItem(weekend, "Milk").also { items.addItemToShoppingList(it) }
        val bread = newItem(weekend, "Bread").also { items.addItemToShoppingList(it) }
        items.addItemToShoppingList(newItem(party, "Crisps"))

        assertEquals("Weekend", lists.getCurrentShoppingList()!!.title)
        // Items are looked up per list id, so party's Crisps do not appear in weekend's list.
        assertEquals(setOf("Milk", "Bread"), items.getCurrentShoppingList(weekend).map { it.title }.toSet())

        // The updates take the items as first added, not as read back; they are matched by id and
        // list, as the next test shows.
        items.updateQuantity(milk, 3)
        items.updateCheckedStatus(bread, true)
        items.updateNote(bread, "wholemeal")
        // All three changes are read back from the store, keyed by title.
        val read = items.getItemsForShoppingList(weekend).associateBy { it.title }
        assertEquals(3, read["Milk"]!!.numberOfItems)
        assertEquals(true, read["Bread"]!!.checked)
        assertEquals("wholemeal", read["Bread"]!!.note)

        // A deleted item stays as a document (for the sync) but leaves the current list; its state is reset.
        items.updateDeletionStatus(read["Bread"]!!, true)
        assertEquals(listOf("Milk"), items.getCurrentShoppingList(weekend).map { it.title })
        // Bread is still a document of weekend, with its deletion flag set.
        val deleted = items.getItemsForShoppingList(weekend).single { it.title == "Bread" }
        assertEquals(true, deleted.deletion)
        // Checked goes from true back to false and the quantity to 1, the value a new item starts
        // with.
        assertEquals(false, deleted.checked)
        assertEquals(1, deleted.numberOfItems)

        // Unlike the deletion flag, remove drops the document: Milk is gone from both reads and
        // its id finds nothing.
        items.remove(milk)
        assertEquals(listOf("Bread"), items.getItemsForShoppingList(weekend).map { it.title })
        assertNull(items.getShoppingListItemById(milk.itemId!!))

        lists.updateListTitle(lists.getCurrentShoppingList()!!, "Long weekend")
        // The rename is read through the all-lists query, picking weekend by its id.
        assertEquals("Long weekend", lists.getAllShoppingLists().single { it.listId == weekend }.title)

        // Deleting the current list makes the remaining one current.
        lists.deleteShoppingListAndUpdateCurrentList(lists.getCurrentShoppingList()!!)
        // Party was the only other list, so it becomes current.
        assertEquals(party, lists.getCurrentShoppingListId())
        // The local changes above mark the items as changed since the last sync; the sync test
        // shows that a sync clears this.
        assertTrue(items.wasSLModifiedSinceLastSync)
    }

    @Test
    fun anItemIsOnlyFoundAndChangedWithinTheListItNames() = runBlocking {
        val listA = lists.addNewShoppingList(newList("A"))!!
        val listB = lists.addNewShoppingList(newList("B"))!!
        val eggs = newItem(listA, "Eggs").also { items.addItemToShoppingList(it) }

        // A copy pointing at list B is not found, although its id matches eggs.
        assertNull(items.findEntityForItem(eggs.copy(listId = listB)))
        // With the wrong list the quantity change touches nothing: eggs keeps 1, and list B stays
        // empty.
        items.updateQuantity(eggs.copy(listId = listB), 6)
        assertEquals(1, items.getItemsForShoppingList(listA).single().numberOfItems)
        assertTrue(items.getItemsForShoppingList(listB).isEmpty())

        // Moving the item takes it out of A and into B.
        items.updateListId(eggs, listB)
        assertTrue(items.getItemsForShoppingList(listA).isEmpty())
        assertEquals("Eggs", items.getItemsForShoppingList(listB).single().title)
    }

    @Test
    fun anItemsNoteClearedBeforeSaveReadsAsCleared() = runBlocking {
        val list = lists.addNewShoppingList(newList("Weekend"))!!
        val milk = newItem(list, "Milk").copy(note = "semi-skimmed").also { items.addItemToShoppingList(it) }
        // The stored entity for milk, whose note is semi-skimmed.
        val entity = items.findEntityForItem(milk)!!

        entity.note = null
        // The mapping reads the entity's current note, so clearing it before a save gives null
        // rather than semi-skimmed.
        assertNull(entity.toShoppingListItemV2().note)
    }

    @Test
    fun aSignedInSyncGivesLocalListsTheServersIdsAndTakesTheServersLists() = runBlocking {
        val local = lists.addNewShoppingList(newList("Weekend"))!!
        lists.setCurrentShoppingListId(local)
        items.addItemToShoppingList(newItem(local, "Milk"))
        // The sync works on the same repositories the test reads.
        val sync = ShoppingListV2SingleSync(app, lists, items)

        // Without a session nothing is sent.
        sync()
        // No list reached the back end before signIn.
        assertTrue(backEnd.shoppingLists.isEmpty())

        signIn()
        sync()
        // One outer entry holding one list: the local list, stored under an id the server chose.
        val serverId = backEnd.shoppingLists.values.single().keys.single()
        assertTrue(local.startsWith("local_") && !serverId.startsWith("local_"))
        // The local_ id is replaced rather than kept beside the server's one, and the current list
        // id and the item's list id follow it.
        assertEquals(listOf(serverId), lists.getAllShoppingLists().map { it.listId })
        assertEquals(serverId, lists.getCurrentShoppingListId())
        assertEquals(listOf("Milk"), items.getCurrentShoppingList(serverId).map { it.title })
        // A completed sync clears the flag that the local edits set.
        assertFalse(items.wasSLModifiedSinceLastSync)

        // A list made elsewhere comes in with the next sync; with no local edits the server's state replaces the local one.
        backEnd.shoppingLists.values.single()["sl-other"] = com.google.gson.JsonParser.parseString(
            """{"id":"sl-other","title":"Office","updatedAt":5,"deletion":false,"items":[]}""").asJsonObject
        // Office has no local counterpart, so the sync adds it beside Weekend.
        sync()
        assertEquals(setOf("Weekend", "Office"), lists.getAllShoppingLists().map { it.title }.toSet())
    }

    @Test
    fun aListTheServerHoldsInANewerStateIsAConflictThatOnlyBringsTheServersTimeBack() = runBlocking {
        // Signed in from the start, so the first sync already sends the new list.
        signIn()
        val sync = ShoppingListV2SingleSync(app, lists, items)
        lists.setCurrentShoppingListId(lists.addNewShoppingList(newList("Weekend"))!!)
        sync()
        // After the sync, the current id is the server's one.
        val serverId = lists.getCurrentShoppingListId()
        val onServer = backEnd.shoppingLists.values.single().getValue(serverId)
        // The server's copy is edited directly, as another device would, and given a newer time of
        // 100.
        onServer.addProperty("title", "Renamed elsewhere")
        onServer.addProperty("updatedAt", 100L)

        // This local rename conflicts with that newer server state.
        lists.updateListTitle(lists.getCurrentShoppingList()!!, "Renamed here")
        sync()
        // 409: the server keeps its list; the local one keeps its title and takes the server's time.
        assertEquals("Renamed elsewhere", backEnd.shoppingLists.values.single().getValue(serverId)["title"].asString)
        // The local list keeps its own title but takes the server's updatedAt of 100.
        val local = lists.getCurrentShoppingList()!!
        assertEquals("Renamed here", local.title)
        assertEquals(100L, local.updatedAt)

        // Now up to date, the next sync is taken.
        lists.updateListTitle(local, "Renamed here")
        // With the server's time now held locally, renaming again to the same title is sent and
        // accepted.
        sync()
        assertEquals("Renamed here", backEnd.shoppingLists.values.single().getValue(serverId)["title"].asString)
    }

    @Test
    fun offerAlarmsAreCreatedCountedFoundByProductAndDeleted() = runBlocking {
        signIn()
        val alarms = OfferAlarmRepository_.getInstance_(app)

        // Each cast to Result.Success fails the test with a ClassCastException if a call returns
        // any other result.
        val created = (alarms.createAlarm("klnr-7", "Coffee") as Result.Success).data!!
        alarms.createAlarm("klnr-8", "Tea")
        // The count comes back as the string 2, not as a number.
        assertEquals("2", (alarms.fetchAlarmCount() as Result.Success).data)
        // Searching by klnr-7 yields just the Coffee alarm's id.
        assertEquals(listOf(created.id), (alarms.fetchAlarmsByKlNr("klnr-7") as Result.Success).data)
        assertEquals(setOf("Coffee", "Tea"), (alarms.fetchAlarms() as Result.Success).data!!.map { it.title }.toSet())

        alarms.deleteSingleAlarm(created.id)
        assertEquals(listOf("Tea"), (alarms.fetchAlarms() as Result.Success).data!!.map { it.title })
        // The back end refuses an alarm it does not know; the app gets the refusal as the response.
        assertEquals(404, (alarms.deleteSingleAlarm("no-such-alarm") as Result.Success).data!!.code())
        // deleteAllAlarms clears the rest, leaving a count of 0.
        alarms.deleteAllAlarms()
        assertEquals("0", (alarms.fetchAlarmCount() as Result.Success).data)
    }

    /** Signs in at the stub identity provider through the sign-in page the app builds. */
    private fun signIn() {
        // The stub identity provider gets one user, whose email and password are posted in the
        // login form below.
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        val settings = CidaasDefaultSettings.getInstance(app).apply {
            // trimEnd drops the trailing slash that the baseUrl() + login-srv/login concatenation
            // below relies on.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        val http = OkHttpClient()
        // The login URL comes from the app's own builder over these settings, so the test signs in
        // through the request the app builds.
        val loginUrl = CidaasUrlBuilder.Builder().setClientId(settings.clientId).setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri).setLocale("en").setContext(app).createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // The login URL is requested once, as a browser would before the form is posted; the
        // response is only closed.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are copied unchanged from the login
        // URL's query; !! fails the test if any is missing.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        // The stub answers the post with JSON whose redirect field holds the URL carrying the
        // code.
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        // The code and state are taken from that redirect, and !! fails if either is missing; both
        // are handed to the auth controller.
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }
}

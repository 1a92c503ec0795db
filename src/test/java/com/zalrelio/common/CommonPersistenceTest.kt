/*
 * Exercises the app's document persistence on a real Couchbase Lite store under Robolectric, with
 * the looper paused. setUp initialises Couchbase Lite and configures both persistence layers,
 * Crystal and the binder API, with their connector wrappers before any entity, persister or
 * fetcher is used. Tests save documents through entities, persisters or a connector and read them
 * back through finders, fetchers or live flows. Random UUID ids and type values keep each test's
 * documents apart from any others in the same database. Two tests use latches or deferreds to
 * force overlapping fetches and a second collector.
 */
package com.zalrelio.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.cbl.persistence.shoppingList.ItemPerListCblFetcher_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCblFetcher_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListItemProvider_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_
import com.zalrelio.common.model.SettingsEntity
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.common.model.shoppingList.ShoppingListEntity
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.common.model.store.Store
import com.zalrelio.common.model.store.StoreEntity
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The documents of settings, account and shopping list go into the local document store through the
 * entities and persisters of the app and come back from it; the queries the fetchers build select and
 * count what they should.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommonPersistenceTest {

    /**
     * Application context shared by every getInstance_ call and connector in this class.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Runs before every test; the two configure calls set the connector that each persistence
        // layer uses.
        CouchbaseLite.init(context)
        CrystalConfig.configure(CrystalConnector(context))
        BinderConfig.configure(Couchbase2ConnectorWrapper(context))
    }

    @Test
    fun settingsAreSavedInTheSettingsDocumentAndReadBack() {
        val persister = SettingsPersister_.getInstance_(context)

        // Two favourites and the current list go through the persister, and the checks below read
        // them from the stored document.
        persister.setFavShoppingLists(listOf("list-a", "list-b"))
        persister.shoppingListId = "list-b"

        // A fresh entity reads the stored document, not the persister's cached one.
        val stored = SettingsEntity.findById("shoppingList")!!
        assertEquals(listOf("list-a", "list-b"), stored.favShoppingLists)
        assertEquals("list-b", stored.currentShoppingListIdV2)
        // The persister exposes the same current list id as the stored document.
        assertEquals("list-b", persister.currentShoppingListIdV2)
    }

    @Test
    fun theAccountsUserIdIsStoredInTheUserInfoDocument() {
        // A second getInstance_ call below reads the id back through the repository.
        UserInfoRepository_.getInstance_(context).saveUserId("user-42")

        assertEquals("user-42", UserInfoRepository_.getInstance_(context).userInfoEntity.userId)
    }

    @Test
    fun anAccountFieldClearedToNullReadsAsNullBeforeAndAfterSaving() {
        // A document with both fields filled is saved first, so the nulls below replace real
        // values.
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).apply {
            email = "anna@example.org"
            groupIds = listOf("LOYALTY_CUSTOMERS_DE")
        }.save()

        // As an account answer without these fields leaves them: cleared, not yet saved.
        val userInfo = UserInfoEntity.create(UserInfo.DOCUMENT_ID)
        userInfo.email = null
        userInfo.groupIds = null
        assertNull(userInfo.email)
        assertNull(userInfo.groupIds)

        // After saving, a freshly created entity for the same id still reads email as null.
        userInfo.save()
        assertNull(UserInfoEntity.create(UserInfo.DOCUMENT_ID).email)
    }

    @Test
    fun aStoreIsFoundByItsIdOnceItsDocumentHasACity() {
        // A random id, "DE" plus four UUID characters, so no earlier document for it exists.
        val id = "DE" + UUID.randomUUID().toString().take(4)
        // Before the save, no store is found for the id.
        assertNull(Store.get(id))

        // builder() through exit() returns the entity, which save() then writes.
        StoreEntity.create(id).builder().setStoreId(id).setCity("Sampletown").setZipcode("12345").exit().save()

        val stored = Store.get(id)!!
        assertEquals("Sampletown", stored.city)
        assertEquals("12345", stored.zipcode)
        assertEquals(id, stored.id)
    }

    @Test
    fun shoppingItemsAreSelectedByListAndUncheckedOnesCountedPerList() = runBlocking {
        // Two fresh lists keep the counts apart from items of other runs.
        val listA = "list-" + UUID.randomUUID()
        val listB = "list-" + UUID.randomUUID()
        saveItem(listA, "Milk", checked = false)
        saveItem(listA, "Bread", checked = true)
        saveItem(listB, "Eggs", checked = false)

        // Selects only the items of list A, both checked and unchecked.
        val itemsOfA = ShoppingItemCblFetcher_.getInstance_(context).execute(listA)
        assertEquals(setOf("Milk", "Bread"), itemsOfA.map { it.title }.toSet())
        assertTrue(itemsOfA.all { it.listId == listA && it.id != null })

        // single() requires exactly one map of counts keyed by list id. A has only Milk unchecked
        // and B has Eggs, so both counts are 1.
        val counts = ItemPerListCblFetcher_.getInstance_(context).execute().single()
        assertEquals(1, counts[listA])
        assertEquals(1, counts[listB])
    }

    @Test
    fun aDeletedItemIsGoneAndTheLiveQueryReportsTheChange() = runBlocking {
        val list = "list-" + UUID.randomUUID()
        // setCurrentList chooses the list whose items executeAsFlow watches.
        val fetcher = ShoppingItemCblFetcher_.getInstance_(context)
        fetcher.setCurrentList(list)
        val item = saveItem(list, "Apples", checked = false)

        val seen = mutableListOf<Set<String?>>()
        withTimeout(60_000) {
            // The live results come first; a save while the flow is collected brings the next ones.
            fetcher.executeAsFlow().take(2).collect { items ->
                seen.add(items.map { it.title }.toSet())
                // Saving from inside the collector after the first emission makes the live query
                // emit again; take(2) then ends the collection.
                if (seen.size == 1) saveItem(list, "Pears", checked = false)
            }
        }
        // The second emission holds both items.
        assertEquals(listOf(setOf("Apples"), setOf("Apples", "Pears")), seen)

        // Deletes through the persistence manager directly; both the finder and the fetcher must
        // then miss the item.
        CblPersistenceManager_.getInstance_(context).deleteDocumentById(item.id!!, "klapp_shopping_db")
        assertNull(ShoppingListItemEntity.findById(item.id!!))
        assertEquals(listOf("Pears"), fetcher.execute(list).map { it.title })
    }

    @Test
    fun theFirstListIsMadeOnceForTheHomeStoreAndRemovingAListTakesItsItems() = runBlocking {
        // Signed out, with the sign-in configured as the app does at its start: the new list has no owner.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                // Nulls the static singleton fields of the auth classes, so no sign-in state from
                // an earlier test remains.
                it.isAccessible = true
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        DefaultAuthConfig.getInstance(context).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        val settings = SettingsPersister_.getInstance_(context)
        val lists = ShoppingListPersister_.getInstance_(context)
        val storeId = "DE" + UUID.randomUUID().toString().take(4)
        // The home store id is random, so the storeId filter below finds only this test's list.
        settings.setHomeStore(storeId, "12345", false)
        // An empty current list id, as before any list exists.
        settings.shoppingListId = ""

        lists.createInitialShoppingList()
        // The second call must not create another list; the size check below expects exactly one.
        lists.createInitialShoppingList()

        val made = ShoppingListCblFetcher_.getInstance_(context).execute().filter { it.storeId == storeId }
        assertEquals(1, made.size)
        val listId = made.single().id!!
        // The created list also becomes the current list id in settings.
        assertEquals(listId, settings.shoppingListId)

        saveItem(listId, "Rice", checked = false)
        // removeList must delete the list document and its items, here Rice.
        lists.removeList(listId)
        assertNull(ShoppingListEntity.findById(listId))
        assertTrue(ShoppingItemCblFetcher_.getInstance_(context).execute(listId).isEmpty())
    }

    @Test
    fun aDocumentQueryReturnsOnlyTheMatchingDocumentsUpToTheLimit() {
        val db = "klapp_query_test_db"
        val type = "queried-" + UUID.randomUUID()
        val connector = CrystalConnector(context)
        // Three documents of one random type with n = 0, 1, 2, plus one document of another type
        // that must not match.
        repeat(3) { connector.upsertDocument(mutableMapOf<String, Any>("type" to type, "n" to it), null, db) }
        connector.upsertDocument(mutableMapOf<String, Any>("type" to "other-" + UUID.randomUUID()), null, db)

        // A limit of 2 on 3 matches returns 2 from the Crystal connector.
        assertEquals(2, connector.queryDoc(db, mapOf("type" to type), 2, null).size)
        val binder = Couchbase2ConnectorWrapper(context)
        // The binder connector returns all 3 with a null limit and 2 with a limit of 2.
        assertEquals(3, binder.queryDoc(db, mapOf("type" to type), null, null).size)
        assertEquals(2, binder.queryDoc(db, mapOf("type" to type), 2, null).size)
    }

    @Test
    fun overlappingFetchesOfOffersByIdsLeaveTheAllOffersQueryInPlace() = runBlocking {
        val first = "kl-" + UUID.randomUUID()
        val second = "kl-" + UUID.randomUUID()
        val connector = CrystalConnector(context)
        listOf(first, second).forEach { connector.upsertDocument(mutableMapOf<String, Any>("type" to "offer", "klNr" to it), null, "offer_db") }
        // The first fetch is still reading its offer when the second starts, and it ends first.
        val firstReading = CountDownLatch(1)
        val secondReading = CountDownLatch(1)
        val firstDone = CountDownLatch(1)
        // mapDocumentToDto is overridden to pause each fetch on its own document. The first waits
        // until the second is reading, and the second waits until the first has finished, so the
        // first fetch ends while the second is still running. Each wait gives up after 10 seconds
        // instead of hanging.
        val fetcher = object : CblOfferFetcher() {
            override fun mapDocumentToDto(document: Map<String, Any?>): OfferEntity {
                when (document["klNr"]) {
                    first -> { firstReading.countDown(); secondReading.await(10, TimeUnit.SECONDS) }
                    second -> { secondReading.countDown(); firstDone.await(10, TimeUnit.SECONDS) }
                }
                return super.mapDocumentToDto(document)
            }
        }.apply { cblPersistenceManager = CblPersistenceManager_.getInstance_(context) }

        // firstDone counts down only after the first fetch returns, which releases the second.
        val firstFetch = thread { runBlocking { fetcher.executeOffersByIdsQuery(listOf(first)) }; firstDone.countDown() }
        // The second fetch starts only once the first is inside its read.
        firstReading.await(10, TimeUnit.SECONDS)
        val secondFetch = thread { runBlocking { fetcher.executeOffersByIdsQuery(listOf(second)) } }
        firstFetch.join()
        secondFetch.join()

        // Afterwards the all-offers query execute() must still return both offers; other offers in
        // the database are filtered out.
        assertEquals(setOf(first, second), fetcher.execute().mapNotNull { it.klNr }.filter { it == first || it == second }.toSet())
    }

    @Test
    fun aSecondCollectorOfTheShoppingListItemsGetsTheItemsToo() = runBlocking {
        // Two screens observing the items of one provider.
        val provider = ShoppingListItemProvider_.getInstance_(context)
        // Completed by the first collector's first emission.
        val firstGotItems = CompletableDeferred<Unit>()
        // The first collector runs on the IO dispatcher and keeps collecting until it is
        // cancelled.
        val first = CoroutineScope(Dispatchers.IO).launch { provider.shoppingListItems.collect { firstGotItems.complete(Unit) } }
        try {
            withTimeout(10_000) {
                // The second collector starts only after the first has items, and first() must get
                // a value within the 10-second timeout.
                firstGotItems.await()
                provider.shoppingListItems.first()
            }
        } finally {
            // Cancels the first collector whether the second succeeded or timed out.
            first.cancel()
        }
        // Makes the runBlocking block, and so the test method, return Unit instead of the try
        // expression's value.
        Unit
    }

    /**
     * Creates an item with the list id, title and checked flag, saves it and returns the saved
     * entity, whose id callers use.
     */
    private fun saveItem(listId: String, title: String, checked: Boolean): ShoppingListItemEntity =
        ShoppingListItemEntity.create().builder()
            .setListId(listId)
            .setTitle(title)
            .setChecked(checked)
            .exit()
            .apply { save() }
}

/*
 * Tests `ShoppingListViewModelV2` without any screen, on Couchbase Lite repositories built by
 * `ShoppingListV2Module` from `SLModule`'s fetchers. `setUp` initialises Couchbase Lite and both
 * persistence layers, then empties the list and item documents and resets the current list id, so
 * each test starts with no lists. Every repository and the view model run on
 * `Dispatchers.Unconfined`, and `idle()` drains what they post to the main looper. Each test calls
 * view-model methods, then reads either the view model's flows (`open()`) or the stored items
 * (`stored()`).
 */
package com.zalrelio.zalrelio.shoppinglist

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.cache.OfferCycleCache_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager_
import com.zalrelio.zalrelio.R
import com.zalrelio.shoppinglist.api.SLModule
import com.zalrelio.shoppinglist.entities.NoneOfferData
import com.zalrelio.shoppinglist.entities.SLCategoryItemData
import com.zalrelio.shoppinglist.entities.ShoppingListCategoryV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.createNewSLItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The list screen's items (ShoppingListFragmentV2's view model, on the repositories ShoppingListV2Module
 * provides): an item typed in lands on the current list (a first list is made when there is none), checked
 * items leave the open items, deleted ones are marked for the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListItemsTest {

    /**
     * Set afresh in `setUp` before every test, so no test sees another's repositories or view
     * model.
     */
    private lateinit var app: Application
    private lateinit var items: ShoppingListItemV2Repository
    private lateinit var lists: ShoppingListV2Repository
    private lateinit var viewModel: ShoppingListViewModelV2

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Couchbase Lite is initialised first; both persistence configurations below then get
        // connectors on this application.
        CouchbaseLite.init(app)
        // Two persistence APIs with same-named classes, told apart by the import aliases, each get
        // their own connector.
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        CblPersistenceManager_.getInstance_(app).run {
            // The database outlives a single test within the run. Removing both document types
            // here is what lets the first test expect no list at all.
            runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingListV2") }
            runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingItemV2") }
        }
        val fetchers = SLModule()
        val module = ShoppingListV2Module()
        // `Unconfined` runs repository coroutines on the calling thread, so a write has finished
        // when the call returns.
        items = module.provideShoppingListItemV2Repository(fetchers.provideShoppingListSingleItemV2CblFetcher(app),
            fetchers.provideShoppingListAllItemsFetcher(app), Dispatchers.Unconfined)
        // The list repository gets the item repository and the settings persister; the current
        // list id is kept in those settings.
        lists = module.provideShoppingListV2Repository(fetchers.provideAllShoppingListsCblFetcher(app),
            fetchers.provideSingleShoppingListV2CblFetcher(app), items, SettingsPersister_.getInstance_(app),
            Dispatchers.Unconfined)
        // The current list id sits in settings, not in the removed documents, so it is reset
        // separately.
        lists.setCurrentShoppingListId("")
        // The view model is built on the same repositories this test reads, so whatever it writes
        // is visible through `items` and `lists`.
        viewModel = ShoppingListViewModelV2(ShareIntentController_.getInstance_(app), items, lists,
            SettingsPersister_.getInstance_(app), ShoppingListAnalyticsManager_.getInstance_(app),
            OfferCycleCache_.getInstance_(app), FeaturesManager_.getInstance_(app),
            XtraFeaturesManagerImpl(app, GetBuildFlavorUseCaseImpl), Dispatchers.Unconfined, app)
    }

    @Test
    fun anItemTypedInIsCheckedOffAndDeleted() = runBlocking {
        // "My list" becomes the title of the list created when no list is current.
        viewModel.addNewSLItem("Milk", "My list")
        idle()

        // There was no list: one is made, becomes current and holds the item.
        val list = lists.getCurrentShoppingList()!!
        assertEquals("My list", list.title)
        assertEquals(listOf("Milk"), open().map { it.title })

        viewModel.addNewSLItem("Bread", "My list")
        idle()
        assertEquals(setOf("Milk", "Bread"), open().map { it.title }.toSet())
        // The second add reuses the list created by the first, so there is still exactly one list.
        assertEquals(1, lists.getAllShoppingLists().size)

        // `stored` reads a fresh copy from the repository, so the view model gets the item as it
        // is stored now.
        viewModel.onCheckChanged(stored("Milk"), true)
        idle()
        assertEquals(listOf("Bread"), open().map { it.title })
        // A checked item stays stored with `checked` true; it only leaves `open()`.
        assertEquals(true, stored("Milk").checked)

        viewModel.onDeleteItem(stored("Bread"))
        idle()
        assertEquals(emptyList<String>(), open().map { it.title })
        // `shoppingListItems` still holds the checked Milk while `sortedList` is empty, so the two
        // flows differ by checked items.
        assertEquals(listOf("Milk"), viewModel.shoppingListItems.value.map { it.title })
        // Deletion sets a flag for the next sync instead of removing the document.
        assertEquals(true, stored("Bread").deletion)
    }

    @Test
    fun anItemGoesToTheCurrentListNotToAnotherOne() = runBlocking {
        // The lists are made directly through the repository, and the returned ids are used as
        // keys for their items.
        val weekend = lists.addNewShoppingList(newList("Weekend"))!!
        val party = lists.addNewShoppingList(newList("Party"))!!
        lists.setCurrentShoppingListId(party)

        // A list is current, so the title argument is not used and no new list is made.
        viewModel.addNewSLItem("Crisps", "My list")
        idle()

        assertEquals(listOf("Crisps"), items.getItemsForShoppingList(party).map { it.title })
        assertTrue(items.getItemsForShoppingList(weekend).isEmpty())
        assertEquals(2, lists.getAllShoppingLists().size)
    }

    @Test
    fun theQuantityDialogSetsAnItemsAmountAndZeroRemovesIt() = runBlocking {
        viewModel.addNewSLItem("Eggs", "My list")
        viewModel.addNewSLItem("Apples", "My list")
        idle()

        // "MSS Change Quantity" is the request key the quantity dialog answers under. For example,
        // an amount of 6 stores `numberOfItems` 6.
        viewModel.processFragmentResult("MSS Change Quantity", quantity(stored("Eggs"), 6))
        idle()
        assertEquals(6, stored("Eggs").numberOfItems)

        // An amount of 0 marks the item deleted instead of storing a zero quantity, and leaves the
        // other item's quantity untouched.
        viewModel.processFragmentResult("MSS Change Quantity", quantity(stored("Apples"), 0))
        idle()
        assertEquals(true, stored("Apples").deletion)
        assertEquals(6, stored("Eggs").numberOfItems)
    }

    @Test
    fun clearingTheListDeletesEveryItemOnlyOnTheDialogsConfirmation() = runBlocking {
        viewModel.addNewSLItem("Rice", "My list")
        viewModel.addNewSLItem("Beans", "My list")
        idle()
        // Rice is checked off first, to show that clearing also deletes checked items.
        viewModel.onCheckChanged(stored("Rice"), true)
        idle()

        // the clear-list dialog closed without its primary button
        viewModel.processFragmentResult(ShoppingListViewModelV2.CLEAR_LIST_REQUEST_KEY, Bundle())
        idle()
        // `deletion == true` counts a null flag as false, so never-deleted items compare as false.
        assertEquals(listOf(false, false), listOf(stored("Rice").deletion == true, stored("Beans").deletion == true))

        // Only a bundle with "Primary Button Clicked" set to true counts as confirmation.
        viewModel.processFragmentResult(ShoppingListViewModelV2.CLEAR_LIST_REQUEST_KEY,
            Bundle().apply { putBoolean("Primary Button Clicked", true) })
        idle()
        assertEquals(listOf(true, true), listOf(stored("Rice").deletion, stored("Beans").deletion))
        assertTrue(open().isEmpty())
    }

    /**
     * No `runBlocking` is needed here: there are no suspend calls, only the view model's state.
     */
    @Test
    fun aSearchClosedOrClearedShowsTheItemsAgain() {
        viewModel.updateSearchStatus("Mil")
        idle()
        assertEquals("Mil", viewModel.searchQuery.value)

        // the screen shows its items only for no query at all; an empty one would show an empty search
        viewModel.updateSearchStatus("")
        idle()
        assertEquals(null, viewModel.searchQuery.value)
    }

    @Test
    fun theSortShowsAnItemOfACategoryWithoutOffersUnderOther() {
        // The Dairy category lists "K2" among its offers, so Butter, whose `klNr` is "K2", falls
        // under it.
        val dairy = ShoppingListCategoryV2("", "#54ac9c", "", "c-1", "Dairy", 0, "", listOf("K2"), offersByKlNr = listOf("K2"))
        val butter = createNewSLItemV2(type = SLItemType.NONE_OFFER, noneOfferData = NoneOfferData("Butter", "", null, ""))
            .copy(klNr = "K2")
        // added from an offer card of a category that has no offers in the store now
        val juice = createNewSLItemV2(type = SLItemType.NONE_OFFER, noneOfferData = NoneOfferData("Juice", "", null, ""),
            slCategoryItemData = SLCategoryItemData(categoryName = "Drinks"))

        // The call returns category header rows interleaved with item rows. Neither the looper nor
        // the store is involved, so no `idle()` is needed.
        val rows = viewModel.initCategorizedList(listOf(butter, juice), listOf(dairy), isCheckedItemsVisible = true)

        val other = app.getString(R.string.shoppinglist_categorization_other)
        // Header rows are compared by `categoryName` and items by `title`: Dairy's header, then
        // Butter, then the Other header with Juice.
        assertEquals(listOf("Dairy", "Butter", other, "Juice"),
            rows.map { if (it.slItemType == SLItemType.CATEGORY) it.categoryName else it.title })
    }

    /** What the quantity dialog hands back for an item. */
    private fun quantity(item: ShoppingListItemV2, amount: Int) =
        Bundle().apply {
            // These bundle keys are the ones `processFragmentResult` reads under the quantity
            // request key.
            putString("Item Id", item.itemId)
            putInt("New quantity", amount)
        }

    /**
     * The null id leaves it to the repository to assign one, which `addNewShoppingList` returns.
     */
    private fun newList(title: String) = ShoppingListV2(null, title, "#54ac9c", "store-1", "2026-12-01", null, listOf(), 0L, false)

    /**
     * Runs every task queued on the main looper, so posted flow updates land before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The items of the current list that are neither checked off nor deleted, as the screen shows them. */
    private fun open(): List<ShoppingListItemV2> {
        // Draining first keeps the read from seeing a value that is about to be replaced.
        idle()
        return viewModel.sortedList.value
    }

    /**
     * `single` fails if the current list holds no item with this title, or more than one.
     */
    private suspend fun stored(title: String) =
        items.getItemsForShoppingList(lists.getCurrentShoppingListId()).single { it.title == title }
}

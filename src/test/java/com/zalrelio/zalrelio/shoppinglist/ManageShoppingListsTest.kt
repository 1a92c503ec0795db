/*
 * Runs the shopping lists overview's view model against repositories backed by Couchbase Lite in
 * Robolectric, and checks what it publishes on resultFlow, isDeletedList and navigationCommand.
 * setUp starts Couchbase Lite and both persistence configs and sets the account kit's settings. It
 * then removes every stored list and item and wires the item repository, the list repository and
 * the view model, all with Dispatchers.Unconfined. Each test creates lists through the repository,
 * calls the view model and reads the result through shown(), which first drains the main looper,
 * because work queued there runs only when Robolectric idles it.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.NavigationTarget
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.ResultState
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager_
import com.zalrelio.shoppinglist.api.SLModule
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The lists overview (ShoppingListV2OverviewFragment's view model, on the repositories ShoppingListV2Module
 * provides): the user's lists with their item counts, selecting the current list, renaming and deleting a list,
 * and leaving a list shared by someone else.
 */
@RunWith(RobolectricTestRunner::class)
class ManageShoppingListsTest {

    /**
     * Set in setUp and passed to every fetcher and singleton lookup below.
     */
    private lateinit var app: Application
    /**
     * The tests use it both to arrange lists and to read back the stored current list id that the
     * view model changed.
     */
    private lateinit var lists: ShoppingListV2Repository
    private lateinit var viewModel: ShoppingListV2OverviewViewModel

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Runs before the two persistence configs get their connectors and before any fetcher
        // below is built.
        CouchbaseLite.init(app)
        // Both persistence layers are configured, each with its own connector class; the aliases
        // in the imports keep the two same-named types apart.
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // the account kit's settings, as the app sets them at start (the overview asks whether the user is signed in)
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // Both document types are emptied, so lists left by an earlier test in the same process do
        // not show up in the overview counts or titles.
        CblPersistenceManager_.getInstance_(app).run {
            runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingListV2") }
            runBlocking { removeDocumentsByType("klapp_shopping_db_v2", "shoppingItemV2") }
        }
        val fetchers = SLModule()
        val module = ShoppingListV2Module()
        // Dispatchers.Unconfined keeps the repositories from switching to another dispatcher, so
        // their work follows the test's own order of calls.
        val items = module.provideShoppingListItemV2Repository(fetchers.provideShoppingListSingleItemV2CblFetcher(app),
            fetchers.provideShoppingListAllItemsFetcher(app), Dispatchers.Unconfined)
        lists = module.provideShoppingListV2Repository(fetchers.provideAllShoppingListsCblFetcher(app),
            fetchers.provideSingleShoppingListV2CblFetcher(app), items, SettingsPersister_.getInstance_(app),
            Dispatchers.Unconfined)
        // The view model gets the same list and item repositories the test writes through, so what
        // a test adds is what the overview loads.
        viewModel = ShoppingListV2OverviewViewModel(lists, items, AccountData_.getInstance_(app),
            SettingsPersister_.getInstance_(app), ShoppingListAnalyticsManager_.getInstance_(app))
    }

    @Test
    fun theUserSelectsRenamesAndDeletesHisLists() = runBlocking {
        // addNewShoppingList returns the new list's id; !! fails the test at once if no id came
        // back.
        val weekend = lists.addNewShoppingList(newList("Weekend"))!!
        val party = lists.addNewShoppingList(newList("Party"))!!
        lists.setCurrentShoppingListId(weekend)

        // This loads the lists into resultFlow; shown() idles the looper before reading them.
        viewModel.updateListState()
        assertEquals(setOf("Weekend", "Party"), shown().lists.map { it.shoppingList.title }.toSet())
        assertEquals(weekend, shown().currentSelectedListId)

        viewModel.onSelectListClick(party)
        assertEquals(party, shown().currentSelectedListId)

        // The new title is passed together with the list object as the overview currently shows
        // it.
        viewModel.updateSLNameAndState("Garden party", shown().lists.single { it.shoppingList.listId == party }.shoppingList)
        assertEquals("Garden party", shown().lists.single { it.shoppingList.listId == party }.shoppingList.title)

        // Deleting the current list makes the remaining one current.
        viewModel.deleteShoppingList(shown().lists.single { it.shoppingList.listId == party }.shoppingList)
        // The deletion finishes on the main looper, so it is idled before the state is read.
        idle()
        assertEquals(listOf("Weekend"), shown().lists.map { it.shoppingList.title })
        assertEquals(weekend, shown().currentSelectedListId)
        assertTrue(viewModel.isDeletedList.value)

        // Deleting the only list left turns the state into ResultState.Empty rather than an empty
        // ShoppingLists.
        viewModel.deleteShoppingList(shown().lists.single().shoppingList)
        idle()
        assertEquals(ResultState.Empty, viewModel.resultFlow.value)
        assertEquals("", lists.getCurrentShoppingListId())
    }

    @Test
    fun aMemberLeavesASharedListWhileItsOwnerIsSentToSharing() = runBlocking {
        // The owner's id differs from any signed-in user, so the list counts as shared by someone
        // else.
        val owner = ShoppingListUserV2("Someone Else", "user-9")
        val shared = lists.addNewShoppingList(newList("Shared", owner))!!
        val own = lists.addNewShoppingList(newList("Own"))!!
        lists.setCurrentShoppingListId(shared)
        viewModel.updateListState()

        // For a list owned by someone else, the participants action leaves it: the list drops out
        // of the overview and the remaining list becomes current.
        viewModel.onParticipantsActionClick(shown().lists.single { it.shoppingList.listId == shared }.shoppingList)
        idle()
        assertEquals(listOf(own), shown().lists.map { it.shoppingList.listId })
        assertEquals(own, lists.getCurrentShoppingListId())

        // A list whose owner has the user's own name is his: he is sent to sharing it and keeps it.
        val mine = shown().lists.single().shoppingList.copy(owner = ShoppingListUserV2(AccountData_.getInstance_(app).cidaasName, "user-1"))
        val commands = mutableListOf<NavigationTarget>()
        // The collector is started unconfined, so it is already subscribed when the click emits
        // its command.
        val collecting = launch(Dispatchers.Unconfined) { viewModel.navigationCommand.collect { commands += it } }
        viewModel.onParticipantsActionClick(mine)
        idle()
        // runBlocking waits for its child coroutines, so the collector must be cancelled before
        // the test can finish.
        collecting.cancel()
        assertEquals(listOf<NavigationTarget>(NavigationTarget.ShareList(mine)), commands)
        assertEquals(listOf(own), shown().lists.map { it.shoppingList.listId })
    }

    /**
     * The id argument is null; tests use the id that addNewShoppingList returns. With no owner
     * given, the list has owner null.
     */
    private fun newList(title: String, owner: ShoppingListUserV2? = null) =
        ShoppingListV2(null, title, "#54ac9c", "store-1", "2026-12-01", owner, listOf(), 0L, false)

    /**
     * Runs everything queued on Robolectric's paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The overview's lists once the view model's work on the main thread is done. */
    private suspend fun shown(): ResultState.ShoppingLists {
        // The cast throws if the state is anything other than ShoppingLists, for example Empty,
        // which fails the test.
        idle()
        return viewModel.resultFlow.first() as ResultState.ShoppingLists
    }
}

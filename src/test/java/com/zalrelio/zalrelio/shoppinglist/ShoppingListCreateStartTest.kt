package com.zalrelio.zalrelio.shoppinglist

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.shoppinglist.dbfetcher.AllShoppingListsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.confirmation
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.overview
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.partyFromBen
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.swipeLeft
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity_
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Making a new list from the lists overview, from the start: Anna (signed in) has her list with Milk and Ben's list
 * "Party", which she joined. The overview's new-list tile makes a list for a user who owns none (else it tells her
 * that one own list is the most), so she swipes her own list away first. The tile opens the create screen, whose name
 * field shows above its OK button; the name typed and confirmed makes the list, which the overview shows when she is back, and the app's next list sync takes
 * it to the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListCreateStartTest {

    @Test
    fun aListMadeFromTheOverviewShowsThereAndReachesTheBackEnd() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, annasList) = start.milk(backEnd)
        start.partyFromBen(backEnd, annasList)
        val anna = backEnd.shoppingLists.filterValues { annasList in it }.keys.single()

        start.overview(list)
        start.node(list, "the lists overview") { it.tag() == "manage_list_title" }
        val title = list.getString(R.string.home_shopping_list_service_title)
        val own = nodes(list).filter { it.text() == title }.minBy { it.boundsInWindow.top }
        start.swipeLeft(list, own.boundsInWindow.center.y)
        start.confirmation(list, "the delete confirmation").performClick()
        start.waitFor("her own list off the overview") { nodes(list).count { it.text() == title } == 1 }

        start.node(list, "the new-list tile") { it.text() == title }.click()
        val create = start.open<ShoppingListCreateActivity_>(start.next(list))
        start.cover(list)
        val field = create.findViewById<EditText>(R.id.text_title)
        val ok = create.findViewById<Button>(R.id.btn_ok)
        field.setText("Weekend")
        start.save(create, "shopping-list-create")
        // the name field shows on its own, the OK button below it says OK
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the OK button below the name field", field.isShown && top(ok) >= top(field) + field.height)
        assertEquals(create.getString(R.string.ok), ok.text.toString())
        // a double tap: the second lands before the first one's list is made, and makes no second list
        ok.performClick()
        ok.performClick()
        start.waitFor("the create screen to close") { create.isFinishing }
        start.uncover(list)
        start.node(list, "the new list on the overview") { it.text() == "Weekend" }
        start.save(list, "shopping-list-created")

        SyncManager_.getInstance_(start.app).forceSync()
        start.waitFor("the new list at the back end") {
            backEnd.shoppingLists[anna]?.values?.any { it["title"]?.asString == "Weekend" } == true
        }
        assertEquals(1, runBlocking { AllShoppingListsV2CblFetcher_.getInstance_(start.app).execute() }
            .count { it.title == "Weekend" && it.deletion != true })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

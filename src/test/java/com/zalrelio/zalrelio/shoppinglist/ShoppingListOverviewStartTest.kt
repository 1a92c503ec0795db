package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.confirmation
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.overview
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.swipeLeft
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Deleting a list from the lists overview, from the start: Anna (signed in) types an item into her shopping list (the
 * first list is made for it); the list's menu "Manage lists" shows the overview with that list; swiping its row away
 * asks to confirm, and confirmed the list leaves the overview, which then says that no list is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListOverviewStartTest {

    @Test
    fun aListSwipedAwayOnTheOverviewIsDeletedOnceConfirmed() = AppStart().use { start ->
        ListsHandler().register()
        // the home screen may show the daily-surprise teaser, whose box animates for ever
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        val list = start.openList(main)
        start.node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Milk")
        start.node(list, "Milk on the list") { it.text() == "Milk" }

        start.overview(list)
        start.node(list, "the lists overview") { it.tag() == "manage_list_title" }
        // the first list is named after the list screen; the overview's new-list tile, below the lists, says the same
        val title = list.getString(R.string.home_shopping_list_service_title)
        start.node(list, "the list on the overview") { it.text() == title }
        val row = nodes(list).filter { it.text() == title }.minBy { it.boundsInWindow.top }
        start.save(list, "shopping-list-overview")

        start.swipeLeft(list, row.boundsInWindow.center.y)
        val confirm = start.confirmation(list, "the delete confirmation")
        confirm.performClick()
        start.node(list, "the overview without lists") { it.text() == list.getString(R.string.no_list_created) }
        start.save(list, "shopping-list-overview-deleted")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

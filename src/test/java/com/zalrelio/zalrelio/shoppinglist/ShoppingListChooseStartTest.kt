package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.overview
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.partyFromBen
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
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
 * Choosing another list on the lists overview, from the start: Anna (signed in) has her list with Milk; Ben's list
 * "Party" with Cake, which she joined through his invitation, comes with the app's next list sync. On the overview
 * (the list menu's "Manage lists") she taps Party; back on the list screen, Party's title and Cake show, not her Milk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListChooseStartTest {

    @Test
    fun aListChosenOnTheOverviewIsTheOneTheListScreenShows() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, annasList) = start.milk(backEnd)
        start.partyFromBen(backEnd, annasList)

        start.overview(list)
        // the shared lists stand below the own ones and the new-list tile, below the screen's fold: a finger scrolls
        val lists = start.node(list, "the overview's lists") { n ->
            n.config.getOrNull(SemanticsActions.ScrollBy) != null && n.all().any { it.text() == list.getString(R.string.shoppinglist) }
        }
        lists.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.window.decorView.height.toFloat())
        start.node(list, "Ben's list on the overview") { it.text() == "Party" }.click()
        start.settle()
        start.save(list, "shopping-list-choose")
        list.onBackPressed()
        start.node(list, "Party's item on the list screen") { it.text() == "Cake" }
        start.node(list, "Party's title over it") { it.text() == "Party" }
        assertTrue(nodes(list).none { it.text() == "Milk" })
        start.save(list, "shopping-list-chosen")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

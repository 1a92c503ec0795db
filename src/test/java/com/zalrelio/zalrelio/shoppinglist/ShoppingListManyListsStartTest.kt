package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.overview
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * The many-lists alert from the start: Anna (signed in) owns her list with Milk; on the classic lists overview the
 * new-list tile (below her own list) makes no list for her but tells her that one own list is the most, and its OK
 * closes the alert, with no create screen opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListManyListsStartTest {

    @Test
    fun theNewListTileWithAnOwnListShowsTheManyListsAlert() = AppStart().use { start ->
        val (list, _) = start.milk(ListsHandler().register())

        start.overview(list)
        start.node(list, "the lists overview") { it.tag() == "manage_list_title" }
        val title = list.getString(R.string.shoppinglist)
        start.waitFor("her list and the new-list tile") { nodes(list).count { it.text() == title } == 2 }
        nodes(list).filter { it.text() == title }.maxBy { it.boundsInWindow.top }.click()
        val alert = list.getString(R.string.sl_many_list_dialog_title)
        start.node(list, "the many-lists alert") { it.text() == alert }
        start.save(list, "shopping-list-many-lists")
        start.tap(list, list.getString(R.string.okay))
        start.waitFor("the alert closed") { nodes(list).none { it.text() == alert } }
        assertNull(shadowOf(list).nextStartedActivity)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.partyFromBen
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.redesignedOverview
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.tap
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * Leaving a list shared with the user, from the start: Anna (signed in) has her list with Milk and Ben's list "Party",
 * which she joined. The redesigned lists (remote flag `oe_shopping_list_redesign`) turn on while the app runs: the
 * overview (the list menu's "Manage lists") reads the flag as it opens. A tap on Party's card makes it the current
 * list, whose card shows its actions; its participants name Ben as the owner, and "Leave list" takes Party off her
 * overview, her own list stays; the app's next list sync takes it off her lists at the back end, not off Ben's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListLeaveStartTest {

    @Test
    fun aMemberLeavesASharedListFromTheOverview() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, annasList) = start.milk(backEnd)
        val party = start.partyFromBen(backEnd, annasList)
        val anna = backEnd.shoppingLists.filterValues { annasList in it }.keys.single()

        start.redesignedOverview(list)
        start.tap(list, start.node(list, "Party's card on the overview") { it.text() == "Party" })
        start.node(list, "Party's participants action") { it.text() == list.getString(R.string.participants) }.click()
        start.node(list, "Ben among Party's participants") { it.text() == "Ben" }
        start.save(list, "shopping-list-participants")
        start.node(list, "the participants' leave button") { it.text() == list.getString(R.string.leave_list) }.click()
        start.waitFor("Party to leave the overview") { nodes(list).none { it.text() == "Party" } }
        // her own list is the current one again: its card shows its actions, sharing among them (it is not shared)
        start.node(list, "her own list's share action") { it.text() == list.getString(R.string.share) }
        start.save(list, "shopping-list-left")

        SyncManager_.getInstance_(start.app).forceSync()
        start.waitFor("Party off Anna's lists at the back end") { backEnd.shoppingLists[anna]?.containsKey(party) == false }
        assertTrue(backEnd.shoppingLists["Ben"]!!.containsKey(party))
        assertTrue(backEnd.shoppingLists[anna]!!.containsKey(annasList))
        assertEquals(emptyList<String>(), start.appThrown())
    }

}

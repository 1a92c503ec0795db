package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.partyWithBen
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.redesignedOverview
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.tap
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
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
 * An owner taking a member off a shared list, from the start: Anna (signed in) has her list with Milk and her list
 * "Party", which Ben joined. On the redesigned overview a tap on Party's card makes it current and shows its
 * actions; its participants name her the owner and Ben a member, whose row has a bin: tapped, Ben is off Party (no
 * one left to show: the card offers sharing again), and the app's next list sync takes Party off Ben's lists at the
 * back end, hers kept without him.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListRemoveMemberStartTest {

    @Test
    fun anOwnerTakesAMemberOffASharedList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, annasList) = start.milk(backEnd)
        val party = start.partyWithBen(backEnd, annasList)
        val anna = backEnd.shoppingLists.filterValues { annasList in it }.keys.single()

        start.redesignedOverview(list)
        start.tap(list, start.node(list, "Party's card on the overview") { it.text() == "Party" })
        start.node(list, "Party's participants action") { it.text() == list.getString(R.string.participants) }.click()
        start.node(list, "Anna as Party's owner") { it.text() == "(${list.getString(R.string.owner)})" }
        start.node(list, "the owner's add-person button") { it.text() == list.getString(R.string.add_person) }
        val ben = start.node(list, "Ben among Party's participants") { it.text() == "Ben" }
        start.save(list, "shopping-list-owner-participants")
        // the bin in Ben's row of the participants' dialog
        var dialog = ben
        while (dialog.parent != null) dialog = dialog.parent!!
        dialog.all().single { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.text() == null &&
                n.boundsInWindow.center.y in ben.boundsInWindow.top..ben.boundsInWindow.bottom
        }.click()
        start.waitFor("Ben off the participants") { nodes(list).none { it.text() == "Ben" } }
        start.node(list, "Party's share action (no one shares it now)") { it.text() == list.getString(R.string.share) }
        assertTrue(runBlocking { SingleShoppingListV2CblFetcher_.getInstance_(start.app).execute(party) }!!.members.isNullOrEmpty())
        start.save(list, "shopping-list-member-removed")

        SyncManager_.getInstance_(start.app).forceSync()
        start.waitFor("Party off Ben's lists at the back end") { backEnd.shoppingLists["Ben"]?.containsKey(party) == false }
        assertEquals(0, backEnd.shoppingLists[anna]!![party]!!.getAsJsonArray("members").size())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.shoppinglist

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.preference.PreferenceManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.partyFromBen
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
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

        PreferenceManager.getDefaultSharedPreferences(start.app).edit()
            .putBoolean(RemoteConfigKeys.SHOPPING_LIST_REDESIGN.value, true).commit()
        start.node(list, "the list's menu") { it.description() == "dotmenu" }.click()
        start.node(list, "the menu's manage entry") { it.text() == list.getString(R.string.title_manage_sl) }.click()
        tap(start, list, start.node(list, "Party's card on the overview") { it.text() == "Party" })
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

    /** A finger's tap on [node] (the overview's cards take taps as pointer gestures, not as clicks). */
    private fun tap(start: AppStart, activity: Activity, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            start.settle()
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        }
    }
}

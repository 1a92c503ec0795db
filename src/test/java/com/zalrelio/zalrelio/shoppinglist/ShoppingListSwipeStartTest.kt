package com.zalrelio.zalrelio.shoppinglist

import android.os.SystemClock
import android.view.MotionEvent
import com.google.gson.JsonObject
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import stubserver.handlers.ListsHandler

/**
 * Swiping an item off the list from the start: Anna (signed in) types Milk and Bread into her list (opened from the
 * profile; the first item makes the list, which the app syncs at once); a finger's swipe to the left along Milk's row
 * takes Milk off the list, Bread stays; the app's next list sync carries the deletion to the back end, whose copy of
 * the list then holds Bread and no Milk.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListSwipeStartTest {

    @Test
    fun anItemSwipedToTheLeftLeavesTheListAndTheBackEnd() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, listId) = start.milkAndBread(backEnd)

        val milk = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        swipeLeft(start, list, milk.boundsInWindow.center.y)
        start.waitFor("Milk to leave the list") { nodes(list).none { it.text() == "Milk" } }
        start.node(list, "Bread still on it") { it.text() == "Bread" }
        start.save(list, "shopping-list-swiped")

        // the app sends a list's changes with its periodic sync (SyncManager's pass every minute, once the last list sync
        // is a minute old); the test runs that pass now, as a home store change does, rather than wait up to two minutes
        SyncManager_.getInstance_(start.app).forceSync()
        fun items(): List<JsonObject> = backEnd.shoppingLists.values.flatMap { it.values }
            .firstOrNull { it["id"].asString == listId }?.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
        fun JsonObject.live(title: String) = get("title")?.asString == title && get("deletion")?.takeUnless { it.isJsonNull }?.asBoolean != true
        start.waitFor("Bread and no Milk on the list at the back end") {
            items().any { it.live("Bread") } && items().none { it.live("Milk") }
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** A finger's swipe along a row at height [y], from the screen's right to its left. */
    private fun swipeLeft(start: AppStart, activity: ShoppingListMainActivity, y: Float) {
        val root = activity.window.decorView
        val from = root.width * 0.9f
        val to = root.width * 0.1f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            start.settle()
        }
        send(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, from - step * (from - to) / 10)
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        send(MotionEvent.ACTION_UP, to)
    }
}

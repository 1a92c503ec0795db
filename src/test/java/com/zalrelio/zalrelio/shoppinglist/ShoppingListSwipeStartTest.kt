package com.zalrelio.zalrelio.shoppinglist

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.node(main, "the profile's shopping list entry") { it.tag() == "SHOPPING_LIST" }.click()
        val legacy = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val list = start.open<ShoppingListMainActivity>(start.next(legacy))
        // the list screen asks for an in-app review 1 s after it shows; let it, before the list changes (see the lists note)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun addField() = start.node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }
        addField().type("Milk")
        start.node(list, "Milk on the list") { it.text() == "Milk" }
        var listId = ""
        start.waitFor("the list at the back end, current in the app") {
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            listId.isNotEmpty() && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == listId
        }
        // the screen reads the synced list's items anew with the next one typed
        addField().type("Bread")
        start.node(list, "Bread on the list") { it.text() == "Bread" }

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

package com.zalrelio.zalrelio.shoppinglist

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Clearing the shopping list from the start: Anna (signed in) types two items into her list (opened from the profile);
 * the list's menu "Delete all items" asks to confirm, and confirmed the list shows its empty message, both items marked
 * deleted on the list (the next sync sends them so).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListClearStartTest {

    @Test
    fun theMenusDeleteAllItemsEmptiesTheListOnceConfirmed() = AppStart().use { start ->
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
        // the list screen asks for an in-app review 1 s after it shows; let it, before the list changes (its settings
        // write shares the settings document with the lists' background writes, see the lists note)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun addField() = start.node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }
        addField().type("Milk")
        start.node(list, "Milk on the list") { it.text() == "Milk" }
        // the first item made the list; its first sync gives it the back end's id (an item typed meanwhile stays local)
        start.waitFor("the list at the back end, current in the app") {
            val ids = backEnd.shoppingLists.values.flatMap { it.keys }
            ids.size == 1 && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == ids.single()
        }
        addField().type("Bread")
        start.node(list, "Bread on the list") { it.text() == "Bread" }

        start.node(list, "the list's menu") { it.description() == "dotmenu" }.click()
        start.node(list, "the menu's delete-all entry") { it.text() == list.getString(R.string.delete_all_sl_btn_title) }.click()
        var confirm: View? = null
        start.waitFor("the delete-all confirmation") {
            confirm = ComposeScreen.windows().mapNotNull { it.findViewById<View>(R.id.button_primary) }.lastOrNull { it.isShown }
            confirm != null
        }
        start.save(list, "shopping-list-clear-confirm")
        confirm!!.performClick()
        start.node(list, "the empty list") { it.tag() == "empty_shopping_list_message" }
        assertEquals(emptyList<String>(), nodes(list).mapNotNull { it.text() }.filter { it == "Milk" || it == "Bread" })
        start.save(list, "shopping-list-cleared")
        val listId = SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2
        start.waitFor("both items marked deleted on the list") {
            runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }
                .map { it.title to it.deletion }.sortedBy { it.first } == listOf("Bread" to true, "Milk" to true)
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

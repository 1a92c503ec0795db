package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.dairyCategory
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Deleting the done items in the redesigned list from the start (the home store's offer cycle with a main category, so
 * the list shows its done items): Anna (signed in) types Milk and Bread into her list and checks Milk off; the remote
 * flag oe_shopping_list_redesign turns on and the list screen, back in front, reads it again. The done header's bin
 * asks to delete the done items; confirmed, Milk is gone from the screen and marked deleted on the list (it came back
 * unchecked while the screen read the deleted items too), Bread stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListDeleteDoneStartTest {

    @Test
    fun theDoneHeadersBinDeletesTheCheckedItemsOnceConfirmed() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.dairyCategory()
        val (list, listId) = start.milkAndBread(backEnd)
        val milkRow = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        milkRow.all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.click()
        start.node(list, "the classic done row") { it.text() == list.getString(R.string.shopping_list_done_label) }

        PreferenceManager.getDefaultSharedPreferences(start.app).edit()
            .putBoolean(RemoteConfigKeys.SHOPPING_LIST_REDESIGN.value, true).commit()
        start.cover(list)
        start.uncover(list)
        start.node(list, "the redesign's done header") { it.tag() == "shopping_list_done_items_section_header" }
        start.node(list, "Milk below the header") { it.text() == "Milk" }
        start.node(list, "the header's bin") { it.description() == list.getString(R.string.accessibility_delete_all_done_button) }.click()
        start.node(list, "the delete-done dialog") { it.text() == list.getString(R.string.delete_all_in_done_dialog_sl_title) }
        start.save(list, "shopping-list-delete-done-confirm")
        start.tap(list, list.getString(R.string.delete_all_dialog_btn_text))
        start.waitFor("Milk gone, Bread kept") { nodes(list).none { it.text() == "Milk" } && nodes(list).any { it.text() == "Bread" } }
        start.save(list, "shopping-list-done-deleted")
        start.waitFor("Milk marked deleted on the list, Bread not") {
            runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }
                .map { it.title to (it.deletion == true) }.sortedBy { it.first } == listOf("Bread" to false, "Milk" to true)
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

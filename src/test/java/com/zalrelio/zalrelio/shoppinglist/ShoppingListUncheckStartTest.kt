package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.dairyCategory
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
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
 * Checking an item off and back from the start (the home store runs an offer cycle with a main category, so the list
 * knows its categories and shows its done items): Anna (signed in) types Milk and Bread into her list; Milk's checkbox
 * moves Milk below the "Done" header, checked; its checkbox there brings it back among the open items, the header
 * gone, and the list holds Milk unchecked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListUncheckStartTest {

    @Test
    fun aCheckedItemIsCheckedBackOntoTheOpenItems() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.dairyCategory()
        val (list, listId) = start.milkAndBread(backEnd)

        fun box(row: SemanticsNode) = row.all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun milkRow() = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        fun top(text: String) = nodes(list).first { it.text() == text }.boundsInWindow.top
        val done = list.getString(R.string.shopping_list_done_label)
        box(milkRow()).click()
        start.waitFor("Milk checked, below the done header") {
            nodes(list).any { it.text() == done } && top("Milk") > top(done) && top(done) > top("Bread") &&
                box(milkRow()).config[SemanticsProperties.ToggleableState] == ToggleableState.On
        }
        start.save(list, "shopping-list-done")

        box(milkRow()).click()
        start.waitFor("Milk open again, the done header gone") {
            nodes(list).none { it.text() == done } && nodes(list).any { it.text() == "Milk" } &&
                box(milkRow()).config[SemanticsProperties.ToggleableState] == ToggleableState.Off
        }
        start.save(list, "shopping-list-unchecked")
        val items = ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app)
        start.waitFor("Milk unchecked on the list") {
            runBlocking { items.execute(listId) }.any { it.title == "Milk" && it.checked == false && it.deletion != true }
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

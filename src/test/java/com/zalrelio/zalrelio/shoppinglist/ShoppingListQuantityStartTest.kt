/*
 * Changes an item's quantity through Compose semantics alone: it finds Milk's row and its count
 * button, opens the amount sheet, turns the picker through its ScrollToIndex action, applies, and
 * then checks the row and the local store. milkRow, countButton and picker are local functions
 * called anew at each use, so each check reads the semantics tree as it is at that moment. The
 * Looper idle after the scroll comes before the apply tap, and the store read uses the list id
 * from milkAndBread.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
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
 * An item's quantity from the start: Anna (signed in) types Milk and Bread into her list (opened from the profile); the count
 * button of Milk's row opens the amount sheet, whose picker is turned to 3 and applied: the row shows 3 and the item
 * holds 3 on the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListQuantityStartTest {

    @Test
    fun theRowsCountButtonSetsTheItemsQuantity() = AppStart().use { start ->
        val (list, listId) = start.milkAndBread(ListsHandler().register())

        fun milkRow() = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        // Among the row's descendants, the candidates are clickable nodes holding a 1 or a 3 (the
        // count before and after the change). minBy on subtree size picks the innermost one, in
        // case an outer box also qualifies: a box of 10 nodes and a button of 2 give the button.
        fun countButton(row: SemanticsNode) =
            row.all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.all().any { n -> n.text() == "1" || n.text() == "3" } }
                .minBy { it.all().size }
        countButton(milkRow()).click()
        // The sheet's title tag must appear before the picker is searched for.
        start.node(list, "the amount sheet") { it.tag() == "shopping_list_amount_handler_title" }
        // The picker is the scrollable node with number-tagged items below it, which sets it apart
        // from any other scrollable node.
        fun picker() = start.node(list, "the amount picker") { n ->
            n.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
                n.all().any { it.tag()?.startsWith("shopping_list_amount_handler_number_") == true }
        }
        // Invokes the picker's own ScrollToIndex action with 3 instead of a drag gesture.
        picker().config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        // The poll only checks that the item tagged number_3 is in the picker's tree.
        start.waitFor("3 in the picker") { picker().all().any { it.tag() == "shopping_list_amount_handler_number_3" } }
        // the sheet takes the page the picker settles on (its settled-page flow), a frame after the scroll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        start.save(list, "shopping-list-amount")
        // The apply button is found by its tag.
        start.node(list, "the sheet's apply button") { it.tag() == "shopping_list_amount_handler_button_accept" }.click()

        // The row and its button are looked up anew on each try, until a 3 shows under the button.
        start.waitFor("Milk's row showing 3") { countButton(milkRow()).all().any { it.text() == "3" } }
        start.save(list, "shopping-list-quantity")
        start.waitFor("Milk holding 3 on the list") {
            // deletion must not be true, so null or false both pass: a Milk item with quantity 3
            // and deletion null matches.
            runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }
                .any { it.title == "Milk" && it.numberOfItems == 3 && it.deletion != true }
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Hiding the checked items from the start (the home store runs an offer cycle with a main category, so the list knows
 * its categories and shows its done items): Anna (signed in) types Milk and Bread into her list and checks Milk off;
 * the "Done" row's eye hides Milk, Bread stays, and tapped again shows Milk below the row once more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListHideCheckedStartTest {

    @Test
    fun theDoneRowsEyeHidesAndShowsTheCheckedItems() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.dairyCategory()
        val (list, _) = start.milkAndBread(backEnd)

        val milkRow = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        milkRow.all().first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) != null }.click()
        val done = list.getString(R.string.shopping_list_done_label)
        start.node(list, "the done row") { it.text() == done }
        // the eye: the clickable at the done row's right, on its height
        fun eye() = nodes(list).first { it.text() == done }.boundsInWindow.center.let { at ->
            nodes(list).single { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInWindow.center.x > at.x &&
                    kotlin.math.abs(n.boundsInWindow.center.y - at.y) < 5f
            }
        }
        start.waitFor("Milk below the done row") { nodes(list).any { it.text() == "Milk" } }
        eye().click()
        start.waitFor("Milk hidden, Bread kept") { nodes(list).none { it.text() == "Milk" } && nodes(list).any { it.text() == "Bread" } }
        start.save(list, "shopping-list-checked-hidden")
        eye().click()
        start.waitFor("Milk shown again") { nodes(list).any { it.text() == "Milk" } }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.shoppinglist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.zalrelio.Application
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
 * The shopping list from the start: the launcher, onboarding and the consent banner to the main screen; Anna signs in
 * (crm/CrmSignIn, at the stub identity provider); the profile tab's "Shopping list" entry opens the screens host
 * (HomeLegacyNavigationActivity), which opens ShoppingListMainActivity with the list screen (ShoppingListRootModule's
 * ShoppingListFragmentV2). Items typed into its add-item row land on the list (a first list is made for the first
 * one; ShoppingListStart.milkAndBread); a checked item leaves the open items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListStartTest {

    @Test
    fun theProfilesShoppingListEntryOpensTheListWhereTypedItemsLandAndAreCheckedOff() = AppStart().use { start ->
        val (list, _) = start.milkAndBread(ListsHandler().register())
        start.save(list, "shopping-list-items")

        val milk = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        milk.all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.click()
        start.waitFor("Milk to leave the open items") { nodes(list).none { it.text() == "Milk" } }
        start.node(list, "Bread still open") { it.text() == "Bread" }
        start.save(list, "shopping-list-checked")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.shoppinglist

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * one); a checked item leaves the open items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListStartTest {

    @Test
    fun theProfilesShoppingListEntryOpensTheListWhereTypedItemsLandAndAreCheckedOff() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.node(main, "the profile's shopping list entry") { it.tag() == "SHOPPING_LIST" }.click()
        val legacy = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val list = start.open<ShoppingListMainActivity>(start.next(legacy))
        start.node(list, "the empty list") { it.tag() == "empty_shopping_list_message" }
        start.save(list, "shopping-list-empty")

        fun addField() = start.node(list, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }
        addField().type("Milk")
        start.node(list, "Milk on the list") { it.text() == "Milk" }
        // the first item made the list, which the app syncs at once: the back end gives it its id, the list's items move
        // to it and it becomes the current list (an item typed while that sync runs would stay with the local list)
        start.waitFor("the list at the back end, current in the app") {
            val ids = backEnd.shoppingLists.values.flatMap { it.keys }
            ids.size == 1 && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == ids.single()
        }
        addField().type("Bread")
        start.node(list, "Bread on the list") { it.text() == "Bread" }
        start.save(list, "shopping-list-items")

        val milk = start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }
        milk.all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.click()
        start.waitFor("Milk to leave the open items") { nodes(list).none { it.text() == "Milk" } }
        start.node(list, "Bread still open") { it.text() == "Bread" }
        start.save(list, "shopping-list-checked")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

/*
 * Drives the app under Robolectric from launch to an item added through the redesigned list's
 * search grid. A stub cycle and Butter offer are put on the network and the redesign flag into
 * default preferences before the main screen starts; the user is then signed in and the list
 * screen opened. A list is made on the create screen and counts as ready only once the back end
 * holds exactly one list that the app also keeps as current. That id, captured inside the wait, is
 * later used to read the stored items, so the create step must come before the search.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity_
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import com.zalrelio.zalrelio.testsupport.views
import java.time.LocalDate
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
 * The redesigned list's search grid from the start (the remote flag oe_shopping_list_redesign on): Anna (signed in) has
 * no list, so her list screen (opened from the profile) offers to create one; made, the screen shows its search field;
 * "But" typed there shows the home store's Butter offer in the search grid, whose add-to-list button puts Butter on
 * the list, which shows it once the search is closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListSearchGridStartTest {

    @Test
    fun anArticleSearchedInTheRedesignedListIsAddedFromTheGrid() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val today = LocalDate.now()
        // The cycle runs from yesterday to five days ahead, so today is inside it; if today is the
        // 10th, it covers the 9th to the 15th.
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        // Its klNr K2 and title Butter are what the stored-item check further down matches.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current"))
        PreferenceManager.getDefaultSharedPreferences(start.app).edit().putBoolean(RemoteConfigKeys.SHOPPING_LIST_REDESIGN.value, true).commit()
        // A zero animator scale makes animations finish at once while the test waits for screens.
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        val list = start.openList(main)

        start.node(list, "the create-list button") { it.text() == list.getString(R.string.manage_sl_add_btn_title) }.click()
        val create = start.open<ShoppingListCreateActivity_>(start.next(list))
        start.cover(list)
        start.node(create, "the create button") { it.text() == "Create list" }.click()
        start.waitFor("the create screen to close") { create.isFinishing }
        // the new list's first sync replaces the stored list with the back end's, which becomes the current one
        var listId = ""
        // The id is reassigned on each poll: singleOrNull gives null for zero lists or for two or
        // more, across all users, and orEmpty turns that into "", so the wait goes on.
        start.waitFor("the new list at the back end, current in the app") {
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            listId.isNotEmpty() && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == listId
        }
        start.uncover(list)
        start.node(list, "the new list's title") { it.text() == "Shopping List 1" }
        start.save(list, "shopping-list-created")
        start.node(list, "the search field") { it.tag() == "shopping_list_item_search_box" }.type("But", pressAction = false)
        var button: View? = null
        // The grid is made of Views, so the card is found among the decor view's descendants by a
        // TextView reading Butter; the button stays null until such a card exists.
        start.waitFor("Butter's card in the search grid, its add-to-list button ready") {
            nodes(list)
            val card = views(list.window.decorView).filterIsInstance<ProductItemCardView>()
                .firstOrNull { c -> views(c).any { it is TextView && it.text.toString() == "Butter" } }
            button = card?.findViewById(R.id.shopping_list_add_button)
            // A button without a click listener yet does not count as ready.
            button?.hasOnClickListeners() == true
        }
        start.save(list, "shopping-list-search-grid")
        // The button is a View, so it is clicked directly rather than through a semantics node.
        button!!.performClick()
        val items = ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app)
        start.waitFor("Butter stored on the list") {
            // A null deletion flag counts as not deleted; only an explicit true excludes the item.
            runBlocking { items.execute(listId) }.any { it.title == "Butter" && it.klNr == "K2" && it.deletion != true }
        }

        // the typed text cleared with the field's cross: the field keeps its focus, and the list shows again
        start.node(list, "the search's clear button") { it.tag() == "shopping_list_delete_input_button" }.click()
        start.node(list, "Butter's row, the search field still focused") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Butter" } }
        start.node(list, "the search's cancel button") { it.tag() == "shopping_list_cancel_button" }.click()
        // After cancel, the row must still carry Butter in its own subtree, so the list view has
        // taken back the screen.
        start.node(list, "Butter's row on the list") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Butter" } }
        start.save(list, "shopping-list-search-added")
        // Nothing may have been thrown inside the app during the whole run.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

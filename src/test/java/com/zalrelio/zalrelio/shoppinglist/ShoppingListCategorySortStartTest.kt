package com.zalrelio.zalrelio.shoppinglist

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.dairyCategory
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.shoppinglist.fragments.ShoppingListFragmentV2
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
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
 * Sorting a list by category from the start: the home store's Butter offer stands in the main category Dairy. Anna
 * (signed in) types Milk into her list, then adds Butter from its card in the offers tab; her list (opened from the
 * profile again) shows both, with no category; its sort button groups them under their categories: Dairy with
 * Butter, then Other with Milk (an item of no offer's category).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListCategorySortStartTest {

    @Test
    fun theSortButtonGroupsTheItemsUnderTheirCategories() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.dairyCategory()
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)

        val first = start.openList(main)
        start.node(first, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Milk")
        var listId = ""
        start.waitFor("the list at the back end, current in the app") {
            listId = backEnd.shoppingLists.values.flatMap { it.keys }.singleOrNull().orEmpty()
            listId.isNotEmpty() && SettingsPersister_.getInstance_(start.app).currentShoppingListIdV2 == listId
        }

        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        var button: View? = null
        start.waitFor("the Butter card's add-to-list button, ready") {
            val offers = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)
            val card = offers?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Butter" in texts(it) } }
            button = card?.findViewById(R.id.shopping_list_add_button)
            button?.hasOnClickListeners() == true
        }
        button!!.performClick()
        val items = ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app)
        start.waitFor("Butter stored on the list") { runBlocking { items.execute(listId) }.any { it.title == "Butter" && it.deletion != true } }

        val list = start.openList(main)
        val other = list.getString(R.string.shoppinglist_categorization_other)
        val shown = setOf("Dairy", "Butter", other, "Milk")
        fun order() = nodes(list).filter { it.text() in shown }.sortedBy { it.boundsInWindow.top }.map { it.text() }
        // unsorted, the screen shows the items as it read them last: newest first from the store (the fetcher's order)
        // or, read once it knows the store's categories, by their ordinal (first typed first); no category rows
        start.waitFor("Milk and Butter, no category") { order().sortedBy { it } == listOf("Butter", "Milk") }
        // the sort computes the rows once, from the categories the screen knows then (it reads the offers' categories
        // as it opens, beside the items, and does not sort again when they come)
        val screen = list.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragmentV2>().single()
        val model = ViewModelProvider(screen)[ShoppingListViewModelV2::class.java]
        start.waitFor("the store's categories read") { model.shoppingListCategoryItemsV2.value.isNotEmpty() }
        start.node(list, "the sort button") { it.description() == list.getString(R.string.shopping_list_sort_description) }.click()
        start.waitFor("the items under their categories") { order() == listOf("Dairy", "Butter", other, "Milk") }
        start.save(list, "shopping-list-sorted")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

/*
 * Takes a list holding two typed items to the own-item detail, renames one item there, and checks
 * the result both on the list screen and in the local store. The list rows are found through
 * Compose semantics. The detail's title field is found by walking the window's views with
 * editTexts. The list id returned by milkAndBread is the key for the final store read.
 */
package com.zalrelio.zalrelio.shoppinglist

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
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
 * An own item's detail from the start: Anna (signed in) types Milk and Bread into her list (opened from the profile);
 * a tap on Milk's row opens the own-item detail (ShoppingListV2NonOfferDetailFragment) with Milk in its title field;
 * the title changed to "Oat milk" and saved, the list shows Oat milk in Milk's place and holds it so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListOwnItemDetailStartTest {

    @Test
    fun anOwnItemsRowOpensItsDetailWhereItIsRenamed() = AppStart().use { start ->
        val (list, listId) = start.milkAndBread(ListsHandler().register())

        // The SLItemBox tag plus a Milk text below it picks Milk's row and not Bread's.
        start.node(list, "Milk's row") { it.tag() == "SLItemBox" && it.all().any { n -> n.text() == "Milk" } }.click()
        var title: EditText? = null
        start.waitFor("the own item's detail, Milk in its title field") {
            // The whole decor view is searched; the field must be shown and read exactly Milk.
            title = editTexts(list.window.decorView).firstOrNull { it.isShown && it.text.toString() == "Milk" }
            title != null
        }
        start.save(list, "shopping-list-own-item")
        // The text is set on the view directly, not typed in.
        title!!.setText("Oat milk")
        start.tap(list, list.getString(R.string.save))

        start.node(list, "Oat milk on the list") { it.text() == "Oat milk" }
        // No node may read exactly Milk any more; "Oat milk" is a different text, so it does not
        // match. Comparing with an empty list makes a failure print the leftovers.
        assertEquals(emptyList<String>(), nodes(list).mapNotNull { it.text() }.filter { it == "Milk" })
        start.save(list, "shopping-list-own-item-renamed")
        start.waitFor("the item stored as Oat milk") {
            // The rename is checked in the local store as well, by reading every item of listId.
            runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }.any { it.title == "Oat milk" }
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * Returns the fields in depth-first tree order; views that are neither fields nor groups add
     * nothing.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

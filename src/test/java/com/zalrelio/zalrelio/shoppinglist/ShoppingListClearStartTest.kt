/*
 * Runs the whole app under Robolectric against a stub lists back end and clears a list through its
 * menu. `milkAndBread` supplies the open list screen with Milk and Bread already on it, plus the
 * list's id. The test opens the menu, picks delete-all and confirms, then checks three things: the
 * screen shows its empty message, neither title is left on screen, and the stored items carry the
 * deletion mark. The store check runs last and waits, since the deletion reaches the store after
 * the screen changes.
 */
package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.confirmation
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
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
        val (list, listId) = start.milkAndBread(ListsHandler().register())

        // The menu is found by the literal content description "dotmenu", not by a string
        // resource, so a change to that description breaks this lookup.
        start.node(list, "the list's menu") { it.description() == "dotmenu" }.click()
        start.node(list, "the menu's delete-all entry") { it.text() == list.getString(R.string.delete_all_sl_btn_title) }.click()
        // Nothing is deleted yet: the returned view is the dialog's confirming button, and only
        // its click below starts the deletion.
        val confirm = start.confirmation(list, "the delete-all confirmation")
        start.save(list, "shopping-list-clear-confirm")
        confirm.performClick()
        start.node(list, "the empty list") { it.tag() == "empty_shopping_list_message" }
        // Comparing against an empty list makes a failure name the leftover titles instead of only
        // reporting false.
        assertEquals(emptyList<String>(), nodes(list).mapNotNull { it.text() }.filter { it == "Milk" || it == "Bread" })
        start.save(list, "shopping-list-cleared")
        // The items stay in the store with `deletion` set rather than being removed. Sorting by
        // title makes the fetcher's order irrelevant, and the exact two-entry list fails on any
        // extra stored item.
        start.waitFor("both items marked deleted on the list") {
            runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }
                .map { it.title to it.deletion }.sortedBy { it.first } == listOf("Bread" to true, "Milk" to true)
        }
        // An empty list means the app recorded no exception during the whole flow.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

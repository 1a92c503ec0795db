package com.zalrelio.zalrelio.offer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.OfferStart.butterOnOffer
import com.zalrelio.zalrelio.offer.OfferStart.syncedList
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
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
 * An offer to the shopping list from the start (testsupport/AppStart): signed in, the user's list is made (an item
 * typed on the list the profile opens) and synced to the back end, which gives it its id; then the add-to-list button
 * of an offer's card in the offers tab puts the offer on that list, and the list opened again shows it.
 * The list is synced before the tap: an offer added while a new list's first sync runs reaches the back end only with
 * a later sync (the lists' sync design), so the test does not wait on that race.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferToShoppingListStartTest {

    @Test
    fun anOffersAddToListButtonPutsTheOfferOnTheUsersList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.butterOnOffer()
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)

        val listId = start.syncedList(backEnd, main)

        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        var button: View? = null
        start.waitFor("the Butter card's add-to-list button, ready") {
            val list = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)
            val butter = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Butter" in texts(it) } }
            button = butter?.findViewById(R.id.shopping_list_add_button)
            button?.hasOnClickListeners() == true
        }
        button!!.performClick()
        val items = ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app)
        start.waitFor("Butter stored on the user's list") {
            runBlocking { items.execute(listId) }.any { it.title == "Butter" && it.klNr == "K2" && it.deletion != true }
        }
        start.save(main, "offer-added-to-list")

        val again = start.openList(main)
        start.node(again, "Butter on the shopping list") { it.text() == "Butter" }
        start.node(again, "Milk still on it") { it.text() == "Milk" }
        start.save(again, "offer-on-shopping-list")
        assertEquals(listOf(listId), backEnd.shoppingLists.values.flatMap { it.keys })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

/*
 * Drives the app from its start to check that an offer's detail puts the offer on the signed-in
 * user's shopping list. The ListsHandler and the Butter offer are set up before the main screen
 * starts. After sign-in, syncedList makes and syncs the user's list and returns its id. The
 * detail's add-to-list button is then tapped. The test waits until the local item store has Butter
 * on that list, then reopens the list and finds Butter shown. It also saves screenshots along the
 * way.
 */
package com.zalrelio.zalrelio.offer

import android.view.View
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.OfferStart.butterOnOffer
import com.zalrelio.zalrelio.offer.OfferStart.offerDetail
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
 * An offer's detail to the shopping list from the start (testsupport/AppStart, OfferStart): signed in with her list
 * synced, the detail of the offers tab's Butter puts it on her list by its add-to-list button, and the list opened
 * again shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferDetailToShoppingListStartTest {

    @Test
    fun anOfferDetailsAddToListButtonPutsTheOfferOnTheUsersList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        start.butterOnOffer()
        // A zero animator duration scale makes animations finish at once, so the button is not
        // waited on mid-animation.
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)
        // Syncing the list first gives it its back-end id, and the item is then checked under that
        // id.
        val listId = start.syncedList(backEnd, main)

        val detail = start.offerDetail(main, "Butter")
        var button: View? = null
        // The button must be shown and have its click listener attached, otherwise the tap below
        // could land before the detail is bound.
        start.waitFor("the detail's add-to-list button, ready") {
            button = detail.view?.findViewById(R.id.shopping_list_add_button)
            button?.isShown == true && button?.hasOnClickListeners() == true
        }
        button!!.performClick()
        val items = ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app)
        // The screenshot is saved even when the wait times out, so the screen at the failure is
        // kept.
        try {
            start.waitFor("Butter stored on the user's list") {
                // A null deletion counts as not deleted, and only an item with title Butter and
                // article K2 matches.
                runBlocking { items.execute(listId) }.any { it.title == "Butter" && it.klNr == "K2" && it.deletion != true }
            }
        } finally {
            start.save(main, "offer-detail-added-to-list")
        }

        // The list is reopened, so Butter must come from the stored list rather than the detail's
        // state.
        val again = start.openList(main)
        start.node(again, "Butter on the shopping list") { it.text() == "Butter" }
        start.save(again, "offer-detail-on-shopping-list")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

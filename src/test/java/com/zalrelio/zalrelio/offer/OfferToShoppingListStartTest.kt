package com.zalrelio.zalrelio.offer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * An offer to the shopping list from the start (testsupport/AppStart): signed in, the add-to-list button of an offer's
 * card in the offers tab puts the offer on the shopping list (a first list is made for it and synced to the back end),
 * and the list opened from the profile shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferToShoppingListStartTest {

    @Test
    fun anOffersAddToListButtonPutsTheOfferOnTheShoppingList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val today = LocalDate.now()
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current"))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        CrmSignIn.start(start.app, started = true)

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
        start.waitFor("Butter on a list at the back end") {
            backEnd.items().any { it.first == "Butter" && it.second == "K2" }
        }
        start.save(main, "offer-added-to-list")

        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.node(main, "the profile's shopping list entry") { it.tag() == "SHOPPING_LIST" }.click()
        val legacy = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val list = start.open<ShoppingListMainActivity>(start.next(legacy))
        start.node(list, "Butter on the shopping list") { it.text() == "Butter" }
        start.save(list, "offer-on-shopping-list")
        assertEquals(listOf("Butter" to "K2"), backEnd.items().filter { it.second != null })
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** Title and article number of each item of the user's lists at the back end. */
    private fun ListsHandler.items() = shoppingLists.values.flatMap { it.values }
        .flatMap { list -> list.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty() }
        .map { it["title"]?.asString to it["klNr"]?.asString }
}

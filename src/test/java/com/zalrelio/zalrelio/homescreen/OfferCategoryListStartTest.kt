/*
 * Seeds a running DE0001 cycle with Butter, Bread and Water in three categories, where only Butter
 * has a loyalty price, and opens the main screen. It taps the card before the teaser's show-more
 * text and waits for the category list and its three names. It then checks the single
 * LoyaltyStoreTile's label, taps it and waits for Butter on the club page. The toolbar and list
 * rects are captured on the list and compared at the end.
 */
package com.zalrelio.zalrelio.homescreen

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.items.LoyaltyStoreTile
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.views
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The offer categories from the home (testsupport/AppStart): the home's category teaser's "All categories" opens the
 * list of the running cycle's categories, led by the loyalty store's "Card offers" (the home store takes part in the
 * loyalty programme), whose tap opens the loyalty club's offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferCategoryListStartTest {

    @Test
    fun theHomesAllCategoriesListsTheCategoriesAndTheCardOffers() = AppStart().use { start ->
        val today = LocalDate.now()
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        // Each pair yields one offer with ids built from its title; for example, Bakery/Bread
        // gives offerId o-Bread and klNr K-Bread. For Butter alone, the map sum adds
        // loyaltyFormattedPrice and dateTo.
        listOf("Dairy" to "Butter", "Bakery" to "Bread", "Drinks" to "Water").forEach { (category, title) ->
            start.network.putOffer("DE0001", "current", category, mapOf("offerId" to "o-$title", "klNr" to "K-$title",
                "title" to title, "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current") +
                if (title == "Butter") mapOf("loyaltyFormattedPrice" to "1.99", "dateTo" to today.plusDays(5).toString()) else emptyMap())
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        // the tile's card takes the tap; its name stands below it
        val all = main.getString(R.string.home_offers_category_teaser_show_more)
        val name = start.node(main, "the teaser's \"All categories\"") { it.text() == all }
        // The sibling just before the name in its parent's children is taken as the card. If the
        // name were the first child, the index would be -1 and the lookup would throw.
        val tiles = name.parent!!.children
        tiles[tiles.indexOfFirst { it.id == name.id } - 1].click()

        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the category list") { host.navController.currentDestination?.id == R.id.offerCategoryListFragment }
        // The list's view is taken once, and each search below walks it again.
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        var names: List<String> = emptyList()
        try {
            start.waitFor("the cycle's categories") {
                // Only shown TextViews count, so laid-out but hidden names do not satisfy the
                // wait.
                names = views(list).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
                names.containsAll(listOf("Dairy", "Bakery", "Drinks"))
            }
        } finally {
            start.save(main, "offer-category-list")
        }
        // the list lies below its toolbar, which covers none of its rows
        val toolbar = Rect().also { list.findViewById<View>(R.id.toolbarCat).getGlobalVisibleRect(it) }
        // Both rects are taken now, while the list is on screen, and are compared only at the end
        // after the club page check.
        val rows = Rect().also { list.findViewById<View>(R.id.recycler_view_list).getGlobalVisibleRect(it) }
        // The single call fails unless exactly one LoyaltyStoreTile exists. Its TextView texts
        // must include the loyalty store string.
        assertTrue(main.getString(R.string.home_offers_category_teaser_loyalty_store) in
            views(views(list).filterIsInstance<LoyaltyStoreTile>().single()).filterIsInstance<TextView>().map { it.text.toString() })

        // The tile is a view, so it is clicked with performClick rather than as a Compose node.
        views(list).filterIsInstance<LoyaltyStoreTile>().single().performClick()
        start.waitFor("the loyalty club page") { host.navController.currentDestination?.id == R.id.loyaltyClubCategoryFragment }
        val page = host.childFragmentManager.primaryNavigationFragment!!
        try {
            start.waitFor("the loyalty club's Butter") {
                views(page.requireView()).filterIsInstance<ProductItemCardView>().any { card ->
                    card.isShown && views(card).any { it is TextView && it.text.toString() == "Butter" }
                }
            }
        } finally {
            start.save(main, "offer-category-list-club")
        }
        // For example, a toolbar bottom of 200 passes with a list top of 200 and fails with 180.
        assertTrue("the toolbar at $toolbar, the list at $rows", rows.top >= toolbar.bottom)
        assertEquals(emptyList<String>(), start.appThrown())
    }

}

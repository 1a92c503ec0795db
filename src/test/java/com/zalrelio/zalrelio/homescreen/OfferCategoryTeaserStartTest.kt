/*
 * Seeds a running DE0001 cycle with four dairy, two bakery and two drinks offers, opens the main
 * screen and taps the card before the Bakery name. It waits for offerFragment with offer_root
 * selected in the bottom bar. It then polls until the selected filter chips are exactly Bakery and
 * Bread is among the offer list's on-screen texts. Two recursive helpers walk the view tree for
 * these checks.
 */
package com.zalrelio.zalrelio.homescreen

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home's offer category teaser from the start (testsupport/AppStart): it shows the categories of the home store's
 * running offer cycle; a tap on one opens the offers tab on that category (its filter chip checked, its offers in view).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferCategoryTeaserStartTest {

    @Test
    fun aCategoryOfTheHomesTeaserOpensTheOffersTabOnThatCategory() = AppStart().use { start ->
        val today = LocalDate.now()
        // The cycle spans yesterday to five days ahead, so it is the running one on any test date.
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        // enough dairy offers that the bakery's lie below the first screen of the list
        listOf("Dairy" to listOf("Milk", "Butter", "Cheese", "Yoghurt"), "Bakery" to listOf("Bread", "Rolls"),
            "Drinks" to listOf("Water", "Juice")).forEach { (category, titles) ->
            titles.forEach { title ->
                start.network.putOffer("DE0001", "current", category, mapOf("offerId" to "o-$title", "klNr" to "K-$title",
                    "title" to title, "price" to 1.99, "formattedPrice" to "1.99", "storeId" to "DE0001", "cycleType" to "current"))
            }
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        // the tile's card takes the tap; its name stands below it
        val name = start.node(main, "the teaser's Bakery tile") { it.text() == "Bakery" }
        start.save(main, "category-teaser")
        val tiles = name.parent!!.children
        // The previous sibling of the name node is clicked. The name must not be the parent's
        // first child, or the index becomes -1 and the lookup throws.
        tiles[tiles.indexOfFirst { it.id == name.id } - 1].click()

        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the offers tab") { host.navController.currentDestination?.id == R.id.offerFragment }
        // Beyond the destination, the bottom bar must also have switched to the offers item.
        assertEquals(R.id.offer_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        var checked: List<String> = emptyList()
        var shown: List<String> = emptyList()
        try {
            start.waitFor("the Bakery chip checked and its offers in view") {
                // The texts of selected chips must equal exactly Bakery, so a second selected chip
                // keeps the wait going.
                checked = chips(main.findViewById(R.id.offer_category_filter)).filter { it.isSelected }.map { it.text.toString() }
                // A missing recycler view yields an empty list, so the wait retries instead of
                // throwing.
                shown = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)?.let { shownTexts(it) }.orEmpty()
                // With the dairy offers listed first, Bread can only be on screen once the list
                // has moved to the Bakery section.
                checked == listOf("Bakery") && "Bread" in shown
            }
        } finally {
            start.save(main, "category-offers")
        }
        assertEquals(listOf("Bakery"), checked)
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * Walks the tree depth-first in child order and returns TextViews with the filter id. A
     * matching TextView ends that branch, and null or any other view yields nothing.
     */
    private fun chips(view: View?): List<TextView> = when {
        view is TextView && view.id == R.id.filter -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts a user sees: shown views with some of their area on the screen. */
    private fun shownTexts(view: View): List<String> = when {
        // A hidden view, or one with no visible area, drops its whole subtree, so texts inside
        // off-screen rows never count.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Drives the app through AppStart from a seeded stub back end to the offer detail. It puts one
 * running cycle and two Dairy offers for store DE0001, opens the main screen and switches to the
 * offers tab. It then waits for the Butter row, taps its card and waits until the nav controller
 * reaches the detail pager. The detail check reads only texts that are actually on screen, so an
 * off-screen pager page cannot satisfy it. Screenshots and a dump of the pager's fragments and the
 * whole view tree are written whether or not that wait succeeds, and the test ends by requiring
 * that the app threw nothing.
 */
package com.zalrelio.zalrelio.offer

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The offers job from the start (testsupport/AppStart): the home store's offers of the running cycle show in the
 * offers tab; a tap on one opens its detail, which shows that offer's title and price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OffersStartTest {

    @Test
    fun anOfferOfTheOffersTabOpensItsDetailWithItsTitleAndPrice() = AppStart().use { start ->
        val today = LocalDate.now()
        // The cycle runs from yesterday to five days ahead, so today falls inside it on whatever
        // day the test runs.
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk",
            "price" to 1.29, "formattedPrice" to "1.29", "storeId" to "DE0001", "cycleType" to "current"))
        // Butter's formattedPrice "2.49" is what the detail check looks for, as a substring of any
        // shown text.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "storeId" to "DE0001", "cycleType" to "current"))
        val main = start.toMain()
        main.findViewById<View>(R.id.offer_root).performClick()
        start.settle()
        var butter: View? = null
        start.waitFor("the offers list's Butter row") {
            val list = main.findViewById<RecyclerView?>(R.id.offer_recycler_view)
            // Only rows the RecyclerView has laid out are its children, so Butter must be among
            // the bound rows; texts collects every TextView of a row, visible or not.
            butter = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Butter" in texts(it) } }
            butter != null
        }
        start.save(main, "offers")
        butter!!.findViewById<View>(R.id.product_item_card).performClick()
        start.waitFor("the offer's detail") { main.navHost().navController.currentDestination?.id == R.id.offerDetailPagerFragment }
        // The primary navigation fragment is the detail pager just navigated to; its view is the
        // root for the visibility-filtered text search.
        val pager = main.navHost().childFragmentManager.primaryNavigationFragment!!
        // The finally block writes the screenshot and the size dump even when the wait times out,
        // so a failed run still leaves them behind.
        try {
            start.waitFor("the detail showing Butter and its price") {
                val shown = shownTexts(pager.requireView())
                "Butter" in shown && shown.any { "2.49" in it }
            }
        } finally {
            start.save(main, "offer-detail")
            // Each fragment line is its tag and lifecycle state, followed by the decor view tree
            // indented two spaces per depth.
            java.io.File("target/app-start/offer-detail-sizes.txt").writeText(buildString {
                pager.childFragmentManager.fragments.forEach { append(it.tag).append(' ').append(it.lifecycle.currentState).append('\n') }
                sizes(main.window.decorView, 0)
            })
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * For example, a TextView showing Butter at depth 2 appends four spaces, then "TextView", its
     * width x height, " shown=true" and the quoted text "Butter".
     */
    private fun StringBuilder.sizes(view: View, depth: Int) {
        append("  ".repeat(depth)).append(view.javaClass.simpleName).append(' ').append(view.width).append('x').append(view.height)
            .append(" shown=").append(view.isShown)
        if (view is TextView) append(" \"").append(view.text).append('"')
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) sizes(view.getChildAt(i), depth + 1)
    }

    /** The texts a user sees: shown views with some of their area on the screen. */
    private fun shownTexts(view: View): List<String> = when {
        // A view that is hidden, itself or through an ancestor, or that has no visible area drops
        // its whole subtree, because the recursion stops here.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

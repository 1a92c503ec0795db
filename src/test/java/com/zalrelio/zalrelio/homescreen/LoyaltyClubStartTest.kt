/*
 * Sets up a running DE0001 cycle with two dairy offers, of which only Butter has a
 * loyaltyFormattedPrice, and opens the main screen. It scrolls the home's Compose list until the
 * show_all text sits above the bottom navigation, then taps it with raw touch events. Next it
 * waits for loyaltyClubCategoryFragment and collects the texts of the shown product cards. The
 * test requires Butter listed, Milk absent and nothing thrown.
 */
package com.zalrelio.zalrelio.homescreen

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.views
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The loyalty club's offers from the start (testsupport/AppStart): the home's offers teaser's "Show all" opens the
 * loyalty club page, which lists the home store's loyalty offers of the running cycle (those with a loyalty price).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyClubStartTest {

    @Test
    fun theOffersTeasersShowAllOpensTheLoyaltyClubsOffers() = AppStart().use { start ->
        val today = LocalDate.now()
        // The cycle runs from yesterday to five days from today, so it is the running cycle on any
        // test date.
        start.network.putCycle("DE0001", "current", mapOf("dateFrom" to today.minusDays(1).toString(),
            "dateTo" to today.plusDays(5).toString()))
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk",
            "price" to 1.29, "formattedPrice" to "1.29", "storeId" to "DE0001", "cycleType" to "current"))
        // Only Butter carries a loyalty price. Milk, which has none, checks that such offers stay
        // off the club page.
        start.network.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter",
            "price" to 2.49, "formattedPrice" to "2.49", "loyaltyFormattedPrice" to "1.99", "storeId" to "DE0001",
            "cycleType" to "current", "dateTo" to today.plusDays(5).toString()))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        // the teaser lies further down the home: the user scrolls until its "Show all" is on the screen
        val showAll = main.getString(R.string.show_all)
        // on the screen: below the window's top and above the bottom bar
        val bar = Rect().also { main.findViewById<View>(R.id.bottom_navigation_view).getGlobalVisibleRect(it) }
        // The link is reassigned on each try, so the tap below uses the last bounds measured
        // before the wait succeeded.
        var link: Rect? = null
        // Each try rounds the text node's bounds. If the text is not yet on screen, the first node
        // with a vertical scroll range is scrolled by 100 pixels and the condition yields false,
        // so the next try sees the moved list.
        start.waitFor("the offers teaser's \"Show all\" on the screen") {
            val node = nodes(main).firstOrNull { it.text() == showAll }
            // Float bounds are truncated by toInt, for example 12.7 becomes 12.
            link = node?.boundsInWindow?.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            // A zero height counts as not shown. The bottom limit is the top of the bottom
            // navigation's visible rect.
            link?.let { it.height() > 0 && it.top >= 0 && it.bottom <= bar.top } == true || false.also {
                nodes(main).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 100f)
            }
        }
        start.save(main, "loyalty-club-teaser")
        // a link of text (ClickableText) takes a finger's tap, not a semantics click
        val now = SystemClock.uptimeMillis()
        // A down and an up event at the link's centre, sharing one downTime with the event time 50
        // ms later, form a single tap dispatched through the decor view.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            main.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(now, now + 50, action, link!!.exactCenterX(), link!!.exactCenterY(), 0))
        }

        // The navigation host is kept so the wait can watch its current destination rather than a
        // view.
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the loyalty club page") { host.navController.currentDestination?.id == R.id.loyaltyClubCategoryFragment }
        // The primary navigation fragment of the host's child manager is the page for the current
        // destination. The !! fails the test if there is none.
        val page = host.childFragmentManager.primaryNavigationFragment!!
        var cards: List<String> = emptyList()
        try {
            start.waitFor("the loyalty club's offers") {
                // Collects every TextView text inside shown ProductItemCardView views. Cards are
                // refreshed on each try, so the assertions see the last pass.
                cards = views(page.requireView()).filterIsInstance<ProductItemCardView>().filter { it.isShown }
                    .flatMap { card -> views(card).filterIsInstance<TextView>().map { it.text.toString() } }
                "Butter" in cards
            }
        } finally {
            start.save(main, "loyalty-club")
        }
        // Checking both facts in one comparison shows in the failure message whether Butter was
        // missing, Milk was present, or both.
        assertEquals(listOf(true, false), listOf("Butter" in cards, "Milk" in cards))
        assertEquals(emptyList<String>(), start.appThrown())
    }

}

/*
 * Configures DE so its homeScreenItems list the leaflet carousel before the category carousel, and
 * registers a DE0001 leaflet. It waits for the first home content sync and opens the main screen.
 * Each teaser is then found by its label, and the test checks that the leaflet's bounds end at or
 * above the category teaser's top.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncCondition
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.HomeHandler

/**
 * The home's teaser order from the start (testsupport/AppStart): the country configuration's `homeScreenItems` names
 * the teasers in the order the home shows them; here the leaflet carousel before the offer category teaser, which
 * the home's own order puts the other way round.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTeaserOrderStartTest {

    @Test
    fun theHomeShowsItsTeasersInTheCountryConfigurationsOrder() = AppStart().use { start ->
        val today = LocalDate.now()
        // Both teaser names appear in homeScreenItems with the leaflet first, and that order is
        // what the final bounds check tests.
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Leaflet Carousel", "Category Carousel")))
        // The offer dates bracket today (yesterday to five days ahead), so the leaflet is current
        // and its teaser is looked up by the current-week string below.
        HomeHandler().register().putLeaflet("DE0001", mapOf("leafletId" to "lf-1", "name" to "Week leaflet", "title" to "Week leaflet",
            "flyerUrl" to "https://leaflets.example/DE0001/week", "type" to "KDZ",
            "offerStartDate" to today.minusDays(1).toString(), "offerEndDate" to today.plusDays(5).toString(),
            "pages" to listOf(mapOf("id" to "p1", "number" to 1, "image" to "https://leaflets.example/p1.jpg",
                "thumbnail" to "https://leaflets.example/t1.jpg"))))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // the store is picked after the app's first home content sync (see LeafletStartTest)
        start.waitFor("the app's first home content sync") { !HomeSyncCondition().syncNeeded(start.app) }
        val main = start.toMain()

        val thisWeek = main.getString(R.string.leaflet_offerstream_current_week)
        val categories = main.getString(R.string.home_offers_category_teaser_title)
        val leaflet = start.node(main, "the leaflet teaser") { it.text() == thisWeek }
        // The category lookup's value is the try's result, and its finally saves the screenshot
        // even when no title node is found. The leaflet lookup above has no such guard.
        val category = try {
            start.node(main, "the category teaser's title") { it.text() == categories }
        } finally {
            start.save(main, "home-teaser-order")
        }
        // The comparison allows the two teasers to touch. For example, a leaflet bottom of 400
        // passes against a category top of 400 and fails against 380. The message prints both
        // rectangles.
        assertTrue("leaflet at ${leaflet.boundsInWindow}, category at ${category.boundsInWindow}",
            leaflet.boundsInWindow.bottom <= category.boundsInWindow.top)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

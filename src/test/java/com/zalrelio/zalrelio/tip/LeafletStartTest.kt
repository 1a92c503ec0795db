package com.zalrelio.zalrelio.tip

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.CrmStart.windowNodes
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncCondition
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.HomeHandler

/**
 * The leaflets job from the start (testsupport/AppStart): the data back end serves each store its own leaflets; the
 * home screen's leaflet teaser shows the home store's leaflet, and a tap on it opens the leaflet (as a web page: the
 * native viewer is an A/B variant the app's remote configuration leaves off) with that leaflet's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LeafletStartTest {

    @Test
    fun theHomeScreensLeafletTeaserOpensTheHomeStoresLeaflet() = AppStart().use { start ->
        val today = LocalDate.now()
        val home = HomeHandler().register()
        listOf("DE0001", "DE0002").forEach { store ->
            home.putLeaflet(store, mapOf("leafletId" to "lf-$store", "name" to "Week leaflet $store", "title" to "Week leaflet",
                "flyerUrl" to "https://leaflets.example/$store/week", "type" to "KDZ",
                "offerStartDate" to today.minusDays(1).toString(), "offerEndDate" to today.plusDays(5).toString(),
                "pages" to (1..2).map { mapOf("id" to "$store-p$it", "number" to it,
                    "image" to "https://leaflets.example/$store/p$it.jpg", "thumbnail" to "https://leaflets.example/$store/t$it.jpg") }))
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // the app's first content sync (no store picked yet) runs a few seconds after its start; the user picks the
        // store after it (a store picked while it runs waits two hours for its content: a forced sync leaves a running
        // service alone)
        start.waitFor("the app's first home content sync") { !HomeSyncCondition().syncNeeded(start.app) }
        val main = start.toMain()
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        val thisWeek = main.getString(R.string.leaflet_offerstream_current_week)
        try {
            start.nodes(main.shown()!!, thisWeek).tap(thisWeek)
        } finally {
            start.save(main, "leaflet-home")
            java.io.File("target/app-start/leaflet-home-nodes.txt").writeText(windowNodes().mapNotNull { it.text() }.joinToString("\n"))
        }
        var page: Intent? = null
        start.waitFor("the leaflet to open") {
            page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == TipCatalogueActivity_::class.java.name }
            page != null
        }
        val leaflet = start.open<TipCatalogueActivity_>(page!!)
        start.save(leaflet, "leaflet-page")

        val webView = leaflet.findViewById<WebView>(R.id.tip_web_view)
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue("the page loaded $loaded", loaded?.startsWith("https://leaflets.example/DE0001/week") == true)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

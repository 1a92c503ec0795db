/*
 * Runs the whole app under Robolectric. The stub data API gets a current magazine for store DE0001
 * and a German country entry whose home items include the magazine carousel. The test waits for
 * the first home sync, finds the carousel on the main screen by its localized badge text and taps
 * it. It then checks that the activity started by that tap loaded the magazine's flyer URL in its
 * web view.
 */
package com.zalrelio.zalrelio.tip

import android.webkit.WebView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncCondition
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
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
 * The home's magazine from the start (testsupport/AppStart): the data API serves the home store's magazine; the home's
 * magazine carousel shows it, and a tap opens it as its web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MagazineStartTest {

    @Test
    fun theHomesMagazineOpensItsPage() = AppStart().use { start ->
        val today = LocalDate.now()
        // The validity window is set relative to the run day, so it always covers that day: run on
        // day D, the magazine runs from D−1 to D+20.
        HomeHandler().register().putMagazine("DE0001", mapOf("name" to "Spring magazine", "flyerUrl" to "https://magazines.example/DE0001/spring",
            "offerStartDate" to today.minusDays(1).toString(), "offerEndDate" to today.plusDays(20).toString()))
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Magazine Carousel")))
        // A global animator duration scale of 0 turns off animator-driven animations, so the
        // screen settles without waiting them out.
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // the store is picked after the app's first home content sync (see LeafletStartTest)
        start.waitFor("the app's first home content sync") { !HomeSyncCondition().syncNeeded(start.app) }
        val main = start.toMain()

        val badge = main.getString(R.string.magazine)
        // The screenshot in finally is saved even when the node is never found, which leaves a
        // picture of the home screen for a failed search.
        val magazine = try {
            start.node(main, "the home's magazine") { it.text() == badge }
        } finally {
            start.save(main, "magazine-home")
        }
        magazine.click()
        val page = start.open<TipCatalogueActivity_>(start.next(main))
        start.save(page, "magazine-page")
        // lastLoadedUrl is null if the web view loaded nothing; the safe call below turns that
        // into a failed assertion whose message shows the value.
        val loaded = shadowOf(page.findViewById<WebView>(R.id.tip_web_view)).lastLoadedUrl
        // Only the prefix is checked, so anything appended after the flyer URL still passes.
        assertTrue("the page loaded $loaded", loaded?.startsWith("https://magazines.example/DE0001/spring") == true)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

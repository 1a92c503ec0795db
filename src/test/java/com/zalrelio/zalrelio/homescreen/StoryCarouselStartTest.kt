/*
 * Registers one story for DE0001's home content carousel and sets DE's home items to the header
 * and the story carousel. It waits for the first home content sync and opens the main screen. It
 * taps the story's headline, expects HomeLegacyNavigationActivity next, and polls until its web
 * view reports a loaded URL starting with the story's link.
 */
package com.zalrelio.zalrelio.homescreen

import android.app.Activity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncCondition
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.webViewIn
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
 * The home's story carousel from the start (testsupport/AppStart): the home store's information from the data API
 * holds its stories; the carousel shows the store's story, and a tap opens the story's page in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoryCarouselStartTest {

    /**
     * The story's headline is what the test searches for later, and its link is the prefix the
     * loaded URL must carry.
     */
    @Test
    fun aStoryOfTheHomesCarouselOpensItsPage() = AppStart().use { start ->
        HomeHandler().register().homeContent["DE0001"] = mapOf("carousel" to listOf(mapOf("id" to "st-1",
            "headline" to "Our new bakery", "text" to "Fresh every morning", "link" to "https://stories.example/DE0001/bakery",
            "ordinal" to 1)))
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Story Telling Carousel")))
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // the store is picked after the app's first home content sync (see LeafletStartTest)
        start.waitFor("the app's first home content sync") { !HomeSyncCondition().syncNeeded(start.app) }
        val main = start.toMain()

        // The found node is the try's value, and the finally saves the screenshot even if the
        // headline never appears.
        val story = try {
            start.node(main, "the store's story") { it.text() == "Our new bakery" }
        } finally {
            start.save(main, "story-carousel")
        }
        story.click()
        val page = start.open<Activity>(start.next(main))
        assertEquals(HomeLegacyNavigationActivity::class.java, page.javaClass)
        var loaded: String? = null
        try {
            // Robolectric's WebView shadow reads the last URL given to the web view. It is null
            // while no web view is found or nothing has loaded.
            start.waitFor("the story's page") {
                loaded = webViewIn(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
                loaded != null
            }
        } finally {
            start.save(page, "story-page")
        }
        // The prefix check also accepts the link with extra query parameters, for example
        // bakery?x=1.
        assertTrue("the page loaded $loaded", loaded!!.startsWith("https://stories.example/DE0001/bakery"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

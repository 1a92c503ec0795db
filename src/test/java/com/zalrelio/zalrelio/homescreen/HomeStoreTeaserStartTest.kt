/*
 * Seeds the DE0001 store with opening hours and opens the main screen. It then taps the Compose
 * node whose text is the store's city and street, and checks that the next activity is
 * HomeLegacyNavigationActivity showing the street and an open-till-24:00 line. It ends by
 * requiring an empty list of app-thrown errors.
 */
package com.zalrelio.zalrelio.homescreen

import android.app.Activity
import android.widget.TextView
import com.zalrelio.common.model.WeekDay
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home's store teaser from the start (testsupport/AppStart): the header's store line shows the home store's
 * city and street; a tap opens the store's page with its address and whether it is open now (the store is open
 * around the clock every day).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeStoreTeaserStartTest {

    /**
     * The DE0001 record is replaced with a copy that adds one openingHours entry per WeekDay
     * value, each with open 0 and close 2400. The store is therefore open on whatever day the test
     * runs.
     */
    @Test
    fun theHomesStoreLineOpensTheHomeStoresPage() = AppStart().use { start ->
        start.network.putStore("DE0001", start.network.stores.getValue("DE0001") +
            ("openingHours" to WeekDay.values().map { mapOf("weekday" to it.name, "open" to 0, "close" to 2400) }))
        // An animator duration scale of 0 makes framework animations finish at once, so the waits
        // below do not depend on animation time.
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        val line = start.node(main, "the home store line") { it.text() == "Neckarsulm, Rathausstrasse 1" }
        start.save(main, "home-store-teaser")
        line.click()
        val page = start.open<Activity>(start.next(main))
        assertEquals(HomeLegacyNavigationActivity::class.java, page.javaClass)
        // The expected text comes from the app's own open_till format string, so only the time
        // matters. The close value 2400 is expected to show as 24:00.
        val open = String.format(page.getString(R.string.open_till), "24:00")
        // The finally block saves the page's screenshot whether the wait passes or times out.
        try {
            start.waitFor("the store page with its address and opening state") {
                page.findViewById<TextView?>(R.id.text_street)?.text?.toString() == "Rathausstrasse 1" &&
                    page.findViewById<TextView?>(R.id.open_now_text)?.text?.toString() == open
            }
        } finally {
            start.save(page, "home-store-page")
        }
        // Comparing with an empty list prints every thrown entry in the failure message.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.homescreen

import android.content.Intent
import android.webkit.WebView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.CampaignFragment
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home's campaign from its push: while the app shows its main screen, a push whose link names a campaign page
 * ("web", the page's address as its url) becomes a notification; the tap opens the splash, which hands on to the main
 * screen, whose notification consumer routes the campaign case: the home tab, and over it the campaign screen with the
 * campaign's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CampaignPushStartTest {

    @Test
    fun aCampaignPushsNotificationOpensTheCampaignPage() = AppStart().use { start ->
        val main = start.toMain()
        // the notification shade covers the app; the tap opens the splash, which chooses the main screen
        val toMain = start.tapPush(main, "https://www.zalrelio.de/web?url=https://www.zalrelio.de/campaign/summer", "Summer days", "Our summer campaign is on")
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        var started: Intent? = null
        start.waitFor("the campaign screen") {
            started = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == HomeLegacyNavigationActivity::class.java.name }
            started != null
        }
        val campaign = start.open<HomeLegacyNavigationActivity>(started!!)
        var loaded: String? = null
        start.waitFor("the campaign's page") {
            val fragment = campaign.supportFragmentManager.fragments.firstOrNull { it is CampaignFragment }
            loaded = fragment?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        }
        start.save(campaign, "campaign-push")
        assertTrue(loaded!!, loaded!!.startsWith("https://www.zalrelio.de/campaign/summer"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

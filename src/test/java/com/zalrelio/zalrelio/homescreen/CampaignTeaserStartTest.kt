package com.zalrelio.zalrelio.homescreen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.webViewIn
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceCatalogueHandler
import stubserver.handlers.MarketplaceHandler

/**
 * The home's campaign teaser from the start (testsupport/AppStart): while the marketplace back end's Black Week
 * campaign runs, the home of a signed-in customer (its country configuration naming the banner) shows the campaign's
 * banner; a tap opens the marketplace tab on the campaign's deals page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CampaignTeaserStartTest {

    @Test
    fun theRunningCampaignsBannerOpensItsDealsOnTheMarketplaceTab() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Marketplace Black Week Banner")))
        MarketplaceHandler().register()
        // a signed-in customer: the home takes up the campaign when its state changes after the timer came (here the
        // customer the home fetches), as MarketplaceTeaserUseCase reads the campaign's state only then
        start.signedIn()
        MarketplaceCatalogueHandler().register().campaign = MarketplaceCatalogueHandler.Campaign(
            Instant.now().minus(Duration.ofDays(1)), Instant.now().plus(Duration.ofDays(5)), "black_week")
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        // the banner (an image without text) is the one tappable teaser of the home's teaser column
        val column = try {
            start.node(main, "the campaign banner") { n ->
                n.tag() == "homeScrollableColumn" && n.all().any { it.config.getOrNull(SemanticsActions.OnClick) != null }
            }
        } finally {
            start.save(main, "campaign-teaser")
        }
        column.all().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the campaign's deals page") {
            host.navController.currentDestination?.id == R.id.searchResultsV2Fragment &&
                host.childFragmentManager.primaryNavigationFragment?.view?.let { webViewIn(it) }
                    ?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        val url = shadowOf(webViewIn(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!).lastLoadedUrl
        assertTrue(url, url.endsWith("deals/"))
        start.save(main, "campaign-deals")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

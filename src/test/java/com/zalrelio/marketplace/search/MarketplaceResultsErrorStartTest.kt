package com.zalrelio.marketplace.search

import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.RESULTS_BRIDGE
import com.zalrelio.marketplace.MarketplaceStart.dealsPage
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * The results page's error page from the start: the marketplace home's deals tile opens the deals page
 * (MarketplaceSearchResultsV2Fragment); the site's error page shown there reports its home button through the page's
 * bridge (error:page:goToHomepage) -> the marketplace home again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceResultsErrorStartTest {

    @Test
    fun theResultsErrorPagesHomeButtonLeadsBackToTheMarketplaceHome() = AppStart().use { start ->
        MarketplaceHandler().register()
        val main = start.toMain()
        val host = main.navHost()

        start.dealsPage(main).post("""{"event":"error:page:goToHomepage"}""", RESULTS_BRIDGE)
        var again: WebView? = null
        start.waitFor("the marketplace home again") {
            again = main.shown()?.takeIf { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }?.view?.let { webViewIn(it) }
            again?.isShown == true
        }
        // its page, not the no-connection message (the screen shows that only for a failed load)
        assertFalse(main.shown()!!.requireView().findViewById<View>(R.id.no_internet_connection_root_view).isShown)
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        start.save(main, "mp-home-again")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

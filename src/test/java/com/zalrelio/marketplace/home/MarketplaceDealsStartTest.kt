package com.zalrelio.marketplace.home

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.dealsPage
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.pageLoaded
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler

/**
 * The marketplace home's deals from the start: the marketplace tab's home page (MpHomeFragment) reports its deals tile
 * tapped through its bridge (hp:page:dealsTileClicked) -> the deals page (MarketplaceSearchResultsV2Fragment with the
 * site's deals page) opens on the marketplace tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceDealsStartTest {

    @Test
    fun theHomePagesDealsTileOpensTheDeals() = AppStart().use { start ->
        MarketplaceHandler().register()
        val main = start.toMain()

        assertEquals(StubServer.baseUrl() + "de/deals/", shadowOf(start.dealsPage(main)).lastLoadedUrl)
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        // the page loaded: it shows in place of the loading dots, and the no-connection message stays hidden
        val screen = main.shown()!!.requireView()
        pageLoaded(webViewIn(screen)!!)
        start.waitFor("the deals page shown") { webViewIn(screen)!!.isShown && !screen.findViewById<View>(R.id.loading_view).isShown }
        assertFalse(screen.findViewById<View>(R.id.no_internet_connection_root_view).isShown)
        start.save(main, "mp-deals")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

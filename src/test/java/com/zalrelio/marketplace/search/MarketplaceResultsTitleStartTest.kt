package com.zalrelio.marketplace.search

import androidx.appcompat.widget.Toolbar
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.RESULTS_BRIDGE
import com.zalrelio.marketplace.MarketplaceStart.dealsPage
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * The results page's title from the start: the marketplace home's deals tile opens the deals page (the results screen,
 * MarketplaceSearchResultsV2Fragment); the page reports the page it shows (`page-viewed` with its title through its
 * bridge, `SearchResultsV2ViewModel.onPageViewed`) and the screen's toolbar shows that title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceResultsTitleStartTest {

    @Test
    fun theResultsToolbarShowsThePagesTitle() = AppStart().use { start ->
        MarketplaceHandler().register()
        val main = start.toMain()
        val deals = start.dealsPage(main)
        val toolbar = main.shown()!!.requireView().findViewById<Toolbar>(R.id.topAppBar)

        deals.post("""{"event":"page-viewed","page":{"title":"Garden deals"}}""", RESULTS_BRIDGE)
        start.waitFor("the page's title in the toolbar") { toolbar.title?.toString() == "Garden deals" }
        start.save(main, "mp-results-title")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.marketplace.search

import android.view.View
import androidx.appcompat.widget.SearchView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.searchResults
import com.zalrelio.marketplace.search.ui.MarketplaceSearchFragment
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
 * The results page's search field from the start: a term searched from the marketplace home's search field opens the
 * results screen; the icon of its search field tapped (its text focused, which the screen takes for the field's click,
 * once: `SearchResultsWebViewEvent.OnSearchClicked`, `NavigateBackToSearch`) leads back to the search screen, where a
 * new search is typed (as the older results screen left on the field's focus).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceResultsSearchStartTest {

    @Test
    fun theResultsSearchFieldLeadsBackToTheSearch() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        val main = start.toMain()
        start.searchResults(main, "lamp")

        val field = main.shown()!!.requireView().findViewById<SearchView>(R.id.search_view_marketplace)
        field.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        start.waitFor("the search screen") {
            main.navHost().navController.currentDestination?.id == R.id.searchFragment && main.shown() is MarketplaceSearchFragment
        }
        start.save(main, "mp-results-search")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

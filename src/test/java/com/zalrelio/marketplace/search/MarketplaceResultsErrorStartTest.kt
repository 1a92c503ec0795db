package com.zalrelio.marketplace.search

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        main.findViewById<View>(R.id.marketplace_root).performClick()
        start.settle()

        var home: WebView? = null
        start.waitFor("the marketplace home page") {
            home = current(host)?.view?.let { webViewIn(it) }
            home?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null
        }
        val bridge = shadowOf(home!!).getJavascriptInterface(BRIDGE)
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"event":"hp:page:dealsTileClicked","payload":{"targetUrl":"deals/"}}""")

        var deals: WebView? = null
        start.waitFor("the deals page") {
            deals = current(host)?.takeIf { host.navController.currentDestination?.id == R.id.searchResultsV2Fragment }
                ?.view?.let { webViewIn(it) }
            deals?.let { shadowOf(it).getJavascriptInterface(RESULTS_BRIDGE) } != null
        }
        val results = shadowOf(deals!!).getJavascriptInterface(RESULTS_BRIDGE)
        results.javaClass.getMethod("postMessage", String::class.java).invoke(results, """{"event":"error:page:goToHomepage"}""")
        var again: WebView? = null
        start.waitFor("the marketplace home again") {
            again = current(host)?.takeIf { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }?.view?.let { webViewIn(it) }
            again?.isShown == true
        }
        // its page, not the no-connection message (the screen shows that only for a failed load)
        assertFalse(current(host)!!.requireView().findViewById<View>(R.id.no_internet_connection_root_view).isShown)
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        start.save(main, "mp-home-again")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private companion object {
        const val BRIDGE = "webViewAppCommunicationHandler"
        const val RESULTS_BRIDGE = "searchWebViewAppCommunicationHandler"
    }
}

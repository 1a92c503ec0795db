package com.zalrelio.marketplace.search

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.dealsPage
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * A results page that failed to load, from the start: the marketplace home's deals tile opens the deals page (the
 * results screen); the page's load fails (the web view reports the connection lost for the page's address,
 * `SearchResultsV2ViewModel.onResourceLoadError`), so the screen shows its no-connection message in place of the page;
 * its "try again" (`OnRetryClicked`) loads the page once more and shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceResultsRetryStartTest {

    @Test
    fun aFailedResultsPageLoadsAgainOnTryAgain() = AppStart().use { start ->
        MarketplaceHandler().register()
        val main = start.toMain()
        val deals = start.dealsPage(main)
        val screen = main.shown()!!.requireView()
        val noConnection = screen.findViewById<View>(R.id.no_internet_connection_root_view)
        val page = shadowOf(deals).lastLoadedUrl

        shadowOf(deals).webViewClient.onReceivedError(deals, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription(): CharSequence = "net::ERR_INTERNET_DISCONNECTED"
        })
        start.waitFor("the no-connection message") { noConnection.isShown && !deals.isShown }
        start.save(main, "mp-results-failed")
        val reloads = shadowOf(deals).reloadInvocations

        noConnection.findViewById<View>(R.id.try_again_button).performClick()
        start.waitFor("the page again") { deals.isShown && !noConnection.isShown }
        assertEquals(reloads + 1, shadowOf(deals).reloadInvocations)
        assertEquals(page, shadowOf(deals).lastLoadedUrl)
        start.save(main, "mp-results-retry")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

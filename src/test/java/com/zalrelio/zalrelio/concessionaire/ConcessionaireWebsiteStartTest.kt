/*
 * Checks that a concessionaire's website service opens in the app's web view, with the whole app
 * started through AppStart. bakeryDetail seeds the home store with a bakery whose links hold the
 * website and returns the store page and the bakery's detail. service waits for the website row,
 * and a click on it opens the web-view fragment. The test waits until that fragment's web view has
 * loaded a URL. Screens are saved before and after the click, and the app must have thrown
 * nothing.
 */
package com.zalrelio.zalrelio.concessionaire

import android.webkit.WebView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.bakeryDetail
import com.zalrelio.zalrelio.concessionaire.ConcessionaireStart.service
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireWebViewFragment
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A concessionaire's website from the start (testsupport/AppStart, StorePage): the home store's page lists its bakery,
 * whose detail offers its website among its services; the website opens in the app's web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConcessionaireWebsiteStartTest {

    @Test
    fun aConcessionairesWebsiteOpensFromItsDetail() = AppStart().use { start ->
        val (page, detail) = start.bakeryDetail(mapOf("description" to "Fresh bread",
            "links" to mapOf("concessionaire" to "https://bakery.example/shop")))
        val row = start.service(detail, page.getString(R.string.concessionaire_detail_service_website))
        start.save(page, "concessionaire-services")
        row.performClick()
        var web: WebView? = null
        // The fragment, its view and the web view may each be missing while the page changes, so
        // every lookup is null-safe. The wait ends only once a URL has been loaded.
        start.waitFor("the bakery's website") {
            web = page.supportFragmentManager.fragments.filterIsInstance<ConcessionaireWebViewFragment>().firstOrNull()
                ?.view?.findViewById(R.id.concessionaire_service_webview)
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        start.save(page, "concessionaire-website")
        assertEquals("https://bakery.example/shop", shadowOf(web!!).lastLoadedUrl)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

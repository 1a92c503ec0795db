package com.zalrelio.zalrelio.applinking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A product's link from the start (testsupport/AppStart): while the app runs, the user taps a link to a marketplace
 * product (`/product/100?id_unit=1001` on the shop's host), which the manifest hands to AppLinkingActivity; the splash
 * hands it on to the running main screen (singleTask), which opens the product's page with the link's offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductLinkStartTest {

    @Test
    fun aProductsLinkOpensItsProductPage() = AppStart().use { start ->
        MarketplaceHandler().register().putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine schwarz", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
        val main = start.toMain()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/product/100?id_unit=1001")).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = start.app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        val linking = start.open<Activity>(Intent(link).setClassName(start.app, receiver))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, start.throughSplash(start.next(linking)))

        var url = ""
        start.waitFor("the product page with the link's product") {
            val pdp = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.productDetailFragment }
            url = pdp?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }.orEmpty()
            url.contains("/product/")
        }
        start.save(main, "product-link")
        assertTrue(url, url.startsWith(StubServer.baseUrl()) && url.contains("/product/100/?id_unit=1001"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

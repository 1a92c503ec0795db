package com.zalrelio.marketplace.checkout

import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.checkoutPage
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.zalrelio.Application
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
 * Google Pay on the checkout page from the start: a signed-in customer who has accepted the marketplace's terms opens the
 * cart from the marketplace home's cart button and its checkout button opens the checkout page; the page asks whether
 * Google Pay can be used (`checkout:isGooglePayAvailable` with its card networks and methods, `CheckoutViewModel`'s
 * `GetGooglePayAvailabilityUseCase` on the payments client) and is told through its `window.sendToWebView` that it
 * can't (`android:is_google_pay_available`, false: Google Pay is not rebuilt, its client is never ready to pay).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceGooglePayStartTest {

    @Test
    fun theCheckoutPageIsToldGooglePayIsUnavailable() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register()
        start.marketplaceCustomer(shop)
        val main = start.toMain()
        val checkout = start.checkoutPage(main, shop)

        val cards = """{"allowedCardNetworks":["VISA","MASTERCARD"],"allowedCardAuthMethods":["PAN_ONLY","CRYPTOGRAM_3DS"]}"""
        checkout.post("""{"event":"checkout:isGooglePayAvailable","payload":$cards}""")
        start.waitFor("the page told") { shadowOf(checkout).lastEvaluatedJavascript.orEmpty().contains("android:is_google_pay_available") }
        assertEquals(
            """window.sendToWebView('{"event":"android:is_google_pay_available","payload":{"value": false}}');""",
            shadowOf(checkout).lastEvaluatedJavascript,
        )
        start.save(main, "mp-google-pay")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

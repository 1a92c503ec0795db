package com.zalrelio.marketplace.product_detail

import android.content.Intent
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.productPage
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler
import testsupport.FakeAndroidKeyStore

/**
 * The product page's voucher box for a guest, from the start: the marketplace home's product tile opens the product
 * page, whose voucher box asks the guest to sign in (deals:voucher:goToLogin through the page's bridge) -> the app's
 * sign-in page opens (LoginActivity with the identity provider's page; LoginUseCase for the marketplace). The
 * overlay's "go to checkout" of a guest asks for the sign-in through the same LoginUseCase call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceVoucherLoginStartTest {

    @Test
    fun theVoucherBoxOpensTheSignInForAGuest() = AppStart().use { start ->
        DeviceCookieManager.install()
        // the device's key store, where the sign-in keeps its PKCE verifier (Robolectric has none)
        FakeAndroidKeyStore.install()
        MarketplaceHandler().register().putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
        val main = start.toMain()
        val home = start.marketplaceHome(main)
        val pdp = start.productPage(main, home, "100", "1001")

        pdp.post("""{"event":"deals:voucher:goToLogin"}""")
        var signIn: Intent? = null
        start.waitFor("the sign-in page") {
            signIn = signIn ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
            signIn != null
        }
        assertNotNull(signIn!!.getStringExtra("startUrl"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

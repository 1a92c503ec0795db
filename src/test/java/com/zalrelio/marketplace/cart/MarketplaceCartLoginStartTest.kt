package com.zalrelio.marketplace.cart

import android.content.Intent
import android.net.Uri
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.cartFromHome
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The cart page's login link from the start: a guest opens the cart from the marketplace home's cart button; the page's
 * link (`cart:webview:login-link-click`, `LoginUseCase`) opens the identity provider's sign-in page for the
 * marketplace (its redirect back to the app's marketplace callback).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartLoginStartTest {

    @Test
    fun theCartPagesLoginLinkOpensTheMarketplaceSignIn() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceHandler().register()
        // the device's key store, where the sign-in keeps its PKCE verifier (Robolectric has none)
        FakeAndroidKeyStore.install()
        val main = start.toMain()
        start.marketplaceHome(main)

        start.cartFromHome(main).post("""{"event":"cart:webview:login-link-click"}""")
        var page: Intent? = null
        start.waitFor("the sign-in page") {
            page = page ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
            page != null
        }
        start.save(main, "mp-cart-login")
        val url = Uri.parse(page!!.getStringExtra("startUrl"))
        assertEquals("/authz-srv/authz", url.path)
        assertTrue(url.toString(), url.getQueryParameter("redirect_uri")!!.endsWith("://oauth/callback/marketplace"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

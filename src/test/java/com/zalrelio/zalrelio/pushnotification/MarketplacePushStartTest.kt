package com.zalrelio.zalrelio.pushnotification

import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.BRIDGE
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import com.zalrelio.zalrelio.testsupport.webViewIn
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
 * The marketplace's push from the start (testsupport/AppStart): while the app shows its main screen, a push whose link
 * names the marketplace's home (`marketplace_home`) becomes a notification; its tap goes through the splash to the
 * running main screen, whose notification consumer switches to the marketplace tab, which loads its home page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplacePushStartTest {

    @Test
    fun aMarketplacePushsNotificationOpensTheMarketplacesHome() = AppStart().use { start ->
        MarketplaceHandler().register()
        val main = start.toMain()
        start.tapPush(main, "https://www.shop.example/marketplace_home", "New deals", "This week's deals are here")
        start.waitFor("the marketplace home page") {
            main.shown()?.view?.let { webViewIn(it) }?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null
        }
        start.save(main, "push-marketplace")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.marketplace.account

import android.content.Intent
import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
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
 * A marketplace refund from the start: a signed-in customer who has accepted the marketplace's terms and has a refund
 * balance at the marketplace (its account, GET /accounts/self with the customer's logged-in session) finds the
 * profile's "Refunds" entry in the marketplace group (GetAccountUseCase: only with a balance), whose tap opens the
 * marketplace's refund page (MoreWebViewActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceRefundStartTest {

    @Test
    fun aCustomersRefundBalanceShowsTheProfilesRefundEntry() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            accounts["user-1"] = 12.5f to false
        }
        start.marketplaceCustomer(shop)
        val main = start.toMain()
        val host = main.navHost()
        start.waitFor("the customer's marketplace account") {
            val session = synchronized(shop.sessions) { shop.sessions.entries.firstOrNull { it.value != null }?.key }
            session != null && StubServer.received.any { it.path == "/accounts/self" && it.header("Cookie").orEmpty().contains("ALTSESSID=$session") }
        }

        // the profile's marketplace group holds the refunds entry; its tap opens the refund page
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        val refunds = main.getString(R.string.mp_refunds)
        start.node(main, "the profile's refunds entry") { it.text() == refunds }
        start.save(main, "mp-refund-profile")
        start.tap(main, refunds)
        var page: Intent? = null
        start.waitFor("the refund page") {
            page = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == MoreWebViewActivity::class.java.name }
            page != null
        }
        assertEquals(StubServer.baseUrl() + "de/account/refund", page!!.getStringExtra("webViewUrl"))
        assertEquals(main.getString(R.string.mp_refunds), page!!.getStringExtra("webViewTitle"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

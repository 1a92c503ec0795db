package com.zalrelio.marketplace.account

import android.content.Intent
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.accountPage
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.post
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
 * The marketplace's "My data" page's Skype button from the start: a signed-in customer who has accepted the
 * marketplace's terms opens the profile's "My data" (MoreWebViewActivity with the marketplace's account data page);
 * the page's Skype button (`accountArea:myData:skypeButtonClicked` through its bridge, `MoreEvent.OnSkypeClicked`)
 * starts the call to the customer service in the Skype app (`WebViewEffect.NavigateToSkype`: a view of its call
 * address).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceMyDataSkypeStartTest {

    @Test
    fun theMyDataPagesSkypeButtonStartsTheCall() = AppStart().use { start ->
        DeviceCookieManager.install()
        start.marketplaceCustomer(MarketplaceHandler().register())
        val main = start.toMain()
        val (data, page) = start.accountPage(main, R.string.mp_my_data, "account/data")
        start.save(data, "mp-my-data")

        page.post("""{"event":"accountArea:myData:skypeButtonClicked"}""")
        var call: Intent? = null
        start.waitFor("the Skype call started") {
            call = generateSequence { shadowOf(data).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            call != null
        }
        assertEquals("skype:example_service?call", call!!.dataString)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.crm.ui.loyaltyad

import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The loyalty ad banner from the start (testsupport/AppStart): at a store with the "AdBanner" feature, a signed-in
 * loyalty customer's home shows the ads the ads API has for the customer and the store's country, and the banner
 * shown is reported to the ads' tracking as an impression.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyAdStartTest {

    @Test
    fun aLoyaltyCustomerAtAnAdBannerStoreSeesTheAdBanner() = AppStart().use { start ->
        val backEnd = start.signedIn("AdBanner")
        backEnd.putAd("user-1", "DE", "ad-7", "Garden chairs 20 % off", targetUrl = "https://garden.example/chairs")
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        try {
            start.node(main, "the ad banner") { it.text() == "Garden chairs 20 % off" }
            start.waitFor("the banner's impression") { ("impressions" to "ad-7") in backEnd.adEvents }
        } finally {
            start.save(main, "loyalty-ad")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.contentpartnership

import com.zalrelio.privatra.BluecodeStart.bluecodeRegistered
import com.zalrelio.contentpartnership.PartnershipStart.mediaEntry
import com.zalrelio.contentpartnership.PartnershipStart.orderInBluecode
import com.zalrelio.contentpartnership.PartnershipStart.standardAndPremium
import com.zalrelio.contentpartnership.PartnershipStart.switchTo
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.zalrelio.R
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
 * A change of tier from the start (testsupport/AppStart): a signed-in loyalty customer of a German home store with an
 * active standard subscription, registered with Bluecode, and the express upgrade switched on (its remote flag), taps
 * the profile's media entry; the subscription management's "switch plan" opens the tier selection, the premium tier is
 * chosen, its payment option confirmed, and the order summary shows the premium tier. Ordered and confirmed in
 * Bluecode, the subscription changes to premium at the back end, and back in the app the management says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipTierStartTest {

    @Test
    fun theManagementsSwitchPlanUpgradesToPremiumAndTheManagementSaysSo() = AppStart().use { start ->
        val partnership = start.standardAndPremium(start.bluecodeCustomer(), BluecodeStart.backEnd)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        start.bluecodeRegistered(main)
        val host = start.mediaEntry(main)
        start.waitFor("the subscription management") { host.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }

        start.switchTo(main, host)
        val premium = main.getString(R.string.disney_plus_premium_name)
        start.node(main, "the premium tier in the summary") { it.text() == premium }
        start.save(main, "partnership-tier-summary")
        start.orderInBluecode(main, partnership, "2468", "card-3")
        start.waitFor("the premium tier at the back end") { partnership.subscriptions["user-1"]?.get("sub-1")?.tierPlanId == "premium" }

        // Bluecode closed, the app in front again: the management, with the upgrade's message
        start.uncover(main)
        start.waitFor("the subscription management") { host.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }
        start.node(main, "the upgrade's message") { it.text() == main.getString(R.string.disney_plus_abo_upgrade_success_notification_title, premium) }
        start.save(main, "partnership-tier-upgraded")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

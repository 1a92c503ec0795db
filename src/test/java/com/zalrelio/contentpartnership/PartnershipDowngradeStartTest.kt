/*
 * Starts from a wallet-registered customer subscribed to the premium tier. The media entry leads
 * straight to the subscription management, where switchTo picks the standard tier and
 * orderInBluecode completes the order with 2468 and card-3. The back end's tier change is waited
 * on first. uncover is called only after that, and then the management and its downgrade message
 * are checked.
 */
package com.zalrelio.contentpartnership

import com.zalrelio.contentpartnership.PartnershipStart.mediaEntry
import com.zalrelio.contentpartnership.PartnershipStart.orderInBluecode
import com.zalrelio.contentpartnership.PartnershipStart.standardAndPremium
import com.zalrelio.contentpartnership.PartnershipStart.switchTo
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeRegistered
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
 * A downgrade from the start (testsupport/AppStart): the customer of PartnershipTierStartTest, subscribed to the
 * premium tier, switches to the standard one; ordered and confirmed in Bluecode, the management shows the downgrade's
 * message (the other branch of the management's tier-change message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipDowngradeStartTest {

    @Test
    fun theManagementsSwitchPlanDowngradesToStandardAndTheManagementSaysSo() = AppStart().use { start ->
        val partnership = start.standardAndPremium(start.bluecodeCustomer(), BluecodeStart.backEnd, subscribed = "premium")
        val main = start.toMain()
        // The wallet registration and the media entry come only after the loyalty customer is
        // active.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        start.bluecodeRegistered(main)
        val host = start.mediaEntry(main)
        // Because a subscription exists, the destination waited on is the management, not the plan
        // selection.
        start.waitFor("the subscription management") { host.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }

        start.switchTo(main, host, R.string.disney_plus_standard_name)
        start.orderInBluecode(main, partnership, "2468", "card-3")
        // The safe calls yield null until the user's map and sub-1 exist, which keeps the block
        // false until then.
        start.waitFor("the standard tier at the back end") { partnership.subscriptions["user-1"]?.get("sub-1")?.tierPlanId == "standard" }

        start.uncover(main)
        start.waitFor("the subscription management") { host.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }
        // The node's text must equal the downgrade string exactly.
        start.node(main, "the downgrade's message") { it.text() == main.getString(R.string.disney_plus_abo_downgrade_success_notification_title) }
        start.save(main, "partnership-tier-downgraded")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

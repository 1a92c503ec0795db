package com.zalrelio.contentpartnership

import com.zalrelio.privatra.BluecodeStart.bluecodeRegistered
import com.zalrelio.contentpartnership.PartnershipStart.mediaEntry
import com.zalrelio.contentpartnership.PartnershipStart.orderInBluecode
import com.zalrelio.contentpartnership.PartnershipStart.partnershipCustomer
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.PartnershipHandler

/**
 * A first subscription paid with Bluecode: Anna, registered with Bluecode and a card on an earlier visit, orders the
 * partnership's standard tier; the app registers the mandate, whose payment reference Bluecode gets as a payment
 * request; in Bluecode she unlocks with her PIN and confirms the recurring token the partner requested for it (her
 * signed consent reaches Bluecode's back end), and the app then creates the subscription on that mandate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipBluecodeStartTest {

    @Test
    fun aFirstSubscriptionIsConfirmedInBluecode() = AppStart().use { start ->
        val crm = start.bluecodeCustomer()
        val partnership = start.partnershipCustomer(Triple("monthly", 599, 0), crm = crm, bluecode = BluecodeStart.backEnd)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        start.bluecodeRegistered(main)
        val host = start.mediaEntry(main)
        start.waitFor("the plans") { host.navController.currentDestination?.id == R.id.disneyPlusPaymentOptionSelectionFragment }
        start.nodes(host.childFragmentManager.primaryNavigationFragment!!, main.getString(R.string.disney_plus_standard_name))
            .tap(main.getString(R.string.disney_plus_payment_button_text))
        start.settle()
        start.waitFor("the order summary") { host.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
        val token = BluecodeStart.backEnd.recurringTokens.getValue(start.orderInBluecode(main, partnership, "2468", "card-3").paymentReference)

        // the subscription on the confirmed mandate
        start.waitFor("the subscription at the back end") { partnership.subscriptions["user-1"].orEmpty().isNotEmpty() }
        val subscription = partnership.subscriptions.getValue("user-1").values.single()
        assertEquals("standard", subscription.tierPlanId)
        assertEquals(PartnershipHandler.PENDING, subscription.status)
        assertEquals(BCUiSdk.privatraId(), token.wallet)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

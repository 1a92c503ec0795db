package com.zalrelio.contentpartnership

import com.zalrelio.contentpartnership.PartnershipStart.partnershipCustomer
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeProfile
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.coreTracks
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStart.registeredBefore
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.privatra.ui.PrivaTraActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import androidx.navigation.fragment.NavHostFragment
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val profile = start.bluecodeProfile(main)
        start.registeredBefore(main, "2468", card = "card-3")
        profile.navController.popBackStack()
        start.settle()

        val media = main.getString(R.string.profile_my_account_media_content)
        start.nodes(main.shown()!!, media).tap(media)
        start.settle()
        start.waitFor("the partnership's root screen") { main.navHost().navController.currentDestination?.id == R.id.disneyPlusRootFragment }
        val host = main.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
        start.waitFor("the plans") { host.navController.currentDestination?.id == R.id.disneyPlusPaymentOptionSelectionFragment }
        start.nodes(host.childFragmentManager.primaryNavigationFragment!!, main.getString(R.string.disney_plus_standard_name))
            .tap(main.getString(R.string.disney_plus_payment_button_text))
        start.settle()
        start.waitFor("the order summary") { host.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
        start.node(main, "the summary's confirmation box") { it.tag() == "disney_summary_checkbox" }.click()
        start.settle()
        start.tap(main, main.getString(R.string.disney_plus_summary_activate_button))

        // the mandate, and Bluecode opened with its payment reference
        val opened = run {
            var intent: android.content.Intent? = null
            start.waitFor("Bluecode to be opened") {
                intent = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == PrivaTraActivity::class.java.name }
                intent != null
            }
            intent!!
        }
        val mandate = partnership.mandates.values.single()
        val token = BluecodeStart.backEnd.recurringTokens.getValue(mandate.paymentReference)
        val bluecode = start.open<PrivaTraActivity>(opened)
        val bridge = start.mainBridge()
        coreSends(bridge, 21, "main")
        val deepLink = JSONObject(start.coreGot(bridge, "setDeepLink").args[0].toString()).toString()
        assertEquals(true, deepLink.contains("payment-request?code=${mandate.paymentReference}"))

        // Anna unlocks Bluecode and confirms the partner's recurring token
        coreSends(bridge, 5, "2468")
        start.coreGot(bridge, "unlockSuccessful")
        coreSends(bridge, 92, JSONObject().put("payloadToSign", token.payloadToSign).put("recurringTokenId", token.id)
            .put("uniqueId", token.uniqueRequestId).put("cardId", "card-3").put("amount", "599").put("currencySymbol", "€")
            .put("currencyCode", "EUR").put("merchant", token.merchant).toString())
        val result = JSONObject(start.coreGot(bridge, "setReuseableMerchantTokenConfirmationResult").args[0].toString())
        assertEquals("approved", result.getString("resultType"))
        start.save(bluecode, "partnership-bluecode-confirmed")
        coreTracks(bridge, "reuseableMerchantTokenApproved")

        // the subscription on the confirmed mandate
        start.waitFor("the subscription at the back end") { partnership.subscriptions["user-1"].orEmpty().isNotEmpty() }
        val subscription = partnership.subscriptions.getValue("user-1").values.single()
        assertEquals("standard", subscription.tierPlanId)
        assertEquals(PartnershipHandler.PENDING, subscription.status)
        assertEquals(BCUiSdk.privatraId(), token.wallet)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

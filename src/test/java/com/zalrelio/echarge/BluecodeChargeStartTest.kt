package com.zalrelio.echarge

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserAddressWrapper
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.privatra.BluecodeStart
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeProfile
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStart.registeredBefore
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.privatra.ui.PrivaTraActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import dorvatix.chargers.ChargersFragment
import dorvatix.ui2.WriteCodeBinding
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler
import eu.solratec.schwarz.emobility.R as EmobR

/**
 * A charge at a German home store paid with Bluecode: Anna, signed in with the e-charging sign-in, registered with
 * Bluecode and a card on an earlier visit, starts a charge from the charger map's code entry; the host registers the
 * charge as a Bluecode merchant transaction at the e-charging merchant's back end and opens Bluecode, whose main bridge
 * gets the transaction's check-in code; she unlocks Bluecode and approves the payment there, the merchant's status
 * turns approved, and the e-mobility back end starts the charge on that authorisation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BluecodeChargeStartTest {

    @Test
    fun aChargeAtAGermanStoreIsPaidWithBluecode() = AppStart().use { start ->
        val backend = EmobilityHandler(bluecode = BluecodeStart.backEnd).register()
        backend.accepted["user-1"] = JsonObject().apply { addProperty("email", "anna@example.org") }
        BluecodeStart.merchant = backend.bluecodeMerchant()
        // the German settings name the e-charging sign-in client, the one Anna's token was issued for
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "emobility" to mapOf("clientIDs" to mapOf("android" to "app-client"))))
        start.bluecodeCustomer()
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setRoles(listOf("EmobilityMember"))
            .setUserAddress(listOf(UserAddressWrapper.create().builder().setStreet("Rathausstrasse 1").setCity("Neckarsulm")
                .setCountry("DE").exit())).exit().save()
        // the e-charging merchant's Bluecode back end (the app's PrivaTra service setting), on the TLS server
        CoreConfig_.getInstance_(start.app).privaTraServiceBaseUrl =
            "https://${BluecodeStart.server.start()}/emobility/merchant_transactions"
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        val host = start.bluecodeProfile(main)
        start.registeredBefore(main, "2468", card = "card-3")
        host.navController.popBackStack()
        start.settle()
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()

        start.tapProfileItem(main, "E_MOBILITY")
        var started: android.content.Intent? = null
        start.waitFor("the e-mobility screen to be started") {
            started = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == EmobilityActivity::class.java.name }
            started != null
        }
        val emobility = start.open<EmobilityActivity>(started!!)
        fun <T> step(what: String, name: String, state: () -> T?): T {
            var value: T? = null
            try {
                start.waitFor(what) { value = state(); value != null }
            } catch (e: AssertionError) {
                start.save(emobility, name)
                throw AssertionError("${e.message} (the screen: target/app-start/$name.png, shown: ${emobility.shown()}; " +
                    "back end received: ${StubServer.received.map { it.method + " " + it.path }.takeLast(12)}; " +
                    "Bluecode received: ${BluecodeStart.server.received.map { it.method + " " + it.path }.takeLast(12)}; " +
                    "thrown: ${start.thrown.map { it.toString() }.takeLast(6)})", e)
            }
            return value!!
        }

        step("the charger map", "bluecode-charge-map") { (emobility.shown() as? ChargersFragment)?.binding }
        start.node(emobility, "the map's QR button") { it.text() == "SCAN QR CODE" }.click()
        step("the QR scanner", "bluecode-charge-scan") { emobility.shown()?.view?.findViewById<View>(EmobR.id.code_button) }
            .performClick()
        val code = step("the code entry", "bluecode-charge-code") {
            emobility.shown()?.view?.let { runCatching { WriteCodeBinding.bind(it) }.getOrNull() }
        }
        code.codeInput.setText("DE*ZAL*E1")
        code.submitButton.performClick()
        step("the charge's overview", "bluecode-charge-overview") {
            (emobility.shown() as? OverviewFragment)?.binding?.startButton?.takeIf { it.isShown && it.isEnabled }
        }.performClick()

        // the host registers the charge with the merchant and opens Bluecode
        val opened = step("Bluecode to be opened", "bluecode-charge-opened") {
            shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == PrivaTraActivity::class.java.name }
        }
        val transaction = backend.bluecodeTransactions.values.single()
        val bluecode = start.open<PrivaTraActivity>(opened)
        val bridge = start.mainBridge()
        coreSends(bridge, 21, "main")
        val deepLink = JSONObject(start.coreGot(bridge, "setDeepLink").args[0].toString()).toString()
        assertEquals(true, deepLink.contains("payment-request?code=${transaction.checkinCode}"))
        // Anna unlocks Bluecode and approves the payment request the code stands for
        coreSends(bridge, 5, "2468")
        start.coreGot(bridge, "unlockSuccessful")
        coreSends(bridge, 13, JSONObject().put("barcode", "").put("identifier", transaction.checkinCode)
            .put("tokenRequired", false).put("formattedAmount", "50,00 €").put("amount", "5000").put("currency", "EUR")
            .put("currencySymbol", "€").put("merchant", "e-charging").put("acceptsTips", false).put("tips", "")
            .put("transactionType", "payment").toString())
        start.coreGot(bridge, "paymentSuccessful")
        start.save(bluecode, "bluecode-charge-approved")

        // the charge runs at the back end, on the authorisation of the approved Bluecode payment
        val session = step("the charge at the back end", "bluecode-charge-status") {
            backend.sessions.values.singleOrNull { it.tagId == "tag-user-1" && it.status == "Started" }
        }
        start.save(emobility, "bluecode-charge-status")
        assertEquals("DE*ZAL*E1", session.connector.evseId)
        assertEquals(transaction.authorizationId, session.preAuth!!.id)
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun Activity.shown(): Fragment? =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isAdded }
}

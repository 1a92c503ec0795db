/*
 * Runs the whole app in Robolectric against one stub server that answers the payments, wallet,
 * device-check and e-mobility requests. The test prepares a Polish store, a signed-in user record,
 * a wallet card and the SDK endpoints, then walks the e-mobility screens in order. Each screen is
 * awaited through the local step helper, which saves a screenshot and lists the server's last
 * requests when a wait times out. Activities started for a result are opened by hand, and their
 * results are fed back to the e-mobility activity. The test ends by checking that the back end's
 * started session uses the charger code that was typed and the single authorised
 * pre-authorisation.
 */
package com.zalrelio.echarge

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.zalrelio.common.account.UserAddressWrapper
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.payment.PaymentsStart.withoutBiometrics
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.webViewIn
import dorvatix.chargers.ChargersFragment
import dorvatix.ui2.WriteCodeBinding
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthChallengeActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.EmobilityHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler
import eu.solratec.schwarz.emobility.R as EmobR
import eu.solratec.schwarz.payments.R as PaymentsR

/**
 * A charge started from the charger map: Anna, signed in with the e-charging sign-in of her Polish home store (an
 * e-mobility member with an address and a payment card), opens the profile's e-charging item; the charger map's QR
 * button, the scanner's "enter code", the charger's code; her consent given on an earlier visit, the charge's overview
 * starts the charge: outside Germany the host pre-authorises through its payment wrapper (the payments SDK's sheet:
 * her PIN, the bank's SCA page), and the e-mobility back end starts the charge on that pre-authorisation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChargeFromMapStartTest {

    @Test
    fun theMapsCodeEntryStartsAChargePreAuthorisedByThePaymentWrapper() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        // The wallet handler is built over the payments handler, and its preAuths are read at the
        // end to find the authorised pre-authorisation.
        val psp = PaymentsWalletHandler(payments).register()
        // Device-check requests are answered by this handler under the "/fp/" path prefix.
        StubServer.register("/fp/", DevicecheckHandler())
        // The PL entry is added before registering. The final assertion ties the session's
        // pre-authorisation to the psp's records.
        val backend = EmobilityHandler(psp).apply { countries["PL"] = Triple(50.0f, "PLN", 12) }.register()
        // The session awaited at the end is matched by the tag "tag-user-1", built from this same
        // user id.
        backend.accepted["user-1"] = JsonObject().apply { addProperty("email", "anna@example.org") }
        start.putStore("PL0001", "Warszawa", "PL", listOf("LoyaltyProgram", "MobilePayment"))
        // the Polish settings name the e-charging sign-in client, the one Anna's token was issued for
        start.network.putCountry("PL", mapOf("enabled" to true, "url" to "https://pl.example", "seperator" to ".",
            "emobility" to mapOf("clientIDs" to mapOf("android" to "app-client"))))
        // The user record below is saved after sign-in.
        start.signedIn()
        // Role, loyalty group and a Polish address are saved together in one user-info document.
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setRoles(listOf("EmobilityMember"))
            .setGroupIds(listOf("LOYALTY_CUSTOMERS_PL"))
            .setUserAddress(listOf(UserAddressWrapper.create().builder().setStreet("Hauptstrasse 1").setCity("Warszawa")
                .setCountry("PL").exit())).exit().save()
        start.pointPaymentsSdkAtStubServer()
        start.withoutBiometrics()
        // Waits until the main screen for the "Warszawa" store has been reached.
        val main = start.toMain("Warszawa")
        // The wallet card is added only once the loyalty customer is active.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        // The same "4829" string is typed into the PIN view further down.
        start.walletWithCard(payments, "4829", "Mine")
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()

        start.openProfile(main)
        start.tapProfileItem(main, "E_MOBILITY")
        // Every nextStartedActivity call removes one intent from the queue, so intents for other
        // activities are dropped while polling.
        var started: Intent? = null
        start.waitFor("the e-mobility screen to be started") {
            started = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == EmobilityActivity::class.java.name }
            started != null
        }
        val emobility = start.open<EmobilityActivity>(started!!)
        // Polls state until it yields a non-null value and returns it. On timeout it saves the
        // screen under name and rethrows with the shown fragment and the last 12 request paths.
        fun <T> step(what: String, name: String, state: () -> T?): T {
            var value: T? = null
            try {
                start.waitFor(what) { value = state(); value != null }
            } catch (e: AssertionError) {
                start.save(emobility, name)
                throw AssertionError("${e.message} (the screen: target/app-start/$name.png, shown: ${emobility.shown()}; " +
                    "back end received: ${StubServer.received.map { it.method + " " + it.path }.takeLast(12)})", e)
            }
            // waitFor returns only after state produced a non-null value, so value is set here.
            return value!!
        }

        // A non-null binding means the charger map's view has been created.
        step("the charger map", "echarge-start-map") { (emobility.shown() as? ChargersFragment)?.binding }
        // The QR button is found by its visible text.
        start.node(emobility, "the map's QR button") { it.text() == "SCAN QR CODE" }.click()
        val scan = step("the QR scanner", "echarge-start-scan") {
            emobility.shown()?.view?.findViewById<View>(EmobR.id.code_button)
        }
        start.save(emobility, "echarge-start-scan")
        scan.performClick()
        // bind throws while another fragment's view is shown; runCatching turns that into null, so
        // polling goes on.
        val code = step("the code entry", "echarge-start-code") {
            emobility.shown()?.view?.let { runCatching { WriteCodeBinding.bind(it) }.getOrNull() }
        }
        code.codeInput.setText("DE*ZAL*E1")
        code.submitButton.performClick()

        // The start button is accepted only once it is both shown and enabled.
        val overview = step("the charge's overview", "echarge-start-overview") {
            (emobility.shown() as? OverviewFragment)?.binding?.startButton?.takeIf { it.isShown && it.isEnabled }
        }
        start.save(emobility, "echarge-start-overview")
        overview.performClick()

        // the host's payment wrapper pre-authorises: the payments SDK's sheet over the e-mobility screen
        val confirm = step("the pre-authorisation sheet", "echarge-start-preauth") {
            // The sheet is searched in every fragment, not only the last added one, and its
            // confirm button must be visible.
            emobility.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.view?.findViewById<View>(PaymentsR.id.confirmButton)?.takeIf { button -> button.isShown }
            }
        }
        start.save(emobility, "echarge-start-preauth")
        confirm.performClick()
        // The PIN screen is started for a result, so it is read from the for-result queue.
        val pinRequest = step("the PIN screen", "echarge-start-preauth-pin") { shadowOf(emobility).nextStartedActivityForResult }
        assertEquals(SecurityActivity::class.java.name, pinRequest.intent.component?.className)
        val pinScreen = start.open<SecurityActivity>(pinRequest.intent)
        // The PIN is typed only after the PinView becomes enabled.
        step("the PIN field", "echarge-start-pin") { pinScreen.findViewById<PinView>(PaymentsR.id.pinView)?.takeIf { it.isEnabled } }
            .setText("4829")
        start.waitFor("the PIN screen to close") { pinScreen.isFinishing }
        // Robolectric does not hand results back between activities on its own, so the PIN
        // screen's result code and intent are delivered manually.
        shadowOf(emobility).receiveResult(pinRequest.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)

        // the bank's SCA page: Anna confirms there, and the page goes on to the SCA's ok address
        val challenge = step("the SCA page", "echarge-start-sca") {
            shadowOf(emobility).nextStartedActivity?.takeIf { it.component?.className == ScaPreAuthChallengeActivity::class.java.name }
        }
        val sca = start.open<ScaPreAuthChallengeActivity>(challenge)
        // The non-null assertion fails the test if the challenge intent carries no SCA_OK_URL
        // extra.
        val ok = challenge.getStringExtra("SCA_OK_URL")!!
        // The ok address is fetched directly over HTTP before the web view is told to load it.
        java.net.URL(ok).readText()
        val webView = step("the SCA page's web view", "echarge-start-sca-page") { webViewIn(sca.window.decorView) }
        // Calling the web view client's hook directly stands in for the page navigating to the ok
        // address.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, ok)
        start.waitFor("the SCA page to close") { sca.isFinishing }
        // The SCA screen's result reaches the e-mobility activity the same way as the PIN result.
        shadowOf(emobility).receiveResult(challenge, shadowOf(sca).resultCode, shadowOf(sca).resultIntent)

        // the charge runs at the back end, on the pre-authorisation the payments back end granted for it
        val session = step("the charge at the back end", "echarge-start-status") {
            // singleOrNull gives null both when no session matches and when several do, so polling
            // continues until exactly one started session exists.
            backend.sessions.values.singleOrNull { it.tagId == "tag-user-1" && it.status == "Started" }
        }
        start.save(emobility, "echarge-start-status")
        assertEquals("DE*ZAL*E1", session.connector.evseId)
        // single fails unless exactly one pre-authorisation across all wallets has the status
        // Authorized.
        assertEquals(psp.preAuths.values.flatten().single { it.status == "Authorized" }.reference, session.preAuth!!.id)
        // Any exception recorded by the app during the run fails the test here.
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * The last fragment still added is taken as the one on screen; the cast throws if the activity
     * is not a FragmentActivity.
     */
    private fun Activity.shown(): Fragment? =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isAdded }
}

/*
 * Runs the payment PIN change end to end under Robolectric, with stub-server handlers standing in
 * for the payments back end. The handlers, the store, the sign-in and the SDK's address are all
 * set up before toMain starts the app, and the card with PIN 4829 is seeded afterwards. Each
 * screen is reached from the one before: the wallet, its settings fragment, then a
 * SecurityActivity that the wallet starts for result and the test opens itself from the recorded
 * intent. The local enter helper drives the three PIN steps in order, and the test finally reads
 * the new PIN back from the stub wallet.
 */
package com.zalrelio.payment

import android.widget.TextSwitcher
import android.widget.TextView
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.openWallet
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.shown
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.payment.PaymentsStart.withoutBiometrics
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler
import eu.solratec.schwarz.payments.R as PaymentsR

/**
 * Payment settings from the start: Anna, signed in, with a Czech home store that offers mobile payment and her card in
 * the payments wallet, opens the profile's pay item; the wallet's settings change her payment PIN: the current PIN
 * first, then the new one twice. The back end keeps the new PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayChangePinStartTest {

    @Test
    fun theWalletsSettingsChangeThePaymentPin() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        // The wallet handler and walletWithCard both get the same payments handler instance, so
        // the wallet object returned below reflects what the app changed through the stub server.
        PaymentsWalletHandler(payments).register()
        StubServer.register("/fp/", DevicecheckHandler())
        start.putStore("CZ0001", "Praha", "CZ", listOf("MobilePayment"))
        start.signedIn()
        start.pointPaymentsSdkAtStubServer()
        start.withoutBiometrics()
        val main = start.toMain("Praha")
        // The returned wallet exposes pin, pinToken and failedAttempts, which the failure message
        // and the final assertion read.
        val wallet = start.walletWithCard(payments, "4829", "Mine")

        val walletScreen = start.openWallet(main)
        val settingsItem = start.shown(walletScreen, PaymentsR.id.p1, "the wallet's settings item", "mpay-settings-wallet")
        start.save(walletScreen, "mpay-settings-wallet")
        settingsItem.performClick()
        // The settings replace the wallet's content inside the same activity, so the test waits on
        // the fragment in content_frame rather than on a new activity.
        start.waitFor("the payment settings") {
            walletScreen.supportFragmentManager.findFragmentById(R.id.content_frame) is PaySettingsFragment
        }
        val changePin = start.shown(walletScreen, PaymentsR.id.changePinListitem, "the settings' change PIN item", "mpay-settings")
        start.save(walletScreen, "mpay-settings")
        changePin.performClick()

        var pinRequest: ShadowActivity.IntentForResult? = null
        // Robolectric only records activities started for result, so the test polls for the intent
        // and then launches SecurityActivity from it.
        start.waitFor("the PIN screen") { pinRequest = shadowOf(walletScreen).nextStartedActivityForResult; pinRequest != null }
        assertEquals(SecurityActivity::class.java.name, pinRequest!!.intent.component?.className)
        val pinScreen = start.open<SecurityActivity>(pinRequest!!.intent)
        // The step heading is the TextSwitcher's current child, so title() reads that view's text,
        // or null while none is shown.
        fun title() = (pinScreen.findViewById<TextSwitcher>(PaymentsR.id.textSwitcher)?.currentView as? TextView)?.text?.toString()
        // enter waits until the heading equals the step and the PinView accepts input; for
        // example, enter("Create your PIN", "7351") types 7351 only after the first step has been
        // accepted and the heading has switched.
        fun enter(step: String, pin: String) {
            try {
                start.waitFor("the PIN screen's step \"$step\"") {
                    title() == step && pinScreen.findViewById<PinView>(PaymentsR.id.pinView)?.isEnabled == true
                }
            } catch (e: AssertionError) {
                // On timeout, a screenshot named after the PIN is saved, and the error is rethrown
                // with the shown heading and the back end's state, so a rejected or locked PIN can
                // be told apart from a slow screen.
                start.save(pinScreen, "mpay-settings-pin-$pin")
                throw AssertionError("${e.message}: the screen says \"${title()}\" (back end: failed ${wallet.failedAttempts}, " +
                    "PIN token ${wallet.pinToken != null}, PIN ${wallet.pin})", e)
            }
            pinScreen.findViewById<PinView>(PaymentsR.id.pinView)!!.setText(pin)
            // the screen's 50 ms before it locks the PIN field while the back end checks the PIN pass first, as on a
            // phone, where the back end's answer takes longer
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(60))
            start.settle()
        }
        // The current PIN must match the 4829 seeded by walletWithCard; the new PIN 7351 is then
        // entered twice.
        enter("Enter your current PIN", "4829")
        enter("Create your PIN", "7351")
        start.save(pinScreen, "mpay-settings-pin")
        enter("Repeat your PIN", "7351")
        // The PIN screen finishing marks the end of the flow; the back end is checked only after
        // this.
        start.waitFor("the PIN screen to close") { pinScreen.isFinishing }
        assertEquals("7351", wallet.pin)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

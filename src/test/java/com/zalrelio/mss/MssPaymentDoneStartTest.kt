package com.zalrelio.mss

import com.zalrelio.mss.MssStart.bluecodeAtCheckout
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.mss.ui.checkout.MSSThankYouFragment
import com.zalrelio.mss.ui.checkout.privatra.PrivaTraMSSCheckoutHolderFragment
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.coreTracks
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A Bluecode payment at the self-scanning checkout: Anna opens Bluecode from the checkout's payment switch, unlocks
 * her payment code with her PIN, the till scans it and the payment succeeds (the core's reports of each); the app
 * forgets the trip's basket, ends the payment the checkout's switch turned on (one controller for the app's screens)
 * and shows its thank-you screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssPaymentDoneStartTest {

    @Test
    fun aSuccessfulBluecodePaymentShowsTheThankYouScreen() = AppStart().use { start ->
        val host = start.bluecodeAtCheckout()
        val payment = start.shown<PrivaTraMSSCheckoutHolderFragment>(host).privaTraPaymentController
        assertEquals(true, payment.isPaymentActive.value)
        val bridge = start.mainBridge()
        coreSends(bridge, 21, "main")
        coreSends(bridge, 5, "2468")
        start.coreGot(bridge, "unlockSuccessful")
        coreTracks(bridge, "onUnlockSuccessful")
        coreTracks(bridge, "qrCodeScanned")
        coreTracks(bridge, "paymentSuccessful")
        start.shown<MSSThankYouFragment>(host)
        start.save(host, "mss-payment-done")

        assertEquals(false, payment.isPaymentActive.value)
        assertEquals(null, MSSPersistenceManager_.getInstance_(start.app).savedBasketId)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

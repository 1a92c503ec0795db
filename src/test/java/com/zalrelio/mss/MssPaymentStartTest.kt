package com.zalrelio.mss

import androidx.appcompat.widget.SwitchCompat
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.mss.MssStart.checkout
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.pastStoreCheck
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment
import com.zalrelio.mss.ui.checkout.privatra.PrivaTraMSSCheckoutHolderFragment
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeRegistered
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import stubserver.handlers.MssHandler

/**
 * The checkout's payment switch at a German store with mobile payment: Anna, registered with Bluecode and a card on an
 * earlier visit, ends a self-scanning trip at the till; once the checkout found her Bluecode account full, turning its
 * payment switch on opens the Bluecode screen over the checkout, whose core gets the checkout's code (her card and the
 * basket) to show before the payment code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssPaymentStartTest {

    @Test
    fun theCheckoutsPaymentSwitchOpensBluecodeWithTheCheckoutsCode() = AppStart().use { start ->
        val host = start.fromScanShortcut(features = listOf("MobilePayment"), signIn = { bluecodeCustomer() }) {
            start.bluecodeRegistered(it)
        }
        val basketScreen = start.pastStoreCheck(host)
        start.cameraSees("4000000000011", BarcodeFormat.CODE_128)
        start.waitFor("the milk in the trip's basket") { MssHandler.baskets.values.single().lines.isNotEmpty() }
        start.checkout(host, basketScreen)
        val basket = MssHandler.baskets.values.single()

        // the switch answers once the checkout has her account's state from Bluecode
        val switch = start.shown<MSSCheckoutBottomFragment>(host).requireView().findViewById<SwitchCompat>(R.id.mpay_switch)
        start.waitFor("the payment switch's answer") {
            ReflectionHelpers.getField<Any?>(switch, "mOnCheckedChangeListener") != null
        }
        switch.performClick()
        val holder = start.shown<PrivaTraMSSCheckoutHolderFragment>(host)
        start.waitFor("Bluecode's screen in the holder") { holder.childFragmentManager.fragments.any { it.isResumed } }
        val bridge = start.mainBridge()
        coreSends(bridge, 21, "main")
        val prefix = start.coreGot(bridge, "setPrivatraRendererCustomContent").args[0].toString()
        start.save(host, "mss-payment-bluecode")

        assertTrue(prefix, prefix.contains("${basket.customerId};${basket.id}"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

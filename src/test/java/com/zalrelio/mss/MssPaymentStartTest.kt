package com.zalrelio.mss

import com.zalrelio.mss.MssStart.bluecodeAtCheckout
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStartApp
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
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
        val host = start.bluecodeAtCheckout()
        val basket = MssHandler.baskets.values.single()
        val bridge = start.mainBridge()
        coreSends(bridge, 21, "main")
        val prefix = start.coreGot(bridge, "setPrivatraRendererCustomContent").args[0].toString()
        start.save(host, "mss-payment-bluecode")

        assertTrue(prefix, prefix.contains("${basket.customerId};${basket.id}"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

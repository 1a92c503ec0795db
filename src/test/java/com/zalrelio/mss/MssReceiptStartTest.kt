package com.zalrelio.mss

import androidx.appcompat.widget.SwitchCompat
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.withMilkAtCheckout
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.CrmHandler

/**
 * The checkout's digital-receipt switch at a German store (a digital-receipt country): Anna ends a self-scanning trip
 * at the till and switches the receipt on at the checkout; the app patches her customer at the back end
 * (digitalReceipt true).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssReceiptStartTest {

    @Test
    fun theCheckoutsReceiptSwitchPatchesTheCustomer() = AppStart().use { start ->
        lateinit var backEnd: CrmHandler
        val host = start.fromScanShortcut(signIn = { backEnd = signedIn() })
        start.withMilkAtCheckout(host)

        val switch = start.shown<MSSCheckoutBottomFragment>(host).requireView().findViewById<SwitchCompat>(R.id.digital_receipt_switch)
        assertEquals(true, switch.isShown)
        assertEquals(false, switch.isChecked)
        switch.performClick()
        start.waitFor("the customer's patch") { backEnd.customers["user-1"]?.get("digitalReceipt") == true }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.crm.ui.customercard

import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.printReceiptSwitch
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer card's print-receipt switch from the start: a loyalty customer of a store in a digital-receipt country
 * (DE) opens her card; the older bottom part (CustomerCardBottomFragment, K_CARD_V2 off) shows the switch once her
 * customer is fetched, and switching it on patches her customer at the back end (digitalReceipt true).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrintReceiptSwitchStartTest {

    @Test
    fun switchingPrintReceiptOnPatchesTheCustomer() = AppStart().use { start ->
        val backEnd = start.signedIn()
        val main = start.toMain()
        start.openCustomerCard(main)

        val switch = start.printReceiptSwitch(main)
        assertEquals(false, switch.isChecked)
        switch.performClick()
        start.waitFor("the customer's patch") { backEnd.customers["user-1"]?.get("digitalReceipt") == true }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

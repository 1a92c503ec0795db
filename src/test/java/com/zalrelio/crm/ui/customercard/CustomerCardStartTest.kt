package com.zalrelio.crm.ui.customercard

import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.payment.PaymentsStart.cardCode
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer card from the start (testsupport/AppStart): a signed-in loyalty customer's card button opens the card,
 * which shows the customer's QR code, which a till reads as the card number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerCardStartTest {

    @Test
    fun theCardButtonShowsTheCustomersCardWithItsNumberAsQrCode() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        start.openCustomerCard(main)
        start.settle()
        start.save(main, "customer-card")

        val code = start.cardCode(main, "the card's QR code") { it.isNotEmpty() }
        assertTrue(code, code.contains("4001"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.contentpartnership

import com.zalrelio.contentpartnership.PartnershipStart.openPartnership
import com.zalrelio.contentpartnership.PartnershipStart.partnershipCustomer
import com.zalrelio.contentpartnership.PartnershipStart.subscribed
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.PartnershipHandler

/**
 * A canceled subscription from the start (contentpartnership/PartnershipStart): the profile's media entry of a
 * customer whose subscription ran out (canceled) opens the reactivation, which offers the canceled plan's tier with
 * its payment option again; its button leads on to the order summary of that tier. Ordering goes on through the
 * Bluecode journey (PartnershipBluecodeStartTest takes it for a first order).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipReactivationStartTest {

    @Test
    fun aCanceledSubscriptionOpensTheReactivationWhoseTierLeadsToTheOrderSummary() = AppStart().use { start ->
        start.partnershipCustomer(Triple("monthly", 599, 0)).subscribed(PartnershipHandler.CANCELED, "monthly")
        val (main, partnership) = start.openPartnership()
        start.waitFor("the reactivation") { partnership.navController.currentDestination?.id == R.id.disneyPlusPaymentReactivationFragment }
        val standard = main.getString(R.string.disney_plus_standard_name)
        start.node(main, "the canceled plan's tier") { it.text()?.contains(standard) == true }
        start.save(main, "partnership-reactivation")

        start.tap(main, main.getString(R.string.disney_plus_payment_button_text))
        start.waitFor("the order summary") { partnership.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
        start.node(main, "the summary's tier") { it.text()?.contains(standard) == true }
        start.save(main, "partnership-reactivation-summary")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

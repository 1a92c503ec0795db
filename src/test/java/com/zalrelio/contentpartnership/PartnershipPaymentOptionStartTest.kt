package com.zalrelio.contentpartnership

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalrelio.contentpartnership.PartnershipStart.openPartnership
import com.zalrelio.contentpartnership.PartnershipStart.partnershipCustomer
import com.zalrelio.contentpartnership.PartnershipStart.subscribed
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusViewModel
import com.zalrelio.uicore.loading.KLLoadingAnimation_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import stubserver.handlers.PartnershipHandler

/**
 * A change of payment option from the start (testsupport/AppStart), and the notification it raises: a signed-in
 * loyalty customer with an active subscription paid monthly in money opens the subscription management, taps its
 * payment option, picks the option paid partly in loyalty points, confirms it in the order summary (a payment update
 * needs no new Bluecode mandate); the back end changes the subscription's option, and back on the management the
 * app's top notification says the payment option was updated, with the option's points. A token approved after that,
 * with no option left to send, ends in the failure callback, not under the loading animation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipPaymentOptionStartTest {

    @Test
    fun aNewPaymentOptionIsConfirmedAndItsNotificationShown() = AppStart().use { start ->
        val backEnd = start.partnershipCustomer(Triple("monthly", 599, 0), Triple("points", 399, 500))
            .subscribed(PartnershipHandler.ACTIVE, "monthly")
        val (main, partnership) = start.openPartnership()
        start.waitFor("the subscription management") { partnership.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }

        start.tap(main, main.getString(R.string.disney_plus_summary_loyalty_with_points_title))
        start.waitFor("the payment options") { partnership.navController.currentDestination?.id == R.id.disneyPlusPaymentOptionSelectionFragment }
        // the options sorted by price: the one with points first
        start.node(main, "the payment options") { it.tag() == "common_radio_button_layout" }
        ComposeScreen.nodes(main).first { it.tag() == "common_radio_button_layout" }.click()
        start.settle()
        start.save(main, "partnership-payment-options")
        start.tap(main, main.getString(R.string.disney_plus_payment_button_text))
        start.waitFor("the order summary") { partnership.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
        start.node(main, "the summary's confirmation box") { it.tag() == "disney_summary_checkbox" }.click()
        start.settle()
        start.tap(main, main.getString(R.string.disney_plus_summary_activate_button))

        start.waitFor("the payment option at the back end") { backEnd.subscriptions["user-1"]!!["sub-1"]!!.optionId == "points" }
        start.waitFor("the management again") { partnership.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }
        val title = main.getString(R.string.disney_plus_abo_update_payment_option_success_notification_title)
        start.waitFor("the notification") {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.notification_title)?.text?.toString() == title
        }
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.notification_message).text.toString()
        assertEquals(main.resources.getQuantityString(
            R.plurals.disney_plus_abo_update_payment_option_success_notification_subtitle_plural, 500, "500"), message)
        start.save(main, "partnership-payment-option-updated")

        // a token approved with no payment option left to send: nothing is sent, and the loading animation gives way to
        // the failure callback
        var failed = false
        ViewModelProvider(partnership.childFragmentManager.primaryNavigationFragment!!)[DisneyPlusViewModel::class.java]
            .onTokenApproved({}, { failed = true })
        start.settle()
        assertTrue(failed)
        assertFalse(KLLoadingAnimation_.getInstance_(main).isOpen())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

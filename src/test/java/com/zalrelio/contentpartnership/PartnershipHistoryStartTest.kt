/*
 * Seeds the signed-in customer, the feature flag and a single-tier plan list, and gives the active
 * subscription one payment dated three days back. The path runs from the main nav host to the
 * profile, then to the root fragment and its nested partnership host, and on to the management,
 * the payment history and the invoice. Each step is waited on by destination id. The payment date
 * is formatted once with dd.MM.yyyy and looked for on both screens, so both must show it in that
 * pattern.
 */
package com.zalrelio.contentpartnership

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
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
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

/**
 * The payment history and an invoice from the start (testsupport/AppStart): a signed-in loyalty customer of a German
 * home store with an active subscription, paid once, taps the profile's media entry; the subscription management's
 * payment history lists the payment the back end booked (its date and tier), and its invoice opens on that payment.
 * Saving or sharing the invoice renders it through PdfGenerator into an android.graphics.pdf.PdfDocument, which
 * Robolectric does not provide (no shadow, no native part): left out here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipHistoryStartTest {

    @Test
    fun thePaymentHistoryOpensTheInvoiceOfItsPayment() = AppStart().use { start ->
        val backEnd = start.signedIn()
        // Gets the same customer map instance the sign-in filled.
        val partnership = PartnershipHandler("start", backEnd.customers).register()
        // commit writes synchronously, so the flag is stored before the main screen starts.
        PreferenceManager.getDefaultSharedPreferences(start.app).edit()
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS.value, true).commit()
        // Stored under user-1's record, where the app reads the plan list once the customer is
        // fetched.
        backEnd.customers["user-1"]!!["contentPartnership"] = mapOf(
            "today" to LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "partnerPlans" to listOf(mapOf("partnerId" to "partner-1", "name" to "Media", "description" to "",
                "tiers" to listOf(mapOf("tierId" to "standard", "initial" to true, "availableForSelection" to true,
                    "name" to "disney.plus.standard.name", "description" to "disney.plus.standard.description",
                    "gracePeriod" to 0, "paymentOptions" to listOf(
                        mapOf("optionId" to "monthly", "name" to "monthly", "price" to 599, "loyaltyPoints" to 0, "discount" to 0.0)))))),
        )
        // Three days back is never today's date, so a match on it can only come from the booked
        // payment.
        val paidOn = LocalDate.now().minusDays(3)
        // The single payment has amount 599, the option's price, in EUR with points and discount
        // 0; its date is ISO yyyy-MM-dd from LocalDate.toString.
        partnership.subscriptions["user-1"] = ConcurrentHashMap(mapOf("sub-1" to PartnershipHandler.Subscription(
            "sub-1", "standard", "monthly", PartnershipHandler.ACTIVE, "ACT-1", mutableListOf(mapOf(
                "amount" to 599, "currency" to "EUR", "points" to 0, "date" to paidOn.toString(), "discount" to 0)))))
        // Called only once both the customer record and the subscription with its payment are in
        // place.
        partnership.publish("user-1")
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val media = main.getString(R.string.profile_my_account_media_content)
        start.nodes(main.shown()!!, media).tap(media)
        start.settle()
        start.waitFor("the partnership's root screen") { main.navHost().navController.currentDestination?.id == R.id.disneyPlusRootFragment }
        // Later destinations are read from this nested host, not from main.navHost().
        val partnershipHost = main.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
        start.waitFor("the subscription management") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }

        // The entry is tapped by its title text on the management screen.
        start.tap(main, main.getString(R.string.disney_plus_payment_history_title))
        start.waitFor("the payment history") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusPaymentHistoryFragment }
        // For example, a payment on day 7 of month 4 becomes 07.04 followed by the year, the form
        // both screens are searched for.
        val date = paidOn.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // Exact equality: the history needs a node whose whole text is the date.
        start.node(main, "the payment of $date") { it.text() == date }
        start.node(main, "its tier") { it.text() == main.getString(R.string.disney_plus_standard_name) }
        start.save(main, "partnership-history")

        // Tapped from the history, which still shows the one booked payment.
        start.tap(main, main.getString(R.string.disney_plus_payment_history_view_invoice))
        start.waitFor("the invoice") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusInvoiceFragment }
        // the invoice of that payment: its date and its tier (the item's description starts with the tier's name)
        start.node(main, "the invoice's tier") { it.text()?.startsWith(main.getString(R.string.disney_plus_standard_name) + "\n") == true }
        // contains, not equality, so the date may sit inside a longer text on the invoice.
        start.node(main, "the invoice's date") { it.text()?.contains(date) == true }
        start.save(main, "partnership-invoice")
        // The whole run must leave appThrown empty.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

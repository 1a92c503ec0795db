/*
 * Seeds everything before the app starts: a signed-in customer, a partnership handler given the
 * same customer map, the feature flag, a single-tier plan list and one active subscription,
 * followed by publish. The path then runs through two navigation hosts. The main one reaches the
 * profile and the partnership's root fragment, and a nested one inside that fragment holds the
 * management screen. The back end's status is waited on first and the screen's texts second, since
 * the screen can only reflect a change the back end already holds.
 */
package com.zalrelio.contentpartnership

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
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
 * The cancelation from the start (testsupport/AppStart): a signed-in loyalty customer of a German home store with an
 * active subscription taps the profile's media entry; the root screen opens the subscription management, whose
 * "cancel plan" asks for a confirmation; confirmed, the back end schedules the cancelation, and the screen shows the
 * plan canceled on today's date (from the customer fetched again) and no longer offers to cancel or switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipCancelStartTest {

    @Test
    fun theManagementOfAnActiveSubscriptionCancelsItAfterTheConfirmation() = AppStart().use { start ->
        val backEnd = start.signedIn()
        // Receives the very map instance the sign-in filled, so both handlers see the same
        // customer records.
        val partnership = PartnershipHandler("start", backEnd.customers).register()
        // commit writes synchronously, so the flag is stored before toMain starts the main screen.
        PreferenceManager.getDefaultSharedPreferences(start.app).edit()
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS.value, true).commit()
        // The current time is truncated to whole seconds so its toString carries no fraction of a
        // second.
        backEnd.customers["user-1"]!!["contentPartnership"] = mapOf(
            "today" to LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "partnerPlans" to listOf(mapOf("partnerId" to "partner-1", "name" to "Media", "description" to "",
                "tiers" to listOf(mapOf("tierId" to "standard", "initial" to true, "availableForSelection" to true,
                    "name" to "disney.plus.standard.name", "description" to "disney.plus.standard.description",
                    "gracePeriod" to 0, "paymentOptions" to listOf(
                        mapOf("optionId" to "monthly", "name" to "monthly", "price" to 599, "loyaltyPoints" to 0, "discount" to 0.0)))))),
        )
        // One subscription, sub-1, on the standard tier's monthly option with no payments; the
        // wait below reads this same entry's status.
        partnership.subscriptions["user-1"] = ConcurrentHashMap(mapOf("sub-1" to PartnershipHandler.Subscription(
            "sub-1", "standard", "monthly", PartnershipHandler.ACTIVE, "ACT-1", mutableListOf())))
        // Called only once both the customer record and the subscription are in place.
        partnership.publish("user-1")
        val main = start.toMain()
        // The profile is opened only after the loyalty customer is active.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val media = main.getString(R.string.profile_my_account_media_content)
        // The media entry is found by its text among the nodes of the fragment now shown, then
        // tapped.
        start.nodes(main.shown()!!, media).tap(media)
        start.settle()
        start.waitFor("the partnership's root screen") { main.navHost().navController.currentDestination?.id == R.id.disneyPlusRootFragment }
        // The partnership's screens live in a NavHostFragment nested in the root fragment, so from
        // here on destinations are read from its navController, not from main.navHost().
        val partnershipHost = main.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
        start.waitFor("the subscription management") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }
        val cancel = main.getString(R.string.disney_plus_abo_cancel_plan)
        // This first tap hits the management screen's own cancel button, which opens the
        // confirmation.
        start.tap(main, cancel)
        start.node(main, "the confirmation") { it.text() == main.getString(R.string.disney_plus_abo_cancel_plan_dialog_title) }
        start.save(main, "partnership-cancel-confirmation")
        // the dialog's window comes after the screen's: its own "cancel plan" is the last one
        ComposeScreen.nodes(main).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { it.text() == cancel } }.click()
        start.settle()

        // The handler's stored status moves to SCHEDULED_CANCELED.
        start.waitFor("the cancelation at the back end") {
            partnership.subscriptions["user-1"]!!["sub-1"]!!.status == PartnershipHandler.SCHEDULED_CANCELED
        }
        // Uses the pattern dd.MM.yyyy, so day 5 of month 7 becomes 05.07 followed by the
        // four-digit year; it is today's date because the cancelation is made on the day the test
        // runs.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // The expected line is the string resource with today's date filled in.
        val canceled = main.getString(R.string.disney_plus_abo_management_canceled_plan_info_title, today)
        // Both checks sit in one block: a screen that shows the canceled info but still has any
        // node whose text equals the cancel label keeps the wait going.
        start.waitFor("the scheduled cancelation on the screen, without the cancel button") {
            ComposeScreen.nodes(main).let { nodes -> nodes.any { it.text() == canceled } && nodes.none { it.text() == cancel } }
        }
        start.save(main, "partnership-canceled")
        // The whole run must leave appThrown empty.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

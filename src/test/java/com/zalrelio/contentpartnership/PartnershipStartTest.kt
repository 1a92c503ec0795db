/*
 * Drives the content partnership's first order end to end against stub back ends, with no helpers
 * from PartnershipStart. The test registers the partnership handler, turns on the remote flag and
 * writes the customer's partnership record before the app starts. It then moves screen by screen,
 * waiting on each nav controller's current destination before the next tap, saves a screenshot at
 * each stop and ends by checking that the app threw nothing.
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.PartnershipHandler
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The content partnership from the start (testsupport/AppStart): a signed-in loyalty customer of a German home store
 * with the partnership switched on (its remote flag) taps the profile's media entry; the root screen opens the plans
 * of the customer's partnership (no subscription yet: the payment option selection), and the plan's tier with its
 * price leads on to the order summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipStartTest {

    @Test
    fun theProfilesMediaEntryOpensThePlansWhoseTierLeadsToTheOrderSummary() = AppStart().use { start ->
        val backEnd = start.signedIn()
        // Registered before toMain below, the same order PartnershipStart keeps.
        PartnershipHandler("start").register()
        // commit writes the flag synchronously, so it is stored before the app reads it at toMain.
        PreferenceManager.getDefaultSharedPreferences(start.app).edit()
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS.value, true).commit()
        // One plan with one tier and one monthly option at 599 cents and no loyalty points; the
        // empty "subscriptions" list is the customer's "no subscription yet".
        backEnd.customers["user-1"]!!["contentPartnership"] = mapOf(
            "today" to LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "partnerPlans" to listOf(mapOf("partnerId" to "partner-1", "name" to "Media", "description" to "",
                "tiers" to listOf(mapOf("tierId" to "standard", "initial" to true, "availableForSelection" to true,
                    "name" to "disney.plus.standard.name", "description" to "disney.plus.standard.description",
                    "gracePeriod" to 0, "paymentOptions" to listOf(
                        mapOf("optionId" to "monthly", "name" to "monthly", "price" to 599, "loyaltyPoints" to 0, "discount" to 0.0)))))),
            "subscriptions" to emptyList<Any>(),
        )
        val main = start.toMain()
        // The profile click waits until the app sees an active loyalty customer.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val media = main.getString(R.string.profile_my_account_media_content)
        // Finds the nodes with the media entry's text on the shown fragment and taps that entry.
        start.nodes(main.shown()!!, media).tap(media)
        start.settle()
        start.waitFor("the partnership's root screen") { main.navHost().navController.currentDestination?.id == R.id.disneyPlusRootFragment }
        val root = main.shown()!!
        // The partnership screens sit in their own nav host inside the root fragment, so
        // destinations from here on are read from it, not from the main nav host.
        val partnership = root.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
        start.waitFor("the plans") { partnership.navController.currentDestination?.id == R.id.disneyPlusPaymentOptionSelectionFragment }
        val standard = main.getString(R.string.disney_plus_standard_name)
        // The tier's name must be on the plans screen; these nodes also serve the button tap
        // below.
        val plans = start.nodes(partnership.childFragmentManager.primaryNavigationFragment!!, standard)
        start.save(main, "partnership-plans")

        plans.tap(main.getString(R.string.disney_plus_payment_button_text))
        start.settle()
        start.waitFor("the order summary") { partnership.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
        // The summary must name the same standard tier.
        start.nodes(partnership.childFragmentManager.primaryNavigationFragment!!, standard)
        start.save(main, "partnership-summary")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

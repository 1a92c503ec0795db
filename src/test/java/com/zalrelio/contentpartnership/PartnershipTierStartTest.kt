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
import androidx.compose.ui.semantics.SemanticsActions
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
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
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

/**
 * A change of tier from the start (testsupport/AppStart): a signed-in loyalty customer of a German home store with an
 * active standard subscription, and the express upgrade switched on (its remote flag), taps the profile's media
 * entry; the subscription management's "switch plan" opens the tier selection, the premium tier is chosen, its
 * payment option confirmed, and the order summary shows the premium tier. Ordering the change goes on through the
 * Bluecode journey, which the test does not reach.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipTierStartTest {

    @Test
    fun theManagementsSwitchPlanLeadsFromThePremiumTierToItsOrderSummary() = AppStart().use { start ->
        val backEnd = start.signedIn()
        val partnership = PartnershipHandler("start", backEnd.customers).register()
        PreferenceManager.getDefaultSharedPreferences(start.app).edit()
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS.value, true)
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS_EXPRESS_UPGRADE.value, true).commit()
        fun tier(id: String, price: Int, upgrades: List<Map<String, Any>>) = mapOf("tierId" to id, "initial" to (id == "standard"),
            "availableForSelection" to true, "name" to "disney.plus.$id.name", "description" to "disney.plus.$id.description",
            "gracePeriod" to 0, "upgrades" to upgrades, "paymentOptions" to listOf(
                mapOf("optionId" to "monthly-$id", "name" to "monthly", "price" to price, "loyaltyPoints" to 0, "discount" to 0.0)))
        backEnd.customers["user-1"]!!["contentPartnership"] = mapOf(
            "today" to LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "partnerPlans" to listOf(mapOf("partnerId" to "partner-1", "name" to "Media", "description" to "",
                "tiers" to listOf(tier("standard", 599, listOf(mapOf("tierId" to "premium", "price" to 999))), tier("premium", 999, emptyList())))),
        )
        partnership.subscriptions["user-1"] = ConcurrentHashMap(mapOf("sub-1" to PartnershipHandler.Subscription(
            "sub-1", "standard", "monthly-standard", PartnershipHandler.ACTIVE, "ACT-1", mutableListOf())))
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
        val partnershipHost = main.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
        start.waitFor("the subscription management") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }

        start.tap(main, main.getString(R.string.disney_plus_abo_switch_plan))
        start.waitFor("the tier selection") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusAboSelectionFragment }
        val premium = main.getString(R.string.disney_plus_premium_name)
        start.tap(main, premium)
        start.save(main, "partnership-tiers")
        // the button is the lazy list's last item (title, the two tiers, the upgrade's info, the button), below the fold
        start.node(main, "the tier list") { it.tag() == "disney_plus_abo_selection_scroll_view" }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        start.settle()
        start.tap(main, main.getString(R.string.disney_plus_abo_selection_primary_button_text))
        start.waitFor("the payment option of the premium tier") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusPaymentUpdateFragment }
        start.tap(main, main.getString(R.string.disney_plus_payment_button_text))
        start.waitFor("the order summary") { partnershipHost.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
        start.node(main, "the premium tier in the summary") { it.text() == premium }
        start.save(main, "partnership-tier-summary")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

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
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import stubserver.handlers.BluecodeHandler
import stubserver.handlers.CrmHandler
import stubserver.handlers.PartnershipHandler
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

/** The content partnership's start tests' way in: its customer, its subscription and the profile's media entry. */
object PartnershipStart {

    /**
     * A signed-in loyalty customer ("user-1") of a German home store with the partnership on (its remote flag), whose
     * partner plan has the standard tier with the payment [options] (id to price in cents and loyalty points), and
     * the partnership's back end, which writes the customer's subscriptions ([crm]: a customer signed in before;
     * [bluecode]: the Bluecode back end its mandates are confirmed at).
     */
    fun AppStart.partnershipCustomer(
        vararg options: Triple<String, Int, Int>, crm: CrmHandler? = null, bluecode: BluecodeHandler? = null,
    ): PartnershipHandler {
        val backEnd = crm ?: signedIn()
        val partnership = PartnershipHandler("start", backEnd.customers, bluecode).register()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(RemoteConfigKeys.DISNEY_PLUS.value, true).commit()
        backEnd.customers["user-1"]!!["contentPartnership"] = mapOf(
            "today" to LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "partnerPlans" to listOf(mapOf("partnerId" to "partner-1", "name" to "Media", "description" to "",
                "tiers" to listOf(mapOf("tierId" to "standard", "initial" to true, "availableForSelection" to true,
                    "name" to "disney.plus.standard.name", "description" to "disney.plus.standard.description",
                    "gracePeriod" to 0, "paymentOptions" to options.map { (id, price, points) ->
                        mapOf("optionId" to id, "name" to id, "price" to price, "loyaltyPoints" to points, "discount" to 0.0) })))),
        )
        return partnership
    }

    /** The customer's subscription of the standard tier with [optionId], in [status], with its [payments]. */
    fun PartnershipHandler.subscribed(status: String, optionId: String, payments: List<Map<String, Any?>> = emptyList()) = apply {
        subscriptions["user-1"] = ConcurrentHashMap(mapOf("sub-1" to PartnershipHandler.Subscription(
            "sub-1", "standard", optionId, status, "ACT-1", payments.toMutableList())))
        publish("user-1")
    }

    /** From the start to the partnership's screens (the profile's media entry): the main screen and their nav host. */
    fun AppStart.openPartnership(): Pair<MainActivity, NavHostFragment> {
        val main = toMain()
        waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val media = main.getString(R.string.profile_my_account_media_content)
        nodes(main.shown()!!, media).tap(media)
        settle()
        waitFor("the partnership's root screen") { main.navHost().navController.currentDestination?.id == R.id.disneyPlusRootFragment }
        return main to main.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
    }

    /** An active subscription paid once, three days ago: from the start to its invoice (management, payment history). */
    fun AppStart.openInvoice(): MainActivity {
        partnershipCustomer(Triple("monthly", 599, 0)).subscribed(PartnershipHandler.ACTIVE, "monthly", listOf(mapOf(
            "amount" to 599, "currency" to "EUR", "points" to 0, "date" to LocalDate.now().minusDays(3).toString(), "discount" to 0)))
        val (main, partnership) = openPartnership()
        waitFor("the subscription management") { partnership.navController.currentDestination?.id == R.id.disneyPlusAboManagementFragment }
        tap(main, main.getString(R.string.disney_plus_payment_history_title))
        tap(main, main.getString(R.string.disney_plus_payment_history_view_invoice))
        waitFor("the invoice") { partnership.navController.currentDestination?.id == R.id.disneyPlusInvoiceFragment }
        return main
    }
}

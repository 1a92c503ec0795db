package com.zalrelio.contentpartnership

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.coreTracks
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.ui.PrivaTraActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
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

    /** The customer's subscription of the [tier] with [optionId], in [status], with its [payments]. */
    fun PartnershipHandler.subscribed(status: String, optionId: String, payments: List<Map<String, Any?>> = emptyList(),
                                      tier: String = "standard") = apply {
        subscriptions["user-1"] = ConcurrentHashMap(mapOf("sub-1" to PartnershipHandler.Subscription(
            "sub-1", tier, optionId, status, "ACT-1", payments.toMutableList())))
        publish("user-1")
    }

    /** From the start to the partnership's screens (the profile's media entry): the main screen and their nav host. */
    fun AppStart.openPartnership(): Pair<MainActivity, NavHostFragment> {
        val main = toMain()
        waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        return main to mediaEntry(main)
    }

    /** The profile's media entry tapped: the partnership's root screen and its nav host. */
    fun AppStart.mediaEntry(main: MainActivity): NavHostFragment {
        val media = main.getString(R.string.profile_my_account_media_content)
        nodes(main.shown()!!, media).tap(media)
        settle()
        waitFor("the partnership's root screen") { main.navHost().navController.currentDestination?.id == R.id.disneyPlusRootFragment }
        return main.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership) as NavHostFragment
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

    /**
     * The partner plan's standard tier (with its upgrade to premium) and premium tier, each paid monthly, the customer
     * ([crm]'s "user-1") subscribed to the [subscribed] one, and the express upgrade switched on (its remote flag).
     */
    fun AppStart.standardAndPremium(crm: CrmHandler, bluecode: BluecodeHandler? = null, subscribed: String = "standard"): PartnershipHandler {
        val partnership = PartnershipHandler("start", crm.customers, bluecode).register()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS.value, true)
            .putBoolean(RemoteConfigKeys.DISNEY_PLUS_EXPRESS_UPGRADE.value, true).commit()
        fun tier(id: String, price: Int, upgrades: List<Map<String, Any>>) = mapOf("tierId" to id, "initial" to (id == "standard"),
            "availableForSelection" to true, "name" to "disney.plus.$id.name", "description" to "disney.plus.$id.description",
            "gracePeriod" to 0, "upgrades" to upgrades, "paymentOptions" to listOf(
                mapOf("optionId" to "monthly-$id", "name" to "monthly", "price" to price, "loyaltyPoints" to 0, "discount" to 0.0)))
        crm.customers["user-1"]!!["contentPartnership"] = mapOf(
            "today" to LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            "partnerPlans" to listOf(mapOf("partnerId" to "partner-1", "name" to "Media", "description" to "",
                "tiers" to listOf(tier("standard", 599, listOf(mapOf("tierId" to "premium", "price" to 999))), tier("premium", 999, emptyList())))),
        )
        return partnership.subscribed(PartnershipHandler.ACTIVE, "monthly-$subscribed", tier = subscribed)
    }

    /** From the subscription management: "switch plan", the [tier] (its name) and its payment option, to the order summary. */
    fun AppStart.switchTo(main: MainActivity, partnership: NavHostFragment, tier: Int = R.string.disney_plus_premium_name) {
        tap(main, main.getString(R.string.disney_plus_abo_switch_plan))
        waitFor("the tier selection") { partnership.navController.currentDestination?.id == R.id.disneyPlusAboSelectionFragment }
        tap(main, main.getString(tier))
        save(main, "partnership-tiers")
        // the button is the lazy list's last item (title, the two tiers, an upgrade's info, the button), below the fold
        node(main, "the tier list") { it.tag() == "disney_plus_abo_selection_scroll_view" }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        settle()
        tap(main, main.getString(R.string.disney_plus_abo_selection_primary_button_text))
        waitFor("the chosen tier's payment option") { partnership.navController.currentDestination?.id == R.id.disneyPlusPaymentUpdateFragment }
        tap(main, main.getString(R.string.disney_plus_payment_button_text))
        waitFor("the order summary") { partnership.navController.currentDestination?.id == R.id.disneyPlusSummaryFragment }
    }

    /**
     * The order summary's order, in Bluecode (registered with [pin] and [card] before): the app registers the mandate,
     * whose payment reference Bluecode gets as a payment request; she unlocks with her PIN and confirms the recurring
     * token the partner requested for it (her signed consent reaches Bluecode's back end); the app orders and, once
     * the partnership's back end answered, closes Bluecode: only then has its own screen an outcome to show when in
     * front again (the back end's change comes before that answer). Returns the mandate.
     */
    fun AppStart.orderInBluecode(main: MainActivity, partnership: PartnershipHandler, pin: String, card: String): PartnershipHandler.Mandate {
        node(main, "the summary's confirmation box") { it.tag() == "disney_summary_checkbox" }.click()
        settle()
        tap(main, main.getString(R.string.disney_plus_summary_activate_button))
        var opened: Intent? = null
        waitFor("Bluecode to be opened") {
            opened = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PrivaTraActivity::class.java.name }
            opened != null
        }
        // Bluecode in front covers the app's screen
        cover(main)
        val mandate = partnership.mandates.values.single()
        val token = BluecodeStart.backEnd.recurringTokens.getValue(mandate.paymentReference)
        val bluecode = open<PrivaTraActivity>(opened!!)
        val bridge = mainBridge()
        coreSends(bridge, 21, "main")
        val deepLink = JSONObject(coreGot(bridge, "setDeepLink").args[0].toString()).toString()
        check(deepLink.contains("payment-request?code=${mandate.paymentReference}")) { "Bluecode opened on $deepLink" }
        coreSends(bridge, 5, pin)
        coreGot(bridge, "unlockSuccessful")
        coreSends(bridge, 92, JSONObject().put("payloadToSign", token.payloadToSign).put("recurringTokenId", token.id)
            .put("uniqueId", token.uniqueRequestId).put("cardId", card).put("amount", "${mandate.amountCents}").put("currencySymbol", "€")
            .put("currencyCode", "EUR").put("merchant", token.merchant).toString())
        val result = JSONObject(coreGot(bridge, "setReuseableMerchantTokenConfirmationResult").args[0].toString())
        check(result.getString("resultType") == "approved") { "the token was not approved: $result" }
        save(bluecode, "partnership-bluecode-confirmed")
        coreTracks(bridge, "reuseableMerchantTokenApproved")
        waitFor("the app to close Bluecode") { bluecode.isFinishing }
        return mandate
    }
}

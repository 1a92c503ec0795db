package com.zalrelio.crm

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.composeRoots
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.handlers.CrmHandler

/**
 * What the loyalty *StartTest classes share on the way from the start (testsupport/AppStart): each class holds one
 * job and runs in a JVM of its own (the started app's singletons outlive a test method).
 */
object CrmStart {

    /**
     * A loyalty store (the coupons tab and the card button show only there); Anna signed in on the started app, a
     * loyalty customer of the store's country as the identity provider's user info says (its id and groups, stored as
     * the app stores them: the customer calls name the user by that id). [features] are the store's further features.
     */
    fun AppStart.signedIn(vararg features: String): CrmHandler {
        network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse",
            "features" to listOf("LoyaltyProgram", "LoyaltyCoupons") + features))
        // the app's start, whose work off the main thread (the country settings) ends before Anna signs in (a sign-in
        // during it found no PKCE code verifier)
        app
        waitFor("the app's start") { CountryConfigResultEntity.create("countryConfig").countries?.isNotEmpty() == true }
        val backEnd = CrmSignIn.start(app, started = true)
        backEnd.putLoyaltyImages("DE0001")
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setUserId("user-1").setGroupIds(listOf("LOYALTY_CUSTOMERS_DE")).exit().save()
        return backEnd
    }

    fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    /** The screen the main nav host shows. */
    fun MainActivity.shown(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /**
     * The main screen's loyalty card button once it shows the card: the app fetches the customer after the main
     * screen started (its loyalty sync), and the button follows the customer's state when a tab is chosen, so the
     * user taps the home tab once the customer is there.
     */
    fun AppStart.cardButton(main: MainActivity): View {
        waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        settle()
        return loyaltyButton(main, R.string.loyalty)
    }

    /** The customer card, opened with the main screen's card button ([cardButton]). */
    fun AppStart.openCustomerCard(main: MainActivity) {
        cardButton(main).performClick()
        settle()
        waitFor("the customer card") { main.navHost().navController.currentDestination?.id == R.id.customerCardFragmentV2 }
    }

    /**
     * The open customer card's print-receipt switch (its older bottom part, K_CARD_V2 off), once the fetched
     * customer's state is applied to it: only then does the fragment listen to it.
     */
    fun AppStart.printReceiptSwitch(main: MainActivity): SwitchCompat {
        val listener = CompoundButton::class.java.getDeclaredField("mOnCheckedChangeListener").apply { isAccessible = true }
        fun switch() = main.findViewById<View>(R.id.print_receipt_row)?.findViewById<SwitchCompat>(R.id.switch_compat)
        waitFor("the print-receipt switch") { switch()?.isShown == true && listener.get(switch()) != null }
        return switch()!!
    }

    /** The main screen's loyalty card button, once shown. */
    fun AppStart.loyaltyButton(main: MainActivity, label: Int): View =
        main.findViewById<android.widget.TextView>(R.id.loyalty_card_button).also { button ->
            try {
                waitFor("the loyalty card button") { button.visibility == View.VISIBLE && button.text == main.getString(label) }
            } catch (e: AssertionError) {
                throw AssertionError("the loyalty card button shows \"${button.text}\" (visibility ${button.visibility})", e)
            }
        }

    /**
     * The profile tab's "shopping history" entry, tapped once the loyalty customer is there: the shopping history
     * screen it starts.
     */
    fun AppStart.shoppingHistory(main: MainActivity): android.app.Activity {
        waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        nodes(main.shown()!!, main.getString(R.string.groceries_text))
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "SHOPPING_HISTORY" }
            .let { item -> (listOf(item) + item.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return open(next(main))
    }

    /** A node's text, or what it says to a screen reader (an image's description). */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** The nodes of [fragment]'s Compose content, once one of them shows [text]. */
    fun AppStart.nodes(fragment: Fragment, text: String): List<SemanticsNode> {
        var nodes: List<SemanticsNode> = emptyList()
        waitFor("\"$text\" on ${fragment.javaClass.simpleName}") {
            nodes = fragment.view?.composeRoots().orEmpty().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            nodes.any { it.text()?.contains(text) == true }
        }
        return nodes
    }

    /** The texts [view] and its children show, laid out on a phone's screen first. */
    fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        fun all(v: View): List<String> = (if (v is android.widget.TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())
        return all(view)
    }

    /** The Compose nodes of every window shown (a Compose dialog draws in a window of its own). */
    fun windowNodes(): List<SemanticsNode> =
        ComposeScreen.windows().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** Taps the innermost clickable node that shows [text], as a finger on it does. */
    fun List<SemanticsNode>.tap(text: String) =
        filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.all().any { it.text()?.contains(text) == true } }
            .minBy { it.all().size }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The signed-in loyalty customer's coupons tab from [main]'s bottom bar, once the app knows her as one; the first
     * visit asks for the personalisation consent (a dialog window of its own): she agrees.
     */
    fun AppStart.couponsTab(main: MainActivity) {
        waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.crm_nav_graph).performClick()
        settle()
        agreeToPersonalisation(main)
    }

    /** The coupons screen, once shown, on its first visit: the personalisation consent (a dialog window), agreed to. */
    fun AppStart.agreeToPersonalisation(main: MainActivity) {
        waitFor("the coupons screen") { main.navHost().navController.currentDestination?.id == R.id.couponsFragment }
        val agree = main.getString(R.string.coupon_personalisation_consent_cta_positive_text)
        var dialog: List<SemanticsNode> = emptyList()
        waitFor("the personalisation consent") { dialog = windowNodes(); dialog.any { it.text() == agree } }
        dialog.tap(agree)
        settle()
    }

    /**
     * The coupons tab's marketplace tab (after [couponsTab]), once her marketplace session is logged in: a marketplace
     * coupon's button asks the session first (`MarketplaceNavigationImpl`: while not logged in, the tap does nothing).
     */
    fun AppStart.marketplaceCouponsTab(main: MainActivity) {
        waitFor("her logged-in marketplace session") { SessionStateHolder.getInstance().state.value.currentState is SessionState.LoggedIn }
        couponsTab(main)
        val tab = main.getString(R.string.crm_marketplace_tab)
        node(main, "the marketplace tab") { it.text() == tab }.click()
        settle()
    }

    /** The button (the card's right side) of the listed coupon [gcn], tapped once it shows [label]. */
    fun AppStart.tapCouponButton(main: MainActivity, gcn: String, label: String) {
        var button: SemanticsNode? = null
        waitFor("coupon $gcn's button \"$label\"") {
            val card = ComposeScreen.nodes(main).filter { n -> n.all().any { it.text()?.contains("coupon $gcn") == true } && n.all().any { it.text() == label } }
                .minByOrNull { it.all().size }
            button = card?.all()?.filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { it.text() == label } }
                ?.minByOrNull { it.all().size }
            button != null
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The listed coupon [gcn] tapped on the coupons tab, and its detail page's activate button pressed. */
    fun AppStart.activateOnDetail(main: MainActivity, gcn: String) {
        nodes(main.shown()!!, "coupon $gcn").tap("coupon $gcn")
        waitFor("the coupon's detail") { main.navHost().navController.currentDestination?.id == R.id.couponDetailsFragment }
        nodes(main.shown()!!, "coupon $gcn").first { it.config.getOrNull(SemanticsProperties.TestTag) == "activate_coupon_button" }
            .let { button -> (listOf(button) + button.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The detail of the partner benefit [name] from the signed-in customer's coupons tab (a store with partner
     * benefits): its partner tab, the benefit tapped there.
     */
    fun AppStart.partnerBenefitDetail(main: MainActivity, name: String) {
        couponsTab(main)
        val partnerTab = main.getString(R.string.crm_partner_tab)
        node(main, "the partner tab") { it.text() == partnerTab }.click()
        settle()
        node(main, "the partner benefit") { it.text()?.contains(name) == true }.click()
        waitFor("the benefit's detail") { main.navHost().navController.currentDestination?.id == R.id.partnerBenefitsDetailFragment }
    }

    /**
     * The identity provider's sign-in page, which the app opens from [main] (its `LoginActivity`, covering the app):
     * Anna signs in on it, and the redirect with its code comes back to the main screen (returned).
     */
    fun AppStart.signInOnPage(main: MainActivity): String {
        var signIn: Intent? = null
        waitFor("the sign-in page") {
            signIn = signIn ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
            signIn != null
        }
        cover(main)
        val page = Uri.parse(signIn!!.getStringExtra("startUrl"))
        val http = OkHttpClient()
        http.newCall(Request.Builder().url(page.toString()).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, page.getQueryParameter(it)!!) }
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        uncover(main, Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        return redirect
    }
}

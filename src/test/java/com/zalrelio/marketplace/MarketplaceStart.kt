package com.zalrelio.marketplace

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.security.crypto.MasterKeys
import com.google.android.material.badge.BadgeDrawable
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.marketplace.search.ui.MarketplaceSearchFragment
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.composeRoots
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.webViewIn
import com.zalrelio.zalrelio.testsupport.views
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.handlers.CrmHandler
import stubserver.handlers.MarketplaceHandler
import testsupport.FakeAndroidKeyStore
import java.util.concurrent.ConcurrentHashMap

/**
 * What the marketplace *StartTest classes share on the way from the start: the marketplace tab's home page and the
 * pages' bridge (what a page's script sends the app).
 */
object MarketplaceStart {
    const val BRIDGE = "webViewAppCommunicationHandler"
    const val RESULTS_BRIDGE = "searchWebViewAppCommunicationHandler"

    /** The marketplace tab tapped: its home page's web view, once the page's bridge is there. */
    fun AppStart.marketplaceHome(main: MainActivity): WebView {
        main.findViewById<View>(R.id.marketplace_root).performClick()
        settle()
        var home: WebView? = null
        waitFor("the marketplace home page") {
            home = main.shown()?.view?.let { webViewIn(it) }
            home?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null
        }
        return home!!
    }

    /** [message] sent to the app through the page's [bridge], as the page's script sends it. */
    fun WebView.post(message: String, bridge: String = BRIDGE) {
        val handler = shadowOf(this).getJavascriptInterface(bridge)
        handler.javaClass.getMethod("postMessage", String::class.java).invoke(handler, message)
    }

    /**
     * The marketplace home's page tapped on a product (its `product-clicked` event): the product page's web view, once
     * the product page shows it with its bridge.
     */
    fun AppStart.productPage(main: MainActivity, home: WebView, id: String, unit: String): WebView {
        home.post("""{"event":"product-clicked","product":{"id":"$id","unit":{"idUnit":"$unit"}}}""")
        var pdp: WebView? = null
        waitFor("the product page") {
            pdp = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.productDetailFragment }
                ?.view?.let { webViewIn(it) }
            pdp?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null
        }
        return pdp!!
    }

    /**
     * The marketplace home's cart button tapped (the one clickable of the home's toolbar, whatever count it shows): the
     * cart, the checkout web view with the home country's cart page, once the page's bridge is there.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun AppStart.cartFromHome(main: MainActivity): WebView {
        val toolbar = main.shown()!!.requireView().findViewById<View>(R.id.composeToolbar)
        var button: androidx.compose.ui.semantics.SemanticsNode? = null
        waitFor("the home's cart button") {
            button = toolbar.composeRoots().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            button != null
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        var cart: WebView? = null
        waitFor("the cart page") {
            cart = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                ?.view?.let { webViewIn(it) }
            cart?.let { shadowOf(it).lastLoadedUrl } == StubServer.baseUrl() + "de/checkout/cart" &&
                shadowOf(cart!!).getJavascriptInterface(BRIDGE) != null
        }
        return cart!!
    }

    /**
     * A signed-in [marketplaceCustomer] of [shop] on the marketplace tab puts a garden lamp (offer `2001` of the lamp shop,
     * added to [shop]) in her logged-in session's cart, opens the cart from the home's cart button and taps the cart page's checkout
     * button: the checkout web view, once it shows the checkout page.
     */
    fun AppStart.checkoutPage(main: MainActivity, shop: MarketplaceHandler): WebView {
        shop.putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        marketplaceHome(main)
        waitFor("the app's calls with the customer's logged-in session") {
            val session = synchronized(shop.sessions) { shop.sessions.entries.firstOrNull { it.value != null }?.key }
            session != null && sessionCookie().contains("ALTSESSID=$session")
        }
        pageRequest("POST", StubServer.baseUrl() + "carts/self/offers", """{"id":"2001","amount":1}""")
        val checkout = cartFromHome(main)
        shadowOf(checkout).performSuccessfulPageLoadClientCallbacks()
        checkout.post("""{"event":"cart:webview:checkout-button-clicked"}""")
        waitFor("the checkout page") { shadowOf(checkout).lastLoadedUrl == StubServer.baseUrl() + "de/checkout" }
        return checkout
    }

    /**
     * The profile tab's marketplace entry [entry] (its text) tapped: [MoreWebViewActivity] opened with the
     * marketplace's page at [path] of its web base; the activity and its page's web view, once the page's bridge is there.
     */
    fun AppStart.accountPage(main: MainActivity, entry: Int, path: String): Pair<MoreWebViewActivity, WebView> {
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        tap(main, main.getString(entry))
        var intent: Intent? = null
        waitFor("the page's activity to start") {
            intent = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == MoreWebViewActivity::class.java.name }
            intent != null
        }
        val activity = open<MoreWebViewActivity>(intent!!)
        val pages = activity.supportFragmentManager.findFragmentById(R.id.more_web_view_container) as NavHostFragment
        var page: WebView? = null
        waitFor("the page $path") {
            page = pages.childFragmentManager.primaryNavigationFragment?.view?.let { webViewIn(it) }
            page?.let { shadowOf(it).lastLoadedUrl } == StubServer.baseUrl() + "de/" + path &&
                shadowOf(page!!).getJavascriptInterface(BRIDGE) != null
        }
        return activity to page!!
    }

    /**
     * The marketplace tab's home page tapped on its deals tile (`hp:page:dealsTileClicked`): the results screen's web
     * view with the site's deals page, once the page's bridge ([RESULTS_BRIDGE]) is there.
     */
    fun AppStart.dealsPage(main: MainActivity): WebView {
        marketplaceHome(main).post("""{"event":"hp:page:dealsTileClicked","payload":{"targetUrl":"deals/"}}""")
        var deals: WebView? = null
        waitFor("the deals page") {
            deals = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.searchResultsV2Fragment }
                ?.view?.let { webViewIn(it) }
            deals?.let { shadowOf(it).getJavascriptInterface(RESULTS_BRIDGE) } != null
        }
        return deals!!
    }

    /**
     * The marketplace home's search field tapped and [term] searched on the search screen (its query submitted): the
     * results screen's web view with the site's results page for it, once the page's bridge ([RESULTS_BRIDGE]) is there.
     */
    fun AppStart.searchResults(main: MainActivity, term: String): WebView {
        marketplaceHome(main)
        var field: SearchView? = null
        waitFor("the home's search field") { field = main.shown()?.view?.let { searchViewIn(it) }; field != null }
        field!!.performClick()
        waitFor("the search screen") { main.shown() is MarketplaceSearchFragment && main.shown()!!.view?.let { searchViewIn(it) } != null }
        searchViewIn(main.shown()!!.requireView())!!.setQuery(term, true)
        var results: WebView? = null
        waitFor("the results page") {
            results = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.searchResultsV2Fragment }
                ?.view?.let { webViewIn(it) }
            results?.let { shadowOf(it).getJavascriptInterface(RESULTS_BRIDGE) } != null
        }
        return results!!
    }

    private fun searchViewIn(view: View): SearchView? = views(view).filterIsInstance<SearchView>().firstOrNull()

    /** The number a cart badge shows (null while it shows none). */
    fun badgeNumber(badge: ImageViewWithBadge): Int? =
        ImageViewWithBadge::class.java.getDeclaredField("badgeDrawable").apply { isAccessible = true }
            .get(badge)?.let { (it as BadgeDrawable).takeIf { d -> d.isVisible }?.number }

    /** The app's marketplace session: the cookie of its own cart calls, which its web pages share. */
    fun sessionCookie(): String = StubServer.received.lastOrNull { it.path == "/carts/self" }?.header("Cookie").orEmpty()

    /** A call a marketplace page makes to the back end with the app's session ([sessionCookie]): its answer. */
    fun pageRequest(method: String, url: String, body: String? = null): String {
        val request = Request.Builder().url(url).header("Cookie", sessionCookie())
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { response ->
            assertEquals("$method $url", 200, response.code)
            response.body!!.string()
        }
    }

    /**
     * Before the start: the customer signed in (CrmStart.signedIn) with both names and the marketplace's terms accepted
     * in the identity provider's profile that [shop] keeps, so that the app logs in to the marketplace for them, and with
     * the loyalty group that CrmStart.signedIn stores for her (the app stores the user info it fetches with each new
     * token, the marketplace's, and keeps the loyalty customer only for a user in that group). The
     * device's key store holds the app's master key first, and the sign-in is tried once more when its PKCE verifier
     * was lost (the app's start asks for the master key at the same time).
     */
    fun AppStart.marketplaceCustomer(shop: MarketplaceHandler): CrmHandler {
        shop.users["user-1"] = MarketplaceHandler.UserProfile("Anna", "Berg",
            ConcurrentHashMap<String, Any>(mapOf("marketplace_tos_de" to true, "marketplace_closing_terms" to true)), listOf("LOYALTY_CUSTOMERS_DE"))
        FakeAndroidKeyStore.install()
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return try {
            signedIn()
        } catch (lost: NullPointerException) {
            signedIn()
        }
    }
}

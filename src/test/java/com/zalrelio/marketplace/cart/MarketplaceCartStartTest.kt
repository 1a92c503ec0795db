package com.zalrelio.marketplace.cart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEvent
import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEventInterface
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * The marketplace cart from the start: the marketplace tab's cart button opens the web cart (CheckoutWebViewFragment
 * with the home country's cart page, which lists the session's cart); the cart page changes an amount and removes an
 * offer at the back end and tells the app through its bridge, and the app's cart count, which the marketplace's cart
 * button shows, follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartStartTest {

    @Test
    fun theCartButtonOpensTheWebCartWhoseChangesTheCartCountFollows() = AppStart().use { start ->
        DeviceCookieManager.install()
        val backEnd = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
            putOffer(MarketplaceHandler.Offer("o-2", "p-2", "Watering can", 9.5f, 3.95f, "s-2"), "Garden shop")
        }
        val main = start.toMain()
        main.findViewById<View>(R.id.marketplace_root).performClick()
        start.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the marketplace home") { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
        // the app's marketplace session (the cookie of its own marketplace calls), which the cart page shares; the web
        // view's own copy waits for Firebase's app instance id, which here comes only after its two-minute time-out
        var session: String? = null
        start.waitFor("the app's marketplace session") {
            session = cookie().split(';').map { it.trim() }.firstOrNull { it.startsWith("ALTSESSID=") }?.substringAfter('=')
            session in backEnd.sessions
        }
        // what the customer put into the cart on the marketplace's pages
        backEnd.carts[session!!] = ConcurrentHashMap(mapOf("o-1" to 1, "o-2" to 2))
        start.save(main, "mp-home")

        start.cartButton(main).click()
        start.waitFor("the web cart") { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
        val cartUrl = StubServer.baseUrl() + "de/checkout/cart"
        val webView = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(
            com.zalrelio.marketplace.R.id.web_view)
        start.waitFor("the cart page loaded") { shadowOf(webView).lastLoadedUrl == cartUrl }
        start.save(main, "mp-cart")

        // the page as the web view shows it, with the app's marketplace session
        val page = get(cartUrl)
        assertTrue(page, Regex("Garden lamp</span> <span class=\"amount\">1<").containsMatchIn(page))
        assertTrue(page, Regex("Watering can</span> <span class=\"amount\">2<").containsMatchIn(page))

        // the page's quantity field: 3 watering cans, then its remove button on the lamp; each time it tells the app
        val bridge = shadowOf(webView).getJavascriptInterface(CheckoutWebViewEventInterface.TAG) as CheckoutWebViewEventInterface
        assertEquals(200, send("PATCH", "carts/self/offers/o-2", """{"amount":3}"""))
        bridge.postMessage("""{"event":"${CheckoutWebViewEvent.CART_PRODUCT_QUANTITY_CHANGED.value}"}""")
        assertEquals(200, send("DELETE", "carts/self/offers/o-1", ""))
        bridge.postMessage("""{"event":"${CheckoutWebViewEvent.CART_PRODUCT_REMOVED.value}"}""")
        val changed = get(cartUrl)
        assertTrue(changed, Regex("Watering can</span> <span class=\"amount\">3<").containsMatchIn(changed))
        assertTrue(changed, !changed.contains("Garden lamp"))

        // back on the marketplace home, the cart button counts the cart's 3 units
        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the marketplace home again") { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
        start.node(main, "the cart button's count 3") { it.text() == "3" }
        start.save(main, "mp-home-cart-count")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun cookie(): String = StubServer.received.lastOrNull { it.path == "/carts/self" }?.header("Cookie").orEmpty()

    private fun get(url: String): String = (URL(url).openConnection() as HttpURLConnection).run {
        setRequestProperty("Cookie", cookie())
        val body = (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
        assertEquals(body, 200, responseCode)
        body
    }

    /** A call of the cart page's script to the marketplace API, with the page's session. */
    private fun send(method: String, path: String, body: String): Int {
        val connection = java.net.Socket("127.0.0.1", URL(StubServer.baseUrl()).port)
        connection.use { socket ->
            val bytes = body.toByteArray()
            socket.getOutputStream().write(("$method /$path HTTP/1.1\r\nHost: 127.0.0.1\r\nCookie: ${cookie()}\r\n" +
                "Content-Type: application/json\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray() + bytes)
            return socket.getInputStream().bufferedReader().readLine().split(' ')[1].toInt()
        }
    }

    /** The marketplace toolbar's cart button: its clickable box, which holds no text but the count. */
    private fun AppStart.cartButton(activity: Activity): SemanticsNode =
        node(activity, "the cart button") { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().all { it.text() == null || it.text()!!.all(Char::isDigit) } &&
                nodes(activity).any { it.text() == activity.getString(R.string.oax_online_marketplace) }
        }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        activity.window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun AppStart.node(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        waitFor(what) { found = nodes(activity).firstOrNull(match); found != null }
        return found!!
    }

    private fun View.composeRoots(): List<RootForTest> =
        (if (this is RootForTest) listOf(this as RootForTest) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).composeRoots() } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()
}

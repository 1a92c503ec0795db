package com.zalrelio.marketplace

import android.view.View
import android.webkit.WebView
import androidx.security.crypto.MasterKeys
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.MarketplaceHandler
import testsupport.FakeAndroidKeyStore
import java.util.concurrent.ConcurrentHashMap

/**
 * What the marketplace *StartTest classes share on the way from the start: the marketplace tab's home page and the
 * pages' bridge (what a page's script sends the app).
 */
object MarketplaceStart {
    const val BRIDGE = "webViewAppCommunicationHandler"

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
     * Before the start: the customer signed in (CrmStart.signedIn) with both names and the marketplace's terms accepted
     * in the identity provider's profile that [shop] keeps, so that the app logs in to the marketplace for them. The
     * device's key store holds the app's master key first, and the sign-in is tried once more when its PKCE verifier
     * was lost (the app's start asks for the master key at the same time).
     */
    fun AppStart.marketplaceCustomer(shop: MarketplaceHandler) {
        shop.users["user-1"] = MarketplaceHandler.UserProfile("Anna", "Berg",
            ConcurrentHashMap<String, Any>(mapOf("marketplace_tos_de" to true, "marketplace_closing_terms" to true)))
        FakeAndroidKeyStore.install()
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        try {
            signedIn()
        } catch (lost: NullPointerException) {
            signedIn()
        }
    }
}

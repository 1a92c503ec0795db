package com.zalrelio.marketplace.consent

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.security.crypto.MasterKeys
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.consent.ui.MarketplaceConsentDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler
import testsupport.FakeAndroidKeyStore

/**
 * The marketplace consent from the start: a signed-in customer who has not accepted the marketplace's terms (the
 * identity provider's user info holds none for the home country) chooses the marketplace tab; its home asks for the
 * consent (consent/ui/MarketplaceConsentDialog, the terms of service). Refused, the app goes back to the home tab
 * and stores nothing; asked again on the tab and accepted, the terms are written to the customer's profile, the app
 * takes a new token, reads the consent back and logs in to the marketplace: the dialog closes on the marketplace
 * home, whose page loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceConsentStartTest {

    @Test
    fun aCustomerRefusesThenAcceptsTheTermsOnTheMarketplaceTabAndTheMarketplaceOpens() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply { users["user-1"] = MarketplaceHandler.UserProfile("Anna", "Berg") }
        // the device's key store holds the app's master key before the app starts, and the sign-in waits for the app's
        // start (its country settings): the sign-in's PKCE store and the app's start both ask for the master key, and
        // a sign-in during that start lost its PKCE verifier (its encrypted store unreadable); then it is tried once more
        FakeAndroidKeyStore.install()
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        try {
            start.signedIn()
        } catch (lost: NullPointerException) {
            start.signedIn()
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        val host = main.navHost()
        // the main screen's start refreshes the customer's token and reads the user info with it: no consent yet
        start.waitFor("the customer's user info") { StubServer.received.any { it.path == "/users-srv/userinfo" } }

        // refused: back on the home tab, nothing stored
        var dialog = consentOnTheTab(start, main, host)
        assertEquals(R.id.mpHomeFragmentV2, host.navController.currentDestination?.id)
        assertEquals(main.getString(R.string.consent_terms_of_service_title), (dialog.getChildAt(0) as TextView).text.toString())
        val refuse = dialog.getChildAt(3) as Button
        assertEquals(main.getString(R.string.consent_cancel_button_title), refuse.text.toString())
        start.save(main, "mp-consent")
        refuse.performClick()
        start.waitFor("the home tab") {
            host.childFragmentManager.findFragmentByTag(DIALOG) == null && host.navController.currentDestination?.id == R.id.homeFragment
        }
        assertFalse(main.isFinishing)
        assertNull(shop.users["user-1"]!!.customFields["marketplace_tos_de"])

        // accepted: the terms are written to the customer's profile, and the marketplace opens with the customer's
        // session (the app logs in to the marketplace once it has read the consent with its new token)
        dialog = consentOnTheTab(start, main, host)
        val accept = dialog.getChildAt(2) as Button
        assertEquals(main.getString(R.string.consent_main_button_title), accept.text.toString())
        accept.performClick()
        start.waitFor("the consent dialog to close") { host.childFragmentManager.findFragmentByTag(DIALOG) == null }
        assertEquals(true, shop.users["user-1"]!!.customFields["marketplace_tos_de"])
        assertEquals(true, shop.users["user-1"]!!.customFields["marketplace_closing_terms"])
        start.waitFor("the customer's marketplace session") { synchronized(shop.sessions) { shop.sessions.values.any { it != null } } }
        assertEquals(R.id.mpHomeFragmentV2, host.navController.currentDestination?.id)
        val home = webViewIn(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        start.waitFor("the marketplace home page") { shadowOf(home).lastLoadedUrl?.startsWith(StubServer.baseUrl()) == true }
        start.save(main, "mp-consent-accepted")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * The marketplace tab chosen until its home asks for the consent: the dialog's view (title, text, accept, refuse).
     * A tab chosen before the app has read the customer's consent opens no dialog, so the tab is chosen again after a
     * while, by way of the home tab.
     */
    private fun consentOnTheTab(start: AppStart, main: MainActivity, host: NavHostFragment): ViewGroup {
        var dialog: MarketplaceConsentDialog? = null
        var chosen = 0L
        start.waitFor("the marketplace consent") {
            dialog = host.childFragmentManager.findFragmentByTag(DIALOG) as? MarketplaceConsentDialog
            if (dialog == null && System.currentTimeMillis() - chosen > 5_000) {
                main.findViewById<View>(R.id.home_nav_graph).performClick()
                start.settle()
                main.findViewById<View>(R.id.marketplace_root).performClick()
                chosen = System.currentTimeMillis()
            }
            (dialog?.view as? ViewGroup)?.let { (it.getChildAt(2) as Button).text.isNotEmpty() } == true
        }
        return dialog!!.requireView() as ViewGroup
    }

    private companion object {
        const val DIALOG = "MarketplaceConsentDialogTag"
    }
}

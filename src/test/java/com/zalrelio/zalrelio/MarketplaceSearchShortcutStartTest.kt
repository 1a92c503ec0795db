package com.zalrelio.zalrelio

import android.content.pm.ShortcutManager
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.BRIDGE
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * The launcher's marketplace search shortcut from the start (testsupport/AppStart): Anna, signed in with the
 * marketplace's terms accepted, reaches the main screen, which publishes the search shortcut (ShortcutHandler) while
 * the marketplace is on; the shortcut, long-pressed on the launcher, opens the main screen, which waits for her
 * marketplace session and switches to the marketplace tab, which loads its home page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceSearchShortcutStartTest {

    @Test
    fun theSearchShortcutOpensTheMarketplace() = AppStart().use { start ->
        start.marketplaceCustomer(MarketplaceHandler().register())
        val main = start.toMain()
        val shortcuts = start.app.getSystemService(ShortcutManager::class.java)
        start.waitFor("the search shortcut") { shortcuts.dynamicShortcuts.any { it.id == "mp_search_shortcut_id" } }
        val shortcut = shortcuts.dynamicShortcuts.first { it.id == "mp_search_shortcut_id" }
        // the launcher starts a shortcut in a cleared task: the running main screen goes
        main.finish()
        val searched = start.open<MainActivity>(shortcut.intent!!)
        start.waitFor("the marketplace home page") {
            searched.shown()?.view?.let { webViewIn(it) }?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null
        }
        start.save(searched, "search-shortcut")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio

import android.content.pm.ShortcutManager
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The launcher's card shortcut from the start (testsupport/AppStart): Anna, a signed-in loyalty customer of a loyalty
 * store, reaches the main screen, which publishes the card shortcut (ShortcutHandler); the shortcut, long-pressed on
 * the launcher, opens the main screen on her customer card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardShortcutStartTest {

    @Test
    fun theCardShortcutOpensTheCustomerCard() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        val shortcuts = start.app.getSystemService(ShortcutManager::class.java)
        start.waitFor("the card shortcut") { shortcuts.dynamicShortcuts.any { it.id == "customer_qr_code_card_id" } }
        val shortcut = shortcuts.dynamicShortcuts.first { it.id == "customer_qr_code_card_id" }
        // the shortcut clears the app's task: the running main screen goes
        main.finish()
        val card = start.open<MainActivity>(shortcut.intent!!)
        start.waitFor("the customer card") { card.navHost().navController.currentDestination?.id == R.id.customerCardFragmentV2 }
        start.save(card, "card-shortcut")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

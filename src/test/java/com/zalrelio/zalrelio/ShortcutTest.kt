package com.zalrelio.zalrelio

import android.app.Application
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The long-tap shortcut to the customer card: the shortcut handler ShortcutHelperModule provides (MainActivity's, the
 * CRM facade's) publishes a shortcut opening MainActivity on the card, and takes it away again.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutTest {

    @Test
    fun theCardShortcutOpensTheMainScreenOnTheCardAndGoesAway() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        val handler = ShortcutHelperModule().provideShortcutHandler(app)

        handler.configureKCardShortcut(true)
        val card = shortcuts.dynamicShortcuts.single { it.id == "customer_qr_code_card_id" }
        assertEquals(MainActivity::class.java.name, card.intent!!.component!!.className)
        assertEquals("customer_qr_code_card_id", card.intent!!.getStringExtra("shortcut_use_case"))

        handler.configureKCardShortcut(false)
        assertTrue(shortcuts.dynamicShortcuts.none { it.id == "customer_qr_code_card_id" })
    }
}

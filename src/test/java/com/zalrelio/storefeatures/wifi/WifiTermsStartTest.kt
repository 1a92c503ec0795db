package com.zalrelio.storefeatures.wifi

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import com.zalrelio.storefeatures.wifi.WifiStart.wifiAutoLogin
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Wi-Fi terms of use from the start (testsupport/AppStart, WifiStart): on the auto-login screen, the disclaimer's
 * "terms of use" opens the Wi-Fi terms address of the home store's country settings.
 */
@RunWith(RobolectricTestRunner::class)
// a screen tall enough to hold the whole scrolling screen, so that the finger finds the disclaimer on it
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WifiTermsStartTest {

    @Test
    fun theDisclaimersTermsLinkOpensTheCountrysWifiTerms() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "wifi" to mapOf("termsConditions" to mapOf("url" to "https://de.example/wifi-terms"))))
        val main = start.wifiAutoLogin()

        // a finger on the link's words inside the disclaimer's text (a ClickableText takes no semantics click)
        val link = main.getString(R.string.wifi_auto_login_disclaimer_link)
        val disclaimer = start.node(main, "the disclaimer") { it.text()?.contains(link) == true }
        val layout = mutableListOf<TextLayoutResult>()
        disclaimer.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        val word = layout.single().getBoundingBox(disclaimer.text()!!.indexOf(link) + link.length / 2)
        val x = disclaimer.boundsInWindow.left + word.center.x
        val y = disclaimer.boundsInWindow.top + word.center.y
        while (shadowOf(main).nextStartedActivity != null) Unit
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, x, y, 0))
        }
        start.save(main, "wifi-terms")
        val opened = start.next(main)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://de.example/wifi-terms", opened.dataString)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

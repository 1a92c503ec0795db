package com.zalrelio.storefeatures.wifi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import com.zalrelio.storefeatures.wifi.WifiStart.wifiAutoLogin
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The store Wi-Fi auto-login from the start (testsupport/AppStart): the home store offers free Wi-Fi; a push with the
 * Wi-Fi link opens, through its notification and the splash, the profile's Wi-Fi auto-login screen, whose button opens
 * the system's Wi-Fi settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WifiAutoLoginStartTest {

    @Test
    fun aWifiPushOpensTheAutoLoginScreenWhichOpensTheWifiSettings() = AppStart().use { start ->
        val main = start.wifiAutoLogin()
        start.save(main, "wifi-auto-login")

        // the device's settings app, which shows the Wi-Fi settings
        val settings = ComponentName("com.android.settings", "com.android.settings.Settings\$WifiSettingsActivity")
        shadowOf(start.app.packageManager).apply {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_WIFI_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        while (shadowOf(main).nextStartedActivity != null) Unit
        start.tap(main, main.getString(R.string.wifi_auto_login_go_to_wifi_settings_button))
        var opened: Intent? = null
        start.waitFor("the Wi-Fi settings") { opened = shadowOf(main).nextStartedActivity; opened != null }
        assertEquals(Settings.ACTION_WIFI_SETTINGS, opened!!.action)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

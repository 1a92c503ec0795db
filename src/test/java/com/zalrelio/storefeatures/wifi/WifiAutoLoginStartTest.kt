package com.zalrelio.storefeatures.wifi

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.tapPush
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
        start.network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse", "features" to listOf("Market_FreeWifi")))
        val main = start.toMain()
        start.tapPush(main, "https://www.shop.example/wifi", "Free Wi-Fi", "Connect in your store")
        try {
            start.waitFor("the Wi-Fi auto-login screen") {
                main.navHost().navController.currentDestination?.id == R.id.wifiAutoLoginFragment
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; at ${main.navHost().navController.currentDestination}; ${start.appThrown()}", e)
        }
        start.node(main, "the screen's title") { it.text() == main.getString(R.string.wifi_auto_login_title) }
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

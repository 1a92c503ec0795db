package com.zalrelio.storefeatures.wifi

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.tapPush

/** The Wi-Fi auto-login tests' way in: the app routes a push with the Wi-Fi link to the profile's auto-login screen. */
object WifiStart {

    /** The home store offers free Wi-Fi; the Wi-Fi push tapped: the main screen, showing the auto-login screen. */
    fun AppStart.wifiAutoLogin(): MainActivity {
        network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse", "features" to listOf("Market_FreeWifi")))
        val main = toMain()
        tapPush(main, "https://www.shop.example/wifi", "Free Wi-Fi", "Connect in your store")
        try {
            waitFor("the Wi-Fi auto-login screen") {
                main.navHost().navController.currentDestination?.id == R.id.wifiAutoLoginFragment
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; at ${main.navHost().navController.currentDestination}; ${appThrown()}", e)
        }
        node(main, "the screen's title") { it.text() == main.getString(R.string.wifi_auto_login_title) }
        return main
    }
}

package com.zalrelio.mss

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag

/**
 * What the service *StartTest classes (self-scanning, mobile payment, e-charging, Bluecode) share on the way from the
 * start (testsupport/AppStart): the home store with the features that switch a service on, the profile tab and its
 * items (Compose, tagged with their ItemTag's name).
 */
object ServicesStart {

    /** A store of the stub server's data back end with the given features, found by the store finder as [query]. */
    fun AppStart.putStore(id: String, query: String, country: String, features: List<String>) {
        network.putStore(id, mapOf("name" to "$query Hauptstrasse", "city" to query, "zipcode" to "10000",
            "street" to "Hauptstrasse 1", "country" to country, "latitude" to 49.19, "longitude" to 9.22,
            "searchKeywords" to query.lowercase(), "features" to features))
        network.putCountry(country, mapOf("enabled" to true, "url" to "https://${country.lowercase()}.example", "seperator" to "."))
    }

    /** The bottom bar's Profile tab: the main nav host shows the profile graph's first screen. */
    fun AppStart.openProfile(main: MainActivity): NavHostFragment {
        main.findViewById<View>(R.id.profile_root).performClick()
        settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        return host
    }

    /** Taps the profile's item tagged [tag] (ProfileItem's ItemTag name) once it shows. */
    fun AppStart.tapProfileItem(main: Activity, tag: String) = node(main, "the profile's item $tag") { it.tag() == tag }.click()
}

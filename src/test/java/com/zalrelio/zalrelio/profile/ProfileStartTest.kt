package com.zalrelio.zalrelio.profile

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreHandler

/**
 * The profile tab's jobs from the start: the launcher, onboarding and the consent banner to the main screen, the bottom
 * bar's Profile tab (ProfileRootModule's menu id, the graph profile_root with ProfileFragmentV2), then its entries as a
 * user taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileStartTest {

    @Test
    fun theProfileTabShowsTheProfileWhoseImprintShowsTheHomeCountrysImprint() = AppStart().use { start ->
        MoreHandler().register().putLabels("DE", mapOf("imprint" to "Publisher: Example Retail GmbH", "imprint.template" to ""))
        val main = start.toMain()
        val host = openProfile(start, main)
        start.save(main, "profile")
        listOf("LANGUAGE_SELECT", "STORE_FINDER", "OFFER_ALARM", "LEGAL_INFO").forEach { tag ->
            start.node(main, "the profile's entry $tag") { it.tag() == tag }
        }

        start.node(main, "the imprint entry") { it.tag() == "IMPRINT" }.click()
        start.waitFor("the imprint screen") { host.navController.currentDestination?.id == R.id.imprintFragment }
        start.node(main, "the home country's imprint") { it.text()?.contains("Publisher: Example Retail GmbH") == true }
        start.save(main, "profile-imprint")
    }

    /** The bottom bar's Profile tab: the main nav host shows the profile graph's first screen. */
    private fun openProfile(start: AppStart, main: MainActivity): NavHostFragment {
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        return host
    }
}

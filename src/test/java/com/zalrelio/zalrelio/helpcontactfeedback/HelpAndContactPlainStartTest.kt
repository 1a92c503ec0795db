package com.zalrelio.zalrelio.helpcontactfeedback

import com.google.android.material.tabs.TabLayout
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Help and contact where the marketplace is not (testsupport/AppStart): with an Austrian home store the profile's
 * "help and contact" opens the store's help at once (no split screen), with its feedback, FAQ and contact pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpAndContactPlainStartTest {

    @Test
    fun theProfilesHelpAndContactOfAnAustrianStoreOpensTheStoresHelp() = AppStart().use { start ->
        start.putStore("AT0001", "Wien", "AT", emptyList())
        val main = start.toMain("Wien")
        val host = start.openProfile(main)
        start.tapProfileItem(main, "HELP_AND_CONTACT")
        start.waitFor("the store's help") { host.navController.currentDestination?.id == R.id.helpAndContactFragment }
        start.settle()
        val tabs = main.shown()!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        start.save(main, "help-and-contact-plain")
        assertEquals(listOf("Feedback", "FAQ", "Contact"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

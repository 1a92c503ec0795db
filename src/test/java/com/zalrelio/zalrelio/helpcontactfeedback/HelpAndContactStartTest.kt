/*
 * Serves a German country configuration with an FAQ address and customer service data, then walks
 * the profile, help split screen and stationary card into the store's help. It checks the three
 * tab titles. It then opens the FAQ tab and checks its WebView loaded the configured FAQ address.
 * Last, it opens the contact tab and checks the contact view shows the service email, the
 * formatted hotline and the workday opening hours. Pages are read from the ViewPager2's inner
 * RecyclerView, whose children are the bound pages, and each check polls until its page has been
 * bound.
 */
package com.zalrelio.zalrelio.helpcontactfeedback

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.helpcontactfeedback.views.ContactView
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Help and contact from the start (testsupport/AppStart): the profile tab's "help and contact" (a German store has the
 * marketplace, so the split screen asks which help first), the store's help: feedback, FAQ and contact pages, the
 * FAQ the home country's page, the contact page its customer service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpAndContactStartTest {

    /**
     * The country is put before toMain, so the app reads this configuration, not a default one,
     * when it starts.
     */
    @Test
    fun theProfilesHelpAndContactShowsTheCountrysFaqAndCustomerService() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "faqUrl" to "https://de.example/faq", "customerService" to mapOf("serviceEmail" to "service@de.example",
                "openingHoursWorkdays" to "Mo-Fr 8-20", "serviceHotline" to mapOf("hotlineFormatted" to "0800 100 200",
                    "hotlineLink" to "0800100200"))))
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        // The clickable part of the tagged help item may be a child node, so the item and its
        // children are searched for an OnClick action to invoke.
        start.nodes(main.shown()!!, main.getString(R.string.help_and_contact)).first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == "HELP_AND_CONTACT_SPLIT_SCREEN"
        }.let { item -> (listOf(item) + item.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        start.waitFor("the help split screen") {
            main.navHost().navController.currentDestination?.id == R.id.helpAndContactSplitScreenFragment
        }
        start.settle()
        // On the split screen, the stationary card picks the store's help.
        main.shown()!!.requireView().findViewById<View>(R.id.card_stationary).performClick()
        start.waitFor("the store's help") { main.navHost().navController.currentDestination?.id == R.id.helpAndContactFragment }
        start.settle()
        val help = main.shown()!!.requireView()
        val tabs = help.findViewById<TabLayout>(R.id.tab_layout)
        // The order matters below: index 1 is the FAQ page and index 2 the contact page.
        assertEquals(listOf("Feedback", "FAQ", "Contact"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        start.save(main, "help-and-contact")

        // The tab is clicked before the page list is read; the list itself is fixed, but its
        // children change as pages bind.
        tabs.getTabAt(1)!!.view.performClick()
        // the pager's pages are the children of its list
        val pages = help.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        var faq: WebView? = null
        // Robolectric's WebView renders nothing, so loading is read from the shadow's last loaded
        // URL; the wait ends only once the FAQ WebView exists and has been asked to load
        // something.
        start.waitFor("the FAQ page") {
            faq = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<WebView>().firstOrNull()
            faq?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertEquals("https://de.example/faq", shadowOf(faq!!).lastLoadedUrl)

        // The contact tab is reached from the FAQ tab, one page over, not by a jump from the first
        // tab.
        tabs.getTabAt(2)!!.view.performClick()
        var shown: List<String> = emptyList()
        start.waitFor("the contact page") {
            // While no ContactView is bound, `orEmpty` gives an empty list, so the wait keeps
            // polling instead of failing on null.
            shown = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<ContactView>().firstOrNull()?.let { texts(it) }.orEmpty()
            "service@de.example" in shown
        }
        // The hotline must appear in its formatted form "0800 100 200", not as the link
        // "0800100200". The hours are matched with contains because their text may carry more
        // around them. The message lists the texts seen when the check fails.
        assertEquals(shown.toString(), true, "0800 100 200" in shown && shown.any { it.contains("Mo-Fr 8-20") })
        start.save(main, "help-and-contact-contact")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

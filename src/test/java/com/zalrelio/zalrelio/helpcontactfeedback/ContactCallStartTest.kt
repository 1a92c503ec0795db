package com.zalrelio.zalrelio.helpcontactfeedback

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.helpcontactfeedback.views.ContactView
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The customer service called from the start (testsupport/AppStart): the store's help (an Austrian home store, so the
 * profile's "help and contact" opens it at once), its contact page's phone opens the dialer with the country's hotline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactCallStartTest {

    @Test
    fun theContactPagesPhoneDialsTheCustomerService() = AppStart().use { start ->
        start.putStore("AT0001", "Wien", "AT", emptyList())
        start.network.putCountry("AT", mapOf("enabled" to true, "url" to "https://at.example", "seperator" to ".",
            "customerService" to mapOf("serviceEmail" to "service@at.example", "openingHoursWorkdays" to "Mo-Fr 8-18",
                "serviceHotline" to mapOf("hotlineFormatted" to "0800 200 300", "hotlineLink" to "0800200300"))))
        val main = start.toMain("Wien")
        val host = start.openProfile(main)
        start.tapProfileItem(main, "HELP_AND_CONTACT")
        start.waitFor("the store's help") { host.navController.currentDestination?.id == R.id.helpAndContactFragment }
        start.settle()
        val help = main.shown()!!.requireView()
        val tabs = help.findViewById<TabLayout>(R.id.tab_layout)
        // the pager's pages are the children of its list
        val pages = help.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        // page by page, as HelpAndContactStartTest goes: a jump over two pages threw in the pager's scroll on the test's clock
        tabs.getTabAt(1)!!.view.performClick()
        start.waitFor("the FAQ page") { (0 until pages.childCount).any { pages.getChildAt(it) is WebView } }
        tabs.getTabAt(2)!!.view.performClick()
        var contact: ContactView? = null
        start.waitFor("the contact page") {
            contact = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<ContactView>().firstOrNull()
            contact != null
        }
        start.save(main, "contact-call")
        contact!!.findViewById<android.view.View>(R.id.ic_phone).performClick()
        val dialer = start.next(main)
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        assertEquals("tel:0800200300", dialer.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}

package com.zalrelio.zalrelio.helpcontactfeedback

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.helpcontactfeedback.views.ContactView
import com.zalrelio.zalrelio.testsupport.AppStart

/** The contact tests' way from the start to the store help's contact page. */
object ContactStart {

    /**
     * An Austrian home store (the profile's "help and contact" opens the store's help at once) whose country has
     * [customerService]: the main screen, and its help's contact page once it shows.
     */
    fun AppStart.contactPage(customerService: Map<String, Any>): Pair<MainActivity, ContactView> {
        putStore("AT0001", "Wien", "AT", emptyList())
        network.putCountry("AT", mapOf("enabled" to true, "url" to "https://at.example", "seperator" to ".",
            "customerService" to customerService))
        val main = toMain("Wien")
        val host = openProfile(main)
        tapProfileItem(main, "HELP_AND_CONTACT")
        waitFor("the store's help") { host.navController.currentDestination?.id == R.id.helpAndContactFragment }
        settle()
        val help = main.shown()!!.requireView()
        val tabs = help.findViewById<TabLayout>(R.id.tab_layout)
        // the pager's pages are the children of its list
        val pages = help.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        // page by page, as HelpAndContactStartTest goes: a jump over two pages threw in the pager's scroll on the test's clock
        tabs.getTabAt(1)!!.view.performClick()
        waitFor("the FAQ page") { (0 until pages.childCount).any { pages.getChildAt(it) is WebView } }
        tabs.getTabAt(2)!!.view.performClick()
        var contact: ContactView? = null
        waitFor("the contact page") {
            contact = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<ContactView>().firstOrNull()
            contact != null
        }
        return main to contact!!
    }
}

/*
 * Decides whether a push notification with use case "web" should open a campaign page and, if so,
 * shows it. `matches` selects the case, and `handleCase` then checks the URL's host against a
 * fixed set of domains. It switches to the home tab and starts `HomeLegacyNavigationActivity` with
 * a campaign navigation direction that carries the URL. No root module is supplied, and the target
 * is `MainActivity`.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.zalrelio.zalrelio.CampaignFragment_
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.uicore.navigation.ViewManager

class CampaignPushCase : PushCase {

    /**
     * The comparison is exact and case-sensitive, so "Web" or "WEB" does not match.
     */
    override fun matches(data: NotificationUserData) = "web" == data.useCase

    override fun getTargetActivity() = MainActivity::class.java

    override fun createRootModule(): RootModule? = null

    override fun handleCase(
        bottomNavigationHandler: BottomNavigationHandler,
        viewManager: ViewManager,
        context: Context?,
        data: NotificationUserData?,
        navController: NavController?
    ) {
        val url = data?.url

        // A null, empty or whitespace-only URL ends handling before any navigation or tab change
        // happens.
        if (url.isNullOrBlank()) return

        // `Uri.parse` does not validate the URL, so a relative or malformed string yields a null
        // host, which the next check rejects.
        val host = Uri.parse(url).host

        // Matching, e.g.: "zalrelio.de" and "shop.zalrelio.de" pass, but "evilkaufland.de" fails
        // because the suffix must start with a dot.
        if (host == null) return

        // only open campaign urls whose host is a whitelisted domain or one of its subdomains
        if (!WHITELISTED_DOMAINS.any { host.equals(it, ignoreCase = true) || host.endsWith(suffix = ".$it", ignoreCase = true) }) {
            return
        }

        CampaignFragment_.builder().build().url = url

        // The home tab is selected first, so the user returns to it when the launched activity is
        // closed.
        bottomNavigationHandler.goToHome()

        // With a null context, the tab switch above still happens, but no activity is started.
        context?.let {
            val intent = Intent(it, HomeLegacyNavigationActivity::class.java).apply {
                putParcelableExtra("legacyNavDirection", LegacyNavigationDirections.Campaign(url))
            }
            it.startActivity(intent)
        }
    }

    companion object {
        /**
         * Entries are compared against the host as exact matches or dot-prefixed suffixes, so
         * "m.zalrelio.ro" passes through ".zalrelio.ro", while "zalrelio.ro.example.org" fails
         * both tests.
         */
        private val WHITELISTED_DOMAINS = setOf(
            "zalrelio.de",
            "zalrelio.cz",
            "zalrelio.ro",
            "zalrelio.md",
            "zalrelio.pl",
            "zalrelio.sk",
            "zalrelio.hr",
            "zalrelio.bg",
            "zalrelio.com"
        )
    }
}

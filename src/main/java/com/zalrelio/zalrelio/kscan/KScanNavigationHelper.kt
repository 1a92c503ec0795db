/*
 * Implements the KScan terms-and-conditions navigation. It follows a navigation action to a
 * generic web view and passes the URL and the toolbar settings in an argument bundle.
 */
package com.zalrelio.zalrelio.kscan

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalrelio.zalrelio.R
import com.zalrelio.kscan.KScanTermsAndConditionsWebViewNavigation

class KScanNavigationHelper : KScanTermsAndConditionsWebViewNavigation {
    override fun navigate(navController: NavController, url: String) {
        // The action must belong to the current destination in the nav graph, or
        // NavController.navigate throws.
        navController.navigate(
            R.id.action_kScanFragment_to_genericWebViewFragment,
            bundleOf(
                URL_KEY to url,
                TOOLBAR_TITLE_KEY to R.string.mss2_tnc_web_view_header,
                OPENED_WITH_NAV to true,
                TOOLBAR_PADDING to 0,
                TOOLBAR_BACK_ICON to R.drawable.ic_arrow_back_black_24dp,
            )
        )
    }

    /**
     * These are the keys of the argument bundle. The receiving screen must read its values with
     * the same strings.
     */
    companion object {
        const val URL_KEY = "url"
        const val TOOLBAR_TITLE_KEY = "toolbar_title"
        const val OPENED_WITH_NAV = "opened_with_nav"
        const val TOOLBAR_PADDING = "toolbar_padding"
        const val TOOLBAR_BACK_ICON = "toolbar_back_icon"
    }
}

/*
 * Defines an abstract entry point that opens an in-app web page through Jetpack Navigation, while
 * each subclass supplies the URL, title, icons, analytics and enablement check. A caller hands
 * open a NavController and an action id. If the service is enabled, open tracks the optional
 * analytics action, navigates with a bundle built under the companion keys, and then runs the
 * subclass hook onEntryPointOpened.
 */
package com.zalrelio.webviewfeature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

abstract class WebViewService(
    private val analyticsEventController: AnalyticsEventController
) {

    abstract val url: String
    @get:StringRes
    abstract val titleResId: Int
    @get:DrawableRes
    abstract val icon: Int
    abstract val analyticsAction: AnalyticsAction?
    abstract val analyticsAdditionalValues: Map<String, String>?
    abstract val shouldShowExternalPageInfo : Boolean
    abstract val featureKey: String
    abstract fun onEntryPointOpened()
    abstract fun isEnabled(): Boolean
    abstract val badgeValue: String?
    @get:DrawableRes
    abstract val toolbarBackIconResId: Int?
    abstract val toolbarPadding: Int?

    fun open(navController: NavController, navigationActionId: Int) {

        // A disabled service returns silently: nothing is tracked, nothing is navigated, and
        // onEntryPointOpened is not called.
        if (!isEnabled()) {
            return
        }

        // Tracking happens only when the subclass gives a non-null action. A non-null values map
        // is copied into a HashMap, and a null map is passed on as null.
        analyticsAction?.let {
            analyticsEventController.trackNonLoggedAction(
                it,
                analyticsAdditionalValues?.let { values -> HashMap(values) }
            )
        }

        // A null padding becomes 0 and a null back icon falls back to the default arrow drawable.
        // OPENED_WITH_NAV is always true when the bundle comes from here.
        navController.navigate(
            navigationActionId, bundleOf(
                URL_KEY to url,
                TOOLBAR_TITLE_KEY to titleResId,
                OPENED_WITH_NAV to true,
                TOOLBAR_PADDING to (toolbarPadding ?: 0),
                SHOW_EXTERNAL_PAGE_INFO to shouldShowExternalPageInfo,
                TOOLBAR_BACK_ICON to (toolbarBackIconResId ?: R.drawable.ic_arrow_back_black_24dp)
            )
        )
        // This runs only after navigate returns, so if navigate throws, the hook is skipped.
        onEntryPointOpened()
    }

    /**
     * These are the bundle keys that open writes, and a destination reading these arguments has to
     * use the same strings.
     */
    companion object {
        const val URL_KEY = "url"
        const val TOOLBAR_TITLE_KEY = "toolbar_title"
        const val OPENED_WITH_NAV = "opened_with_nav"
        const val SHOW_EXTERNAL_PAGE_INFO = "show_external_page_info"
        const val TOOLBAR_BACK_ICON = "toolbar_back_icon"
        const val TOOLBAR_PADDING = "toolbar_padding"
    }
}

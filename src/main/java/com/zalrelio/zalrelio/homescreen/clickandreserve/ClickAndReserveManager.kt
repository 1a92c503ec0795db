/*
 * Records an analytics conversion for the home screen and then navigates to the generic web view
 * with a store-specific page. The tracking call always comes before navigation.
 */
package com.zalrelio.zalrelio.homescreen.clickandreserve

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import zalrelio.com.analytics.analytics.AepAnalyticsTracker
import zalrelio.com.analytics.analytics.model.ConversionInfo

const val TOOLBAR_TITLE_KEY = "toolbar_title"
const val OPENED_WITH_NAV = "opened_with_nav"
const val URL_KEY = "url"
const val TOOLBAR_BACK_ICON = "toolbar_back_icon"
const val TOOLBAR_PADDING = "toolbar_padding"

const val CLICK_AND_RESERVE_CONVERSION_TYPE = "Navigation"
const val CLICK_AND_RESERVE_CONVERSION_DETAIL = "Click & Reserve"
private const val STORE_BASE_URL =
    "https://click-collect-web.example/"


/**
 * The exported constants define the argument keys that the web view destination reads from the
 * bundle.
 */
class ClickAndReserveManager(private val analyticsEventController: AepAnalyticsTracker) {

    private fun trackClickAndReserveClick() {
        val conversionInfo = ConversionInfo(
            "Home",
            "Home",
            "",
            "",
            CLICK_AND_RESERVE_CONVERSION_TYPE,
            CLICK_AND_RESERVE_CONVERSION_DETAIL,
            "",
        )
        val proposition = HashMap<String, Any>().apply {
            // The value is ">2>" followed by the FeatureSlider teaser tag.
            put("digitalData.teaser", ">2>" + ReTeaserEnum.FeatureSlider.teaserTag)
        }
        analyticsEventController.trackPageVisitForGuest(converionData = conversionInfo, propositionB = proposition)
    }

    fun openClickAndReserveScreen(navController: NavController) {
        trackClickAndReserveClick()
        // The URL is the base URL with the home store id appended directly, so an id of 123 gives
        // the base followed by "123". The title and icon are resource ids, not resolved strings or
        // drawables.
        val bundle = bundleOf(
            URL_KEY to "${STORE_BASE_URL}${StoreDataCacheProxy.homeStoreId}",
            TOOLBAR_TITLE_KEY to R.string.home_click_reserve_service_title,
            OPENED_WITH_NAV to true,
            TOOLBAR_PADDING to 0,
            TOOLBAR_BACK_ICON to R.drawable.ic_close_black_24dp
        )
        // The navigation action must be valid from the NavController's current destination, which
        // is expected to be the home fragment.
        navController.navigate(R.id.action_homeFragment_to_genericWebViewFragment, bundle)
    }
}

/*
 * Builds Wi-Fi click analytics actions and sends them to the analytics event controller as
 * non-logged actions. Both public tracking methods go through one private builder, which fixes the
 * feature and page type. They differ only in the detail string that names the clicked item.
 */
package com.zalrelio.storefeatures.wifi.data.analytics

import com.zalrelio.common.analytics.Channel
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

class WifiAnalyticsManager @Inject constructor(private val analyticsEventController: AnalyticsEventController) {

    companion object {

        const val ANALYTICS_CONVERSION_FEATURE_TYPE_WIFI = "Services"

        const val ANALYTICS_CONVERSION_PAGE_TYPE = "WiFi"
        const val ANALYTICS_CONVERSION_TYPE = "WiFi"
        const val ANALYTICS_CONVERSION_DETAIL_SETTINGS = "Settings"
        const val ANALYTICS_CONVERSION_DETAIL_TERMS_OF_USE = "Terms of Use"


        /**
         * These go into the action's conversionType field. Which one is sent depends on whether
         * Wi-Fi is activated.
         */
        const val WIFI_ACTIVATED = "activated"
        const val WIFI_DEACTIVATED = "deactivated"

    }

    /**
     * The parameter names don't match the action fields. conversionType goes into
     * conversionSubDetail1 and conversionDetail into conversionSubDetail2. The action's own
     * conversionType carries the activated state. For example, trackSettingsEvent(true) sends
     * conversionType "activated", sub-detail 1 "WiFi" and sub-detail 2 "Settings".
     */
    private fun trackClick(
        conversionType: String,
        conversionDetail: String,
        isWifiActivated: Boolean
    ) {
        AnalyticsAction(
            featureType = ANALYTICS_CONVERSION_FEATURE_TYPE_WIFI,
            pageType = ANALYTICS_CONVERSION_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = if (isWifiActivated) WIFI_ACTIVATED else WIFI_DEACTIVATED,
            conversionDetail = "",
            conversionSubDetail1 = conversionType,
            conversionSubDetail2 = conversionDetail,
            conversionSubDetail3 = "",
            conversionSubDetail4 = "",
            channel = Channel.NONE
        ).also { action ->
            analyticsEventController.trackNonLoggedAction(action, null)
        }
    }

    fun trackSettingsEvent(isWifiActivated: Boolean) = trackClick(
        conversionType = ANALYTICS_CONVERSION_TYPE,
        conversionDetail = ANALYTICS_CONVERSION_DETAIL_SETTINGS,
        isWifiActivated = isWifiActivated
    )

    /**
     * Same action as the settings event, except sub-detail 2 is "Terms of Use".
     */
    fun trackTermsOfUserEvent(isWifiActivated: Boolean) = trackClick(
        conversionType = ANALYTICS_CONVERSION_TYPE,
        conversionDetail = ANALYTICS_CONVERSION_DETAIL_TERMS_OF_USE,
        isWifiActivated = isWifiActivated
    )
}

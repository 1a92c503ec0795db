/*
 * Sends the two offer sharing analytics events, tapping the share button and picking an app,
 * through the injected AnalyticsEventController. Both use the same feature and page types and
 * attach the same single custom field.
 */
package com.zalrelio.zalrelio.offer.utils

import zalrelio.com.business.analytics.AnalyticsEvent
import zalrelio.com.business.analytics.AnalyticsEventController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * One instance is shared app-wide through the AndroidAnnotations singleton scope.
 */
@EBean(scope = EBean.Scope.Singleton)
open class OffersAnalyticsUtil {

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    fun trackSharingApplication(application: String) {
        val customFieldsMap = HashMap<String, String>()
        customFieldsMap[ADDITIONAL_DATA] = ADDITIONAL_DATA_SHARE

        // Arguments are positional; empty strings and nulls fill the slots not used here, and the
        // chosen app name goes in the seventh slot.
        val offerEvent =
            AnalyticsEvent(
                OFFER_ANALYTICS_FEATURE_TYPE, OFFER_ANALYTICS_PAGE_TYPE, "", "",
                CONVERSION_TYPE_SHARE, CONVERSION_TYPE_SELECT_APP, application, null, null, ""
            )

        analyticsEventController.trackEvent(
            offerEvent,
            customFieldsMap
        )
    }

    fun trackSharingButtonClick() {
        val customFieldsMap = HashMap<String, String>()
        customFieldsMap[ADDITIONAL_DATA] = ADDITIONAL_DATA_SHARE

        // Differs from trackSharingApplication only in its conversion detail and an empty app
        // slot.
        val offerEvent =
            AnalyticsEvent(
                OFFER_ANALYTICS_FEATURE_TYPE, OFFER_ANALYTICS_PAGE_TYPE, "", "",
                CONVERSION_TYPE_SHARE, CONVERSION_DETAIL_SHARING, "", null, null, ""
            )

        analyticsEventController.trackEvent(
            offerEvent,
            customFieldsMap
        )
    }

    companion object {
        const val OFFER_ANALYTICS_FEATURE_TYPE = "Offers"
        const val OFFER_ANALYTICS_PAGE_TYPE = "Product Detail"
        const val CONVERSION_TYPE_SHARE = "Share"
        const val CONVERSION_TYPE_SELECT_APP = "Select App"
        const val CONVERSION_DETAIL_SHARING = "Open Flyout"
        const val ADDITIONAL_DATA = "offers.sharing"
        const val ADDITIONAL_DATA_SHARE = "flyout-app"
    }
}

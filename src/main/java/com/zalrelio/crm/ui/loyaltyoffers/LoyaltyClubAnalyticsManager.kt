/*
 * Sends two kinds of loyalty offer analytics. It reports an Optimizely event when the offers
 * screen is opened from the loyalty banner. It also sends a non-logged analytics action when a
 * product is added to or removed from the offer alert. AndroidAnnotations injects both
 * collaborators into this singleton bean, so the methods must only be called on an injected
 * instance.
 */
package com.zalrelio.crm.ui.loyaltyoffers

import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class LoyaltyClubAnalyticsManager {

    companion object {
        const val OFFER_ALERT_CONVERSION_TYPE = "Offer Alert"
        const val OFFER_ALERT_CONVERSION_SUB_DETAIL = "Product Tile"
        const val PRODUCT_LISTING_PAGE_TYPE = "Product Listing"
        const val OFFER_ALERT_CONVERSION_DETAIL_ADD = "Add Product to Offer Alert"
        const val OFFER_ALERT_CONVERSION_DETAIL_REMOVE = "Remove Product from Offer Alert"
        const val OFFER_ANALYTICS_FEATURE_TYPE = "Offers"
        const val TRACK_OPEN_OFFER_SCREEN_EVENT_TAG = "opens_offers_screen"
        const val OFFER_ALARM_KEY = "offerAlarm"
        const val OFFER_ALERT_ADDITIONAl_EVENT_ADD = "offerAlert_addProduct"
        const val OFFER_ALERT_ADDITIONAl_EVENT_REMOVE = "offerAlert_removeProduct"
    }

    @Bean
    lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    internal lateinit var optimizelyTracking: OptimizelyTracking

    /**
     * Always reports the same trigger, "Loyalty_offers_banner", so this method suits only that
     * entry point.
     */
    fun trackLoyaltyOffersPageWithOptimizely() {
        optimizelyTracking.trackEvent(
            TRACK_OPEN_OFFER_SCREEN_EVENT_TAG,
            mapOf("open_trigger" to "Loyalty_offers_banner")
        )
    }

    fun trackOfferAlertInteraction(isActive: Boolean) {
        // Example: isActive true maps offerAlarm to offerAlert_addProduct; false maps it to
        // offerAlert_removeProduct.
        val analyticsAdditionalEvents = HashMap<String, String>().apply {
            this[OFFER_ALARM_KEY] =
                if (isActive) OFFER_ALERT_ADDITIONAl_EVENT_ADD else OFFER_ALERT_ADDITIONAl_EVENT_REMOVE
        }

        // Feature type, page type, conversion type and sub-detail are fixed. The two unnamed
        // positional arguments are sent empty and the last one as null. Only conversionDetail
        // follows isActive, for example "Add Product to Offer Alert" when it is true.
        analyticsEventController.trackNonLoggedAction(
            AnalyticsAction(
                featureType = OFFER_ANALYTICS_FEATURE_TYPE,
                pageType = PRODUCT_LISTING_PAGE_TYPE,
                "",
                "",
                conversionType = OFFER_ALERT_CONVERSION_TYPE,
                conversionDetail = if (isActive) OFFER_ALERT_CONVERSION_DETAIL_ADD else OFFER_ALERT_CONVERSION_DETAIL_REMOVE,
                conversionSubDetail1 = OFFER_ALERT_CONVERSION_SUB_DETAIL,
                null
            ), analyticsAdditionalEvents
        )
    }

}

/*
 * Sends offer-alert tracking events through AnalyticsEventController as non-logged actions. Each
 * method builds an AnalyticsAction from fixed strings in the companion object. It also passes a
 * one-entry map keyed by OFFER_ALARM_KEY that names the add or remove event. The methods share no
 * state, so they can be called in any order.
 */
package com.zalrelio.zalrelio.offeralarm.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class OfferAlarmAnalyticsManager(private val analyticsEventController: AnalyticsEventController) {

  companion object {
    /**
     * Several constants hold the same text: the feature and conversion types, and the overview
     * page type and overview sub-detail. They are kept separate because they fill different
     * AnalyticsAction arguments.
     */
    const val OFFER_ALERT_FEATURE_TYPE = "Offer Alert"
    const val OFFER_ALERT_CONVERSION_TYPE = "Offer Alert"
    const val OFFER_ALERT_CONVERSION_DETAIL_ADD = "Add Product to Offer Alert"
    const val OFFER_ALERT_CONVERSION_DETAIL_REMOVE = "Remove Product from Offer Alert"
    const val OFFER_ALERT_OVERVIEW_CONVERSION_DETAIL_LIST = "Remove entries from Offer Alert"
    const val OFFER_ALERT_OVERVIEW_CONVERSION_SUB_DETAIL = "Offer Alert Overview"
    const val OFFER_ALERT_CONVERSION_SUB_DETAIL = "Product Tile"
    const val PRODUCT_LISTING_PAGE_TYPE = "Product Listing"
    const val OFFER_ALERT_OVERVIEW_PAGE_TYPE = "Offer Alert Overview"
    const val OFFER_ALERT_ADDITIONAl_EVENT_ADD = "offerAlert_addProduct"
    const val OFFER_ALERT_ADDITIONAl_EVENT_REMOVE = "offerAlert_removeProduct"
    const val OFFER_ALERT_OVERVIEW_ADDITIONAl_EVENT_REMOVE = "offerAlertOverview_removeProducts"
    const val OFFER_ALARM_KEY = "offerAlarm"
  }

  /**
   * Here isActive true means the alert is being removed. With isActive true and no other
   * arguments, the call sends "Offers", PRODUCT_LISTING_PAGE_TYPE, the remove detail and
   * offerAlert_removeProduct. With isActive false, it sends the add detail and
   * offerAlert_addProduct.
   */
  fun trackOfferAlertInteraction(
    isActive: Boolean,
    pageType: String? = null,
    featureType: String? = null
  ) {
    // The map entry and the conversion detail below switch on the same flag, so they always agree.
    val additionalEvents = hashMapOf(
      OFFER_ALARM_KEY to if (isActive)
        OFFER_ALERT_ADDITIONAl_EVENT_REMOVE
      else
        OFFER_ALERT_ADDITIONAl_EVENT_ADD
    )

    analyticsEventController.trackNonLoggedAction(
      AnalyticsAction(
        featureType ?: "Offers",
        pageType ?: PRODUCT_LISTING_PAGE_TYPE,
        "",
        "",
        OFFER_ALERT_CONVERSION_TYPE,
        if (isActive)
          OFFER_ALERT_CONVERSION_DETAIL_REMOVE
        else
          OFFER_ALERT_CONVERSION_DETAIL_ADD,
        OFFER_ALERT_CONVERSION_SUB_DETAIL,
        null
      ), additionalEvents
    )
  }

  /**
   * This method reads isActive the other way round: true tracks an add, and false tracks a remove.
   * Its page and sub-detail are always "Product Detail".
   */
  fun trackOfferAlertInteractionOnProductDetail(isActive: Boolean) {
    val additionalEvents = hashMapOf(
      OFFER_ALARM_KEY to if (isActive)
        OFFER_ALERT_ADDITIONAl_EVENT_ADD
      else
        OFFER_ALERT_ADDITIONAl_EVENT_REMOVE
    )

    analyticsEventController.trackNonLoggedAction(
      AnalyticsAction(
        "Offers",
        "Product Detail",
        "",
        "",
        OFFER_ALERT_CONVERSION_TYPE,
        if (isActive)
          OFFER_ALERT_CONVERSION_DETAIL_ADD
        else
          OFFER_ALERT_CONVERSION_DETAIL_REMOVE,
        "Product Detail",
        null
      ), additionalEvents
    )
  }

  /**
   * Tracks removing one alarm on the overview. It uses the product-level remove detail with the
   * overview page as the sub-detail.
   */
  fun trackOfferAlertRemovalOnOverview() {
    val additionalEvents = hashMapOf(
      OFFER_ALARM_KEY to OFFER_ALERT_OVERVIEW_ADDITIONAl_EVENT_REMOVE
    )

    analyticsEventController.trackNonLoggedAction(
      AnalyticsAction(
        OFFER_ALERT_FEATURE_TYPE,
        OFFER_ALERT_OVERVIEW_PAGE_TYPE,
        "",
        "",
        OFFER_ALERT_CONVERSION_TYPE,
        OFFER_ALERT_CONVERSION_DETAIL_REMOVE,
        OFFER_ALERT_OVERVIEW_PAGE_TYPE,
        null
      ), additionalEvents
    )
  }

  /**
   * Same event key as trackOfferAlertRemovalOnOverview. Only the conversion detail and the
   * sub-detail differ, which marks removing list entries.
   */
  fun trackOfferAlertFullListRemovalOnOverview() {
    val additionalEvents = hashMapOf(
      OFFER_ALARM_KEY to OFFER_ALERT_OVERVIEW_ADDITIONAl_EVENT_REMOVE
    )

    analyticsEventController.trackNonLoggedAction(
      AnalyticsAction(
        OFFER_ALERT_FEATURE_TYPE,
        OFFER_ALERT_OVERVIEW_PAGE_TYPE,
        "",
        "",
        OFFER_ALERT_CONVERSION_TYPE,
        OFFER_ALERT_OVERVIEW_CONVERSION_DETAIL_LIST,
        OFFER_ALERT_OVERVIEW_CONVERSION_SUB_DETAIL,
        null
      ), additionalEvents
    )
  }
}

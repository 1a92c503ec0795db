/*
 * Sends marketplace tracking calls to one of three sinks: the analytics event facade, the Adjust
 * event manager or Optimizely tracking. getInstance builds one shared instance from a Context, and
 * callers then use public methods that pick a sink, fill in the MARKETPLACE channel by default and
 * shape the attributes. Every facade call uses a safe call, so it does nothing when the facade is
 * null. Adjust and Optimizely calls go straight through. Custom events sent through the private
 * trackCustomEvent get a channel attribute added, and amounts bound for Adjust are rounded to two
 * decimals first.
 */
package com.zalrelio.marketplace.analytics

import android.content.Context
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.config.AbTool
import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.OptimizelyTracking_
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager_

class Analytics(
  private val facade: AnalyticsEventControllerFacade?,
  private val adjustEventTrackingManager: AdjustEventTrackingManager,
  private val optimizelyTracking: OptimizelyTracking
) {

  /**
   * eventName, not the constant name, is the string that gets sent, so ACTIVATION_APP_LINKING goes
   * out as "app_link_initiated".
   */
  enum class Event(val eventName: String) {
    SEEN_MP_CONSENT("seen_mp_consent"),
    CLICKED_ON_MP_CONSENT_AGREE("clicked_on_mp_consent_agree"),
    CLICKED_ON_MP_CONSENT_REFUSE("clicked_on_mp_consent_refuse"),
    HOME_SCREEN_ENTRYPOINT_CLICKED("home_screen_mp_entrypoint_clicked"),
    ACTIVATION_APP_LINKING("app_link_initiated"),
    UTM_PARAMETERS("utm_parameters"),
    ERROR_POPUP_VIEWED("error_popup_viewed"),
    COUPON_SLIDER_BANNER_CLICKED("click_banner_or_slider_sharedhome"),
  }

  /**
   * trackAbEvent sends these names either as facade custom events or as Optimizely events.
   */
  enum class AbEvent(val eventName: String) {
    CLICKED_ON_SEARCHBAR("clicked_on_searchbar"),
    CLICKED_ON_CATEGORY_RECOMMENDER("clicked_on_recommender"),
    CLICKED_ON_MORE_LINK_RECOMMENDER("click_more_reco_abtest")
  }

  enum class CouponClickType(val clickType: String) {
    COUPON_DETAIL_PAGE("coupon_detail_page"),
    TOGGLE("toggle"),
    ACTIVATE("activate"),
    MORE("alle_anzeigen"),
    BANNER("banner_click")
  }

  companion object {

    private const val EXPOSURE_LOCATION = "exposure_location"
    private const val FBK_EXPOSURE = "fbk_exposure"
    private const val BUTTON_LOCATION = "button_location"
    private const val CLICKED_ON_GO_TO_CART = "clicked_on_go_to_cart"
    private const val CHANNEL = "channel"
    /**
     * ENTRY_POINT and CONSENT_LOCATION are public so callers can build attribute maps for
     * trackCustomEvent with the same keys.
     */
    const val ENTRY_POINT = "entry_point"
    const val CONSENT_LOCATION = "consent_location"
    private const val CURRENCY = "currency"
    private const val VALUE = "value"
    private const val TRACK_TYPE_STATE = "state"
    private const val PURCHASE_COMMISSION_EVENT = "ga4_purchase_for_gads_comission_as_value"

    // Clicker Recommender
    const val CLICK_RECOMMENDER_MP_HOME_NATIVE = "click_recommender_mp_home_native"
    const val CLICK_TYPE = "click_type"
    const val CLICK_RECOMMENDER_SHARED_HOME_NATIVE = "click_recommender_shared_home_native"

    // Singleton prevents multiple instances of Analytics from existing simultaneously.
    @Volatile
    private var INSTANCE: Analytics? = null

    /**
     * The first read skips the lock once the instance exists. The second check inside synchronized
     * stops two racing threads from each building an instance. The context is only used on the
     * first call, and later calls ignore it.
     */
    fun getInstance(context: Context): Analytics =
      INSTANCE
        ?: synchronized(this) {
          INSTANCE ?: run {
            val instance = Analytics(
              CoreFacade_.getInstance_(context).analyticsEventControllerFacade,
              AdjustEventTrackingManager_.getInstance_(context),
              OptimizelyTracking_.getInstance_(context)
            )
            INSTANCE = instance
            instance
          }
        }
  }

  fun setUserId(userId: String?) {
    facade?.setUserId(userId)
  }

  /**
   * When screen.extras is null, pageName falls back to an empty string. trackType is fixed to
   * "state".
   */
  fun trackScreen(screen: Screen) {
    facade?.trackPageVisit(
      channel = screen.channel,
      trackType = TRACK_TYPE_STATE,
      pageName = screen.extras ?: "",
      screen.featureType,
      screen.viewType,
      screen.additionalAttributes
    )
  }


  private fun trackCustomEvent(eventName: String, attributes: Map<String, Any>, channel: Channel) {
    // Map plus returns a new map, and a "channel" key already in attributes is overwritten by
    // channel.channelName.
    facade?.trackCustomEvent(eventName, attributes + (CHANNEL to channel.channelName))
  }

  fun trackCustomEvent(
    event: Event,
    attributes: Map<String, Any> = emptyMap(),
    channel: Channel = Channel.MARKETPLACE
  ) = trackCustomEvent(event.eventName, attributes, channel)

  fun trackClickedOnCart(location: String, channel: Channel = Channel.MARKETPLACE) =
    trackCustomEvent(CLICKED_ON_GO_TO_CART, mapOf(BUTTON_LOCATION to location), channel)

  fun trackAddToCart(
    eventToken: AdjustEventToken,
    attributes: Map<String, String> = emptyMap()
  ) = adjustEventTrackingManager.trackEvent(eventToken, attributes)

  fun trackAddToCart(
    item: AnalyticsEventControllerFacade.Item,
    channel: Channel = Channel.MARKETPLACE
  ) {
    // Unlike the custom events, the channel is passed as its own argument instead of being merged
    // into attributes.
    facade?.trackAddToCart(item, channel)
  }

  fun trackFBKExposure(location: String, channel: Channel = Channel.MARKETPLACE) =
    trackCustomEvent(FBK_EXPOSURE, mapOf(EXPOSURE_LOCATION to location), channel)

  // Optimizely Analytics
  fun trackCouponClick(
    event: String,
    attributes: Map<String, String> = emptyMap()
  ) {
    // The event name is a free string here, not an Event constant.
    optimizelyTracking.trackEvent(event, attributes)
  }

  fun trackBeginCheckout(
    eventToken: AdjustEventToken,
    attributes: Map<String, String> = emptyMap()
  ) = adjustEventTrackingManager.trackEvent(eventToken, attributes)

  fun trackPDPView(
    eventToken: AdjustEventToken,
    attributes: Map<String, String> = emptyMap()
  ) = adjustEventTrackingManager.trackEvent(eventToken, attributes)

  /**
   * Tracks the purchase commission as a custom event and via Adjust.
   */
  fun trackPurchaseCommission(
    commissionAmount: Float,
    commissionCurrency: String,
    channel: Channel = Channel.MARKETPLACE
  ) {
    // The facade gets the raw Float value, unrounded.
    trackCustomEvent(
      eventName = PURCHASE_COMMISSION_EVENT,
      attributes = mapOf(VALUE to commissionAmount, CURRENCY to commissionCurrency),
      channel = channel
    )
    // Float to Double widening can add digits: 1.1f becomes 1.100000023841858, and
    // roundToTwoDecimals brings it back to 1.1 before Adjust.
    trackPurchaseCommission(
      commissionAmount.toDouble(),
      commissionCurrency
    )
  }

  fun trackPurchaseFromWebview(transactionId: String, revenue: Double, currency: String) =
    adjustEventTrackingManager.trackPurchase(transactionId, roundToTwoDecimals(revenue), currency)

  fun trackPurchaseCommission(commissionAmount: Double, commissionCurrency: String) =
    adjustEventTrackingManager.trackCommission(roundToTwoDecimals(commissionAmount), commissionCurrency)

  fun trackRawEvent(
    name: String,
    jsonParams: String,
    channel: Channel = Channel.MARKETPLACE
  ) {
    facade?.trackRawEvent(name, jsonParams, channel)
  }

  fun trackSelectedItem(
    listName: String,
    item: AnalyticsEventControllerFacade.Item,
    label: String? = null,
    channel: Channel = Channel.MARKETPLACE
  ) {
    // This runs before the Optimizely event, which is still sent when the facade is null.
    facade?.trackSelectedItem(listName, label, item, channel)
    // As an expression, the when must cover every Channel value, so a new Channel needs a branch
    // here.
    val eventName = when (channel) {
      Channel.STATIONARY -> CLICK_RECOMMENDER_SHARED_HOME_NATIVE
      Channel.MARKETPLACE, Channel.NONE -> CLICK_RECOMMENDER_MP_HOME_NATIVE
    }
    optimizelyTracking.trackEvent(eventName, emptyMap())
  }

  fun trackSharedHomeMoreClick() {
    optimizelyTracking.trackEvent(CLICK_RECOMMENDER_SHARED_HOME_NATIVE, emptyMap())
  }

  fun trackItemList(
    listName: String,
    label: String? = null,
    items: List<AnalyticsEventControllerFacade.Item>,
    channel: Channel
  ) {
    // Here the channel travels inside params, not through the private trackCustomEvent.
    val params = mapOf(CHANNEL to channel.channelName)
    facade?.trackItemList(listName, label, items, params)
  }

  fun trackSelectPromotion(
    item: AnalyticsEventControllerFacade.Item,
    channel: Channel = Channel.MARKETPLACE
  ) {
    val params = mapOf(CHANNEL to channel.channelName)
    facade?.trackSelectPromotion(item, params)
  }

  fun trackViewPromotion(
    item: AnalyticsEventControllerFacade.Item,
    channel: Channel = Channel.MARKETPLACE
  ) {
    facade?.trackViewPromotion(item, channel)
  }

  private fun roundToTwoDecimals(value: Double): Double {
    // Math.rint rounds halves to the even neighbour. 0.125 gives 12.5, then 12, so 0.12, while
    // 0.375 gives 37.5, then 38, so 0.38.
    return Math.rint(value * 100) / 100.0
  }

  fun trackAbEvent(abEvent: AbEvent, abTool: AbTool = AbTool.FIREBASE, channel: Channel = Channel.MARKETPLACE) {
    when (abTool) {
      // Goes through the private trackCustomEvent with an empty map, so only the channel attribute
      // is sent.
      AbTool.FIREBASE -> trackCustomEvent(abEvent.eventName, mapOf(), channel)
      // The Optimizely path ignores channel.
      AbTool.OPTIMIZELY -> optimizelyTracking.trackEvent(abEvent.eventName)
    }
  }
}

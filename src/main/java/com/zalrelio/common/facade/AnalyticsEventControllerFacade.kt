/*
 * Declares the analytics tracking contract: callers describe products, promotions and coupons as
 * Item values and pass them with a Channel to per-event methods such as add-to-cart, purchase,
 * view-cart or item-list tracking. Page visits, custom and raw events, campaign data, user id and
 * visitor info are also handled here. Two default parameters of trackPageVisit are filled from
 * getDefaultChannel and getTrackTypeState on the same implementation. setCampaignData forwards to
 * setAepCampaignData unless overridden.
 */
package com.zalrelio.common.facade

import com.zalrelio.common.analytics.AnalyticsAction
import com.zalrelio.common.analytics.Channel

/**
 * Makes Java callers and implementers see List<Item> and Map<String, Any?> without wildcard types,
 * for example List<Item> rather than List<? extends Item>.
 */
@JvmSuppressWildcards
interface AnalyticsEventControllerFacade {

    /**
     * Only id, name and brand are required; every other field defaults to null, so a caller fills
     * in just the fields that one event needs.
     */
    data class Item(
        val id: String,
        val name: String,
        val quantity: Int? = null,
        val value: Float? = null,
        val shipping: Float? = null,
        val sellerId: String? = null,
        val brand: String,
        val categories: List<String>? = null,
        val ratingAverage: Float? = null,
        val ratingCount: Int? = null,
        val uvp: Float? = null,
        val strikeoutPrice: Float? = null,
        val condition: String? = null,
        val index: Int? = null,
        val badge: String? = null,
        val status: String? = null,
        val deliveryDuration: String? = null,
        val isFBKOffer: Boolean? = null,
        val productAgeVerification: Boolean? = null,
        val isHaulerProduct: String? = null,
        val zipCodeChanged: Boolean? = null,
        val isNDDProduct: Boolean? = null,
        val zipCode: String? = null,
        val isFasterDelivery: String? = null,
        val defaultMinDeliveryDays: Int? = null,
        val defaultMaxDeliveryDays: Int? = null,
        val effectiveMinDeliveryDays: Int? = null,
        val effectiveMaxDeliveryDays: Int? = null,
        val promotionId: String? = null,
        val promotionName: String? = null,
        val locationId: String? = null,
        val promotionCpc: Float? = null,
        val creativeName: String? = null,
        val currency: String? = null,
        val couponId: String? = null,
        val couponType: String? = null,
        val couponDiscount: String? = null,
        val couponDiscountPrice: Float? = null,
        val couponSource: String? = null,
        val remainingMinOrderValue: Float? = null,
        val couponMinOrderValue: String? = null,
        val itemVariant: String? = null
    )

    fun trackAction(action: AnalyticsAction)

    fun trackAddToCart(item: Item, channel: Channel)

    fun trackCustomEvent(eventName: String, attributes: Map<String, Any?>)

    fun trackItemList(
        listName: String,
        recommenderLabel: String?,
        items: List<Item>,
        attributes: Map<String, Any?>?
    )

    /**
     * Defaults are evaluated at each call that omits them, so channel and trackType reflect what
     * getDefaultChannel and getTrackTypeState return at that moment. Kotlin does not let
     * implementations redeclare these defaults.
     */
    fun trackPageVisit(
        channel: Channel = getDefaultChannel(),
        trackType: String? = getTrackTypeState(),
        pageName: String = "",
        featureType: String,
        pageType: String,
        additionalValues: Map<*, *>? = null
    )

    fun trackDefaultPageVisit(
        pageName: String = "",
        featureType: String,
        pageType: String,
        additionalValues: Map<*, *>? = null
    )


    /**
     * couponAnalyticsItem is nullable, so a purchase without a coupon passes null there rather
     * than an Item.
     */
    fun trackPurchase(
        transactionId: String,
        isCashInAdvance: Boolean,
        value: Float,
        shipping: Float,
        tax: Float,
        commission: Float,
        items: List<Item>,
        couponAnalyticsItem: Item?,
        channel: Channel
    )

    fun trackRemoveCoupon(item: Item, location: String, channel: Channel)

    fun trackRemoveFromCart(item: Item, channel: Channel)

    fun trackSelectedItem(
        listName: String,
        recommenderLabel: String?,
        item: Item,
        channel: Channel
    )

    fun trackSelectPromotion(item: Item, attributes: Map<String, Any?>)

    fun trackViewCart(
        items: List<Item>,
        totalValue: Float,
        shipping: Float,
        currency: String,
        channel: Channel
    )

    fun trackViewPromotion(item: Item, channel: Channel)

    /**
     * channel has no default and follows a defaulted parameter, so a call that omits jsonParams
     * must name it, as in trackRawEvent("name", channel = c).
     */
    fun trackRawEvent(name: String, jsonParams: String? = null, channel: Channel)

    fun addMultivariateTestingPayload(aBTestCollection: String?)

    fun setAepCampaignData(trackInfo: Map<String, String>)

    /**
     * The campaign data of a notification; the analytics controller keeps one kind of campaign
     * data, the AEP one, so it goes there unless an implementation has a place of its own.
     */
    fun setCampaignData(trackInfo: Map<String, String>) = setAepCampaignData(trackInfo)

    fun setUserId(userId: String?)

    fun setVisitorInfoURL(url: String)

    fun getVisitorInfo(): String?

    fun getTrackTypeState(): String

    /**
     * Also supplies the default channel for trackPageVisit.
     */
    fun getDefaultChannel(): Channel

}

/*
 * Declares the contract an analytics backend fulfils for shopping events: product views and
 * clicks, searches, cart adds and views, purchases, page and item visits, wishlist entries, and
 * custom or raw events. It also has setters for the user id, the visitor info URL, multivariate
 * test payloads and campaign data. The nested Item is the shared product payload. Its id, name and
 * brand are required, and every other field defaults to null, so callers set only what an event
 * needs.
 */
package zalrelio.com.analytics.facade

import com.zalrelio.common.analytics.Channel

/**
 * No method here has a default body, so adding one forces every implementer to add it too.
 */
interface AnalyticsTracker {

    fun addMultivariateTestingPayload(payload: String)

    fun trackProductView(item: Item)

    /**
     * Filter values are typed Any, so an implementer must check each value's type before using it.
     */
    fun trackSearchResults(searchTerm: String, searchType: String, minPrice: Float, maxPrice: Float, resultItems: List<Any>, filters: Map<String, Any>)

    fun trackAddToCart(productId: String,
                       isFBKOffer: Boolean,
                       value: Float,
                       shipping: Float,
                       productPrice: Float,
                       quantity: Float,
                       categories: List<*>,
                       item: Item,
                       status: Channel
    )

    fun trackPurchase(
        transactionId: String,
        currency: String,
        value: Float,
        item: Item,
        channel: Channel
    )

    fun trackViewCart(items: List<Any>, shipping: Float, total: Float, currency: String, channel: Channel)

    fun trackPageVisit(channel: Channel, title: String, path: String, pageType: String, section: String, extra: Map<String, Any>)

    fun trackItemVisit(item: Item, channel: Channel)

    fun trackWishlistItem(item: Item, wishListID: String)

    fun setVisitorInfoURL(visitorInfoURL: String)

    fun setUserId(userId: String)

    fun getVisitorInfo(): String

    fun trackProductDetails(item: Item, properties: Map<String, Any>)

    fun trackProductClick(item: Item)

    fun trackCustomEvent(eventName: String, properties: Map<String, Any>)

    fun trackRawEvent(eventName: String, uri: String, type: Channel)

    fun setAepCampaignData(data: Map<String, Any>)

    /**
     * As a data class, Item gets equals, hashCode and copy over all its fields, so two items are
     * equal only when every field matches, the nullable ones included; for example copy(quantity =
     * 2) yields a changed item and leaves the original as it was.
     */
    data class Item(
        val id: String,
        val name: String,
        val quantity: Int?= null,
        val value: Float?= null,
        val shipping: Float?= null,
        val sellerId: String?= null,
        val brand: String,
        val categories: List<String?>?= null,
        val ratingAverage: Float?= null,
        val ratingCount: Int?= null,
        val uvp: Float?= null,
        val strikeoutPrice: Float?= null,
        val condition: String?= null,
        val index: Int?= null,
        val badge: String?= null,
        val status: String?= null,
        val deliveryDuration: String?= null,
        val isFBKOffer: Boolean?= null,
        val productAgeVerification: Boolean?= null,
        val isHaulerProduct: String?= null,
        val zipCodeChanged: Boolean?= null,
        val isNDDProduct: Boolean?= null,
        val zipCode: String?= null,
        val isFasterDelivery: String?= null,
        val defaultMinDeliveryDays: Int?= null,
        val defaultMaxDeliveryDays: Int?= null,
        val effectiveMinDeliveryDays: Int?= null,
        val effectiveMaxDeliveryDays: Int?= null,
        val promotionId: String?= null,
        val promotionName: String?= null,
        val locationId: String?= null,
        val promotionCpc: Float?= null,
        val creativeName: String?= null,
        val currency: String?= null,
        val couponId: String?= null,
        val couponType: String?= null,
        val couponDiscount: String?= null,
        val couponDiscountPrice: Float?= null,
        val couponSource: String?= null,
        val remainingMinOrderValue: Float?= null,
        val couponMinOrderValue: String?= null,
        val itemVariant: String?= null
    )
}

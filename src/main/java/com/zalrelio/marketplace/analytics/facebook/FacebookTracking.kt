/*
 * Sends commerce events to the Facebook app events SDK, gated by the marketing switch in
 * MarketingConfigManager. Each public track method returns early when marketing is disabled.
 * Add-to-cart, wishlist, checkout and product view go through trackEvent, which builds one
 * parameter Bundle and logs a named event with the price as its value. Purchases instead go
 * through the SDK's logPurchase. One shared instance is created lazily by getInstance.
 */
package com.zalrelio.marketplace.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.config.MarketingConfigManager_
import java.util.Currency

class FacebookTracking(
    private val appEventsLogger: AppEventsLogger,
    private val marketingConfigManager: MarketingConfigManager
) {

    /**
     * The content id is stored under both the SDK content-id key and the plain content_ids key.
     * The price is sent as a value parameter and also as the event's valueToSum.
     */
    private fun trackEvent(
        contentId: String,
        contentType: ContentType,
        eventName: String,
        price: Float,
        currency: String,
        numItems: Int? = null,
        brand: String? = null
    ) {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType.value)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        params.putDouble(EVENT_PARAM_VALUE, price.toDouble())
        params.putString(EVENT_PARAM_CONTENT_ID, contentId)
        // Optional extras are added only when non-null, so add-to-cart sends a brand but no count,
        // and checkout sends the reverse.
        numItems?.let { params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, it) }
        brand?.let { params.putString(EVENT_PARAM_BRAND, it) }
        appEventsLogger.logEvent(eventName, price.toDouble(), params)
    }

    fun trackAddToCart(productId: String, price: Float, currency: String, brand: String) {
        if (!shouldSendTracking) return
        trackEvent(
            contentId = productId,
            contentType = ContentType.PDP,
            eventName = "fb_mobile_add_to_cart",
            price = price,
            currency = currency,
            brand = brand
        )
    }

    fun trackAddToWishlist(productId: String, price: Float, currency: String, brand: String) {
        if (!shouldSendTracking) return
        trackEvent(
            contentId = productId,
            contentType = ContentType.PDP,
            eventName = "fb_mobile_add_to_wishlist",
            price = price,
            currency = currency,
            brand = brand
        )
    }

    /**
     * productIds is passed through unchanged as one content id string, so joining several ids is
     * left to the caller.
     */
    fun trackInitiateCheckout(productIds: String, price: Float, currency: String, numItems: Int) {
        if (!shouldSendTracking) return
        trackEvent(
            contentId = productIds,
            contentType = ContentType.PDP,
            eventName = "fb_mobile_initiated_checkout",
            price = price,
            currency = currency,
            numItems = numItems
        )
    }

    fun trackPdpView(productId: String, price: Float, currency: String, brand: String) {
        if (!shouldSendTracking) return
        trackEvent(
            contentId = productId,
            contentType = ContentType.PDP,
            eventName = "fb_mobile_content_view",
            price = price,
            currency = currency,
            brand = brand
        )
    }

    /**
     * Builds the same parameters as trackEvent plus the item count, but reports through the SDK's
     * dedicated purchase call rather than a named event.
     */
    fun trackPurchase(productIds: String, price: Float, currency: String, numItems: Int) {
        if (!shouldSendTracking) return

        val params = Bundle()
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productIds)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, ContentType.PDP.value)
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        params.putDouble(EVENT_PARAM_VALUE, price.toDouble())
        params.putString(EVENT_PARAM_CONTENT_ID, productIds)

        if (shouldSendTracking) {
            // Going through price.toString() makes 19.99f become BigDecimal 19.99 rather than the
            // float's exact binary value. Currency.getInstance throws IllegalArgumentException for
            // a string that is not a valid ISO 4217 code.
            appEventsLogger.logPurchase(
                price.toString().toBigDecimal(),
                Currency.getInstance(currency),
                params
            )
        }
    }

    /**
     * A getter, so the flag is read from the config on every call and changes apply without
     * recreating the singleton.
     */
    private val shouldSendTracking get() = marketingConfigManager.isMarketingEnabled

    companion object {
        private const val EVENT_PARAM_BRAND = "brand"
        private const val EVENT_PARAM_CONTENT_ID = "content_ids"
        private const val EVENT_PARAM_VALUE = "value"

        /**
         * Volatile lets a thread that skips the lock still see an instance another thread has just
         * published.
         */
        @Volatile
        private var INSTANCE: FacebookTracking? = null

        fun getInstance(app: Context): FacebookTracking {
            // Double-checked: the second null check inside synchronized stops two threads that
            // both saw null from each building a logger.
            return INSTANCE ?: synchronized(this) {
                return INSTANCE ?: FacebookTracking(
                    appEventsLogger = AppEventsLogger.newLogger(app),
                    MarketingConfigManager_.getInstance_(app)
                ).also {
                    INSTANCE = it
                }
            }
        }
    }
}

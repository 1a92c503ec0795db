package zalrelio.com.analytics.adjust

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one place the app's screens and repositories send Adjust events through. A boolean state
 * travels as the callback id of the event: coupon events say whether a coupon was activated,
 * every other token whether the customer is a loyalty customer.
 */
@Singleton
open class AdjustEventTrackingManager @Inject constructor(
    private val adjustEventTracker: AdjustEventTracker
) {

    fun trackEvent(eventToken: AdjustEventToken) =
        adjustEventTracker.trackEventWithParameters(eventToken, emptyMap())

    fun trackEvent(eventToken: AdjustEventToken, state: Boolean) =
        if (eventToken == AdjustEventToken.COUPON_EVENT) {
            adjustEventTracker.trackCouponActivated(eventToken, state)
        } else {
            adjustEventTracker.trackLoyaltyCustomer(eventToken, state)
        }

    fun trackEvent(eventToken: AdjustEventToken, attributes: Map<String, String>) =
        adjustEventTracker.trackEventWithParameters(eventToken, attributes)

    fun trackPurchase(orderNumber: String, revenue: Double, revenueCurrency: String) =
        adjustEventTracker.trackPurchase(orderNumber, revenue, revenueCurrency)

    fun trackCommission(commission: Double, commissionCurrency: String) =
        adjustEventTracker.trackCommission(commission, commissionCurrency)
}

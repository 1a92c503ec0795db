/*
 * Builds Adjust events from event tokens and passes each one to Adjust.trackEvent. Flag-style
 * events go through trackEventWithCallback, which encodes a customer flag and its boolean as the
 * callback id. The other methods attach callback parameters, an order id or revenue directly.
 */
package zalrelio.com.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

abstract class AdjustEventTracker {

    private fun trackEventWithCallback(
        eventToken: AdjustEventToken,
        customerStatus: Boolean?,
        customerFlag: AdjustCustomerFlag?
    ) {
        val event = AdjustEvent(eventToken.token)
        // Both values are required. trackLoyaltyEvent passes a null status, so its event is sent
        // without a callback id.
        if (customerStatus != null && customerFlag != null) {
            val state = booleanToString(customerStatus)
            // For example, trackCouponActivated with true sets the flag's value, then " : ", then
            // "TRUE".
            event.setCallbackId("${customerFlag.value} : $state")
        }
        Adjust.trackEvent(event)
    }

    fun trackCouponActivated(
        eventToken: AdjustEventToken,
        isCouponActivated: Boolean
    ) = trackEventWithCallback(eventToken, isCouponActivated, AdjustCustomerFlag.IS_COUPON_ACTIVATED)

    fun trackLoyaltyEvent(eventToken: AdjustEventToken) {
        trackEventWithCallback(
            eventToken,
            null,
            AdjustCustomerFlag.IS_LOYALTY_CUSTOMER
        )
    }

    fun trackEventWithParameters(eventToken: AdjustEventToken, attributes: Map<String, String>) {
        val event = AdjustEvent(eventToken.token)
        // Each map entry becomes one callback parameter. An empty map sends the bare event.
        attributes.forEach { event.addCallbackParameter(it.key, it.value) }
        Adjust.trackEvent(event)
    }

    fun trackLoyaltyCustomer(eventToken: AdjustEventToken, isLoyalty: Boolean) =
        trackEventWithCallback(eventToken, isLoyalty, AdjustCustomerFlag.IS_LOYALTY_CUSTOMER)

    fun trackPurchase(orderNumber: String, revenue: Double, revenueCurrency: String) {
        // The purchase and the commission are separate events, each with its own fixed token,
        // amount and currency.
        val event = AdjustEvent(AdjustEventToken.MP_PURCHASE.token)
        event.setOrderId(orderNumber)
        event.setRevenue(revenue, revenueCurrency)
        Adjust.trackEvent(event)
    }

    fun trackCommission(commission: Double, commissionCurrency: String) {
        val event = AdjustEvent(AdjustEventToken.MP_PURCHASE_COMMISSION.token)
        event.setRevenue(commission, commissionCurrency)
        Adjust.trackEvent(event)
    }

    fun booleanToString(value: Boolean): String =
        if (value) "TRUE" else "FALSE"
}

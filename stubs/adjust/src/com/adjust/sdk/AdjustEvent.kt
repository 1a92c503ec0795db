/*
 * Stand-in for the Adjust SDK's event (com.adjust.sdk.AdjustEvent), which the registry does not
 * serve: the token and what the app sets on it, kept for Adjust.trackEvent to record.
 */
package com.adjust.sdk

class AdjustEvent(val eventToken: String?) {
    var callbackId: String? = null
        private set
    var orderId: String? = null
        private set
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    val callbackParameters: MutableMap<String, String> = LinkedHashMap()

    fun setCallbackId(callbackId: String?) {
        this.callbackId = callbackId
    }

    fun addCallbackParameter(key: String?, value: String?) {
        if (key == null || value == null) return
        callbackParameters[key] = value
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    fun setRevenue(revenue: Double, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }
}

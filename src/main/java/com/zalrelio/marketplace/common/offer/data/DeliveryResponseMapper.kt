/*
 * Formats a delivery range as a localized string through delivery_duration; for example, min 2 and
 * max 4 fill its two arguments, and a null response yields null.
 */
package com.zalrelio.marketplace.common.offer.data

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse

class DeliveryResponseMapper(private val resources: Resources) {
    fun toDeliveryDuration(deliveryResponse: DeliveryResponse?): String? =
        deliveryResponse?.let {
        resources.getString(R.string.delivery_duration, it.min, it.max)
    }
}

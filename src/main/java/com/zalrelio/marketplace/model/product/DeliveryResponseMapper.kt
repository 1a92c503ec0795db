/*
 * Formats a delivery response's min and max days into a duration string, returning null when there
 * is no response.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse

class DeliveryResponseMapper(private val resources: Resources) {
  fun toDeliveryDuration(deliveryResponse: DeliveryResponse?): String? =
    deliveryResponse?.let {
      resources.getString(R.string.delivery_duration, it.min, it.max)
    }
}

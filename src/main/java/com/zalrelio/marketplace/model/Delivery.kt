/*
 * Holds delivery details as plain values: a required price text and display flags, plus optional
 * date preview, shipping type, origin, currency and min/max range.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.common.offer.network.ShippingResponse

data class Delivery(
    val datePreview: String?,
    val shippingType: ShippingResponse.Type?,
    val priceText: String,
    val showExtendedDeliveryInfo: Boolean,
    val showDescription: Boolean,
    val originCountry: String?,
    val showHauler: Boolean,
    val currency: String?,
    val min: Int?,
    val max: Int?
)

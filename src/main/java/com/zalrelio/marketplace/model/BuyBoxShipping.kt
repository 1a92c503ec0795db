/*
 * Bundles shipping cost, delivery and next-day details, and derives two visibility flags once at
 * construction from the optional text fields.
 */
package com.zalrelio.marketplace.model

import androidx.annotation.ColorRes

data class BuyBoxShipping(
    val shippingCostAmount: Float?,
    val shippingCost: String,
    val shippingInfo: String,
    val deliveryDuration: String?,
    val delivery: Delivery,
    @ColorRes val shippingInfoColor: Int,
    val deliveryTimeInfoIconVisible: Boolean,
    val deliveryByText: String?,
    val deliveryByInfoText: String?,
    val isShippedByZalrelio: Boolean,
    val deliveryDate: String?,
    val nextDayDelivery: NextDayDelivery?
) {
    /**
     * Null or empty text both give false, since a null result never equals true.
     */
    val deliveryByVisible = deliveryByText?.isNotEmpty() == true
    /**
     * A null nextDayDelivery gives false; otherwise non-empty zip-code text or any cut-off time is
     * enough.
     */
    val visibleExpressDelivery =
        nextDayDelivery?.checkZipCodeText?.isNotEmpty() == true || nextDayDelivery?.cutOffTime != null
}
